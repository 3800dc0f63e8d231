/*
 * Tracks a single in-progress test in static companion state. startTest creates it with the
 * operation from AppGlobals and the current time. setAnswers replaces its answer list. endTest
 * stamps the end time, inserts a Test row, then inserts every answer under the returned id. Calls
 * go start, set answers, end; endTest with no test started only resets state.
 */
package com.gardenex.multiplicationtable.model

import com.gardenex.multiplicationtable.db.Test
import com.gardenex.multiplicationtable.db.TestDatabase
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import java.util.Date

class TestItem(private val database: TestDatabase) {
    var id = 0L
        private set
    var startDate = Date(System.currentTimeMillis())
        private set
    var endDate = Date(System.currentTimeMillis())
        private set

    var operationType = OperationTypes.MUTLIPLICATION
        private set

    var answersList = mutableListOf<AnswerItem>()
        private set

    companion object {
        private var currentTest: TestItem? = null
        fun isTestStarted() = currentTest != null
        fun startTest(db: TestDatabase) {
            currentTest = TestItem(db).apply {
                operationType = AppGlobals.operationType
            }
        }

        fun setAnswers(answers: List<AnswerItem>) {
            currentTest?.answersList = answers.toMutableList()
        }

        suspend fun endTest() {
            if(currentTest == null) {
                cleanTest()
                return
            }

            currentTest?.let { test ->
                test.endDate = Date(System.currentTimeMillis())
                // The test row goes in first because its generated id becomes each answer's
                // test_id.
                test.id = test.database.testDao().insert(Test(start_date = test.startDate, end_date = test.endDate, operation_type = test.operationType))
                test.database.answerDao().insertAll(*test.answersList.map { it.toAnswer(test.id) }.toTypedArray())
            }
            cleanTest()
        }

        private fun cleanTest() {
            // Clears the list and drops the reference, so isTestStarted returns false afterwards.
            currentTest?.answersList?.clear()
            currentTest = null
        }
    }
}
