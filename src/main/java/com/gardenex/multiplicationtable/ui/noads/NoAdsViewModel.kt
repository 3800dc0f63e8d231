/*
 * Exposes a fixed placeholder string as read-only LiveData, backed by a private mutable copy that
 * nothing else updates.
 */
package com.gardenex.multiplicationtable.ui.noads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NoAdsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is no ads Fragment"
    }
    val text: LiveData<String> = _text
}
