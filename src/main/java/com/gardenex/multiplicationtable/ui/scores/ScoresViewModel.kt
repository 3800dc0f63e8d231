/*
 * Supplies the scores screen with every stored test and its answers, read from the DAO's Flow and
 * exposed as LiveData.
 */
package com.gardenex.multiplicationtable.ui.scores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.gardenex.multiplicationtable.db.TestDatabase
import com.gardenex.multiplicationtable.db.TestWithAnswers

class ScoresViewModel(private val database : TestDatabase) : ViewModel() {

    /**
     * asLiveData collects the DAO flow only while the LiveData has active observers.
     */
    val allTests: LiveData<List<TestWithAnswers>> = database.testDao().getAllWithAnswersDescending().asLiveData()

    private val _text = MutableLiveData<String>().apply {
        value = "This is score Fragment"
    }
    val text: LiveData<String> get() = _text

}
