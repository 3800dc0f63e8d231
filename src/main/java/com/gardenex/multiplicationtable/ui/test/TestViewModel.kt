/*
 * Runs one test session: generateQueue calls TestItem.startTest and fills a queue with shuffled
 * random problems, redrawing repeats; pollItem hands them out one at a time while publishing
 * progress; addAnswer collects answers; endTest or endTestAsync passes them to TestItem and ends
 * the test. generateQueue has to run before pollItem, and collected answers persist for the
 * ViewModel's lifetime.
 */
package com.gardenex.multiplicationtable.ui.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardenex.multiplicationtable.db.TestDatabase
import com.gardenex.multiplicationtable.model.AnswerItem
import com.gardenex.multiplicationtable.model.OperationItem
import com.gardenex.multiplicationtable.model.ProgressItem
import com.gardenex.multiplicationtable.model.TestItem
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class TestViewModel(private val database: TestDatabase): ViewModel()
{
    var isPaused = false

    private val _progress = MutableLiveData<ProgressItem>()
    private val _activeItem = MutableLiveData<OperationItem>()
    private var _itemsList: Queue<OperationItem> = LinkedList()
    /**
     * Problems per test, also used as the progress total.
     */
    private var _countItems = 10
    private val _answerList = mutableListOf<AnswerItem>()

    val progress: LiveData<ProgressItem> = _progress
    val activeItem: LiveData<OperationItem> = _activeItem
    val answerList: List<AnswerItem> get() = _answerList

    fun generateQueue()
    {
        TestItem.startTest(database)

        val itemsList = mutableListOf<OperationItem>()

        for(i in 1 .. _countItems)
        {
            var count = 0

            var item: OperationItem
            // Draw at least three times and keep drawing while the item is a duplicate
            do
            {
                val firstValue: Int = (1..10).random()
                val secondValue: Int = (2..10).random()

                item = when (AppGlobals.operationType)
                {
                    OperationTypes.MUTLIPLICATION -> OperationItem(firstValue, secondValue, AppGlobals.operationType)
                    // The product becomes the dividend, so every quotient is the whole number
                    // firstValue; for example 6 and 4 give 24 divided by 4.
                    OperationTypes.DIVISION -> OperationItem(firstValue * secondValue, secondValue, AppGlobals.operationType)
                }

                count ++
            }
            while (itemsList.contains(item) || count < 3)

            itemsList.add(item)
        }

        itemsList.shuffle()

        _itemsList.addAll(itemsList)
    }

    fun pollItem()
    {
        val item = _itemsList.poll()
        _activeItem.value = item
        // Progress counts items already taken: after the first poll of ten, nine remain, giving 1
        // of 10. On an empty queue, poll returns null, which becomes the active item.
        _progress.value = ProgressItem(_countItems - _itemsList.size,  _countItems)
    }

    fun addAnswer(answer: AnswerItem)
    {
        _answerList.add(answer)
    }

    fun endTest()
    {
        val task = GlobalScope.async {
            TestItem.setAnswers(answerList)
            TestItem.endTest()
        }
        // Blocks the calling thread until the answers are stored and the test is ended.
        runBlocking {
            task.await()
        }
    }

    fun endTestAsync(): Deferred<Unit>
    {
        // Same work without blocking; the caller awaits the returned Deferred.
        return GlobalScope.async {
            TestItem.setAnswers(answerList)
            TestItem.endTest()
        }
    }
}
