/*
 * Declares an empty ViewModel subclass with no state or behavior.
 */
package com.gardenex.multiplicationtable.ui.test

import androidx.lifecycle.ViewModel

class TestScoresViewModel : ViewModel() {

}
