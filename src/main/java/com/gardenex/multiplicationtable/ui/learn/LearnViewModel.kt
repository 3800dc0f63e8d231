/*
 * Builds a shuffled queue of multiplication or division exercises for the chosen numbers and hands
 * them out one at a time. generateQueue must run before pollItem. Each poll publishes the next
 * item through activeItem and a done-of-total count through progress.
 */
package com.gardenex.multiplicationtable.ui.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardenex.multiplicationtable.model.AnswerItem
import com.gardenex.multiplicationtable.model.OperationItem
import com.gardenex.multiplicationtable.model.ProgressItem
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import java.util.LinkedList
import java.util.Queue

class LearnViewModel : ViewModel() {

    private var _totalItems = 0
    private val _progress = MutableLiveData<ProgressItem>()
    private val _activeItem = MutableLiveData<OperationItem>()
    private var _itemsList: Queue<OperationItem> = LinkedList<OperationItem>()
    private val _countItems = 10

    val activeItem: LiveData<OperationItem> = _activeItem
    val progress: LiveData<ProgressItem> = _progress
    val answerList: MutableList<AnswerItem> = mutableListOf()

    fun generateQueue(numbers: List<Int>) {
        val list = mutableListOf<OperationItem>().also { outerList ->
            _totalItems = numbers.size * _countItems
            // Each number gets multipliers 1 to 10, so numbers [2, 5] make 20 items; in division
            // mode, number 2 with multiplier 3 gives an item built from 6 and 2.
            for (multiplier in 1.._countItems) {
                numbers.forEach {
                    val item = when (AppGlobals.operationType) {
                        OperationTypes.MUTLIPLICATION ->
                            OperationItem(it, multiplier, operationType = AppGlobals.operationType)
                        OperationTypes.DIVISION ->
                            OperationItem(it * multiplier, it, operationType = AppGlobals.operationType)
                    }

                    outerList.add(item)
                }
            }
            outerList.shuffle()
        }
        _itemsList.addAll(list)
    }

    fun pollItem() {
        // poll returns null once the queue is empty, and that null becomes the active item.
        val item = _itemsList.poll()
        _activeItem.value = item
        // With 20 items, the first poll leaves 19 queued and reports 1 of 20.
        _progress.value = ProgressItem(_totalItems - _itemsList.size, _totalItems)
    }
}
