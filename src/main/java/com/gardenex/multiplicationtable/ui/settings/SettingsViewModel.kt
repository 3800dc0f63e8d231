/*
 * Holds no state or logic; SettingsFragment obtains it through ViewModelProvider.
 */
package com.gardenex.multiplicationtable.ui.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {

}
