/*
 * Holds no state or logic; SummaryFragment obtains it through ViewModelProvider.
 */
package com.gardenex.multiplicationtable.ui.summary

import androidx.lifecycle.ViewModel

class SummaryViewModel : ViewModel() {
}
