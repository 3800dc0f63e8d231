/*
 * Exposes a fixed home text as read-only LiveData, backed by a MutableLiveData whose value is set
 * once at construction.
 */
package com.gardenex.multiplicationtable.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
