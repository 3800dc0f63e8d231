/*
 * Empty view model; LearnSelectFragment obtains it but keeps its selection state itself.
 */
package com.gardenex.multiplicationtable.ui.learn

import androidx.lifecycle.ViewModel

class LearnSelectViewModel : ViewModel() {

}
