/*
 * Checks the Room schema and DAOs on an in-memory TestDatabase made fresh for each test. It also
 * checks the scoring and conversion helpers, which need no database. Rows go in through the DAOs,
 * with the answer helper filling defaults. They are read back through the DAO queries to check
 * order, cascading deletes, conflict handling and the derived counts.
 */
package com.gardenex.multiplicationtable

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import com.gardenex.multiplicationtable.db.Answer
import com.gardenex.multiplicationtable.db.Converters
import com.gardenex.multiplicationtable.db.Test as TestRow
import com.gardenex.multiplicationtable.db.TestDatabase
import com.gardenex.multiplicationtable.db.TestWithAnswers
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var database: TestDatabase

    @Before
    fun open() {
        // A new in-memory database per test means no rows carry over. close releases it after each
        // test.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TestDatabase::class.java).build()
    }

    @After
    fun close() = database.close()

    private fun answer(testId: Long, x: Int, y: Int, answer: Int?, type: OperationTypes = OperationTypes.MUTLIPLICATION) =
        Answer(test_id = testId, x = x, y = y, answer = answer, operationType = type)

    @Test
    fun eachTestHoldsItsOwnAnswersNewestFirst() = runBlocking<Unit> {
        val first = database.testDao().insert(TestRow())
        val second = database.testDao().insert(TestRow(operation_type = OperationTypes.DIVISION))
        // The null answer keeps the multiplication default under a division test, so each answer
        // carries its own type.
        database.answerDao().insertAll(answer(first, 2, 3, 6), answer(second, 8, 2, 4, OperationTypes.DIVISION), answer(second, 9, 3, null))

        val tests = database.testDao().getAllWithAnswersDescending().first()
        // The later insert comes first in the descending list.
        assertEquals(listOf(second, first), tests.map { it.test.id })
        assertEquals(OperationTypes.DIVISION, tests[0].test.operation_type)
        // Within one test, answers come back in insertion order, null included.
        assertEquals(listOf(4, null), tests[0].answers.map { it.answer })
        assertEquals(listOf(6), database.testDao().getWithAnswersById(first).answers.map { it.answer })
    }

    @Test
    fun deletingTestsDeletesTheirAnswers() = runBlocking<Unit> {
        val kept = database.testDao().insert(TestRow())
        val gone = database.testDao().insert(TestRow())
        database.answerDao().insertAll(answer(kept, 1, 1, 1), answer(gone, 2, 2, 4))

        // An empty id array deletes nothing.
        database.testDao().deleteAllByIds(longArrayOf())
        assertEquals(2, database.answerDao().getAll().size)
        // Deleting a test also removes its answer, as the two reads below show.
        database.testDao().deleteAllByIds(longArrayOf(gone))
        assertEquals(listOf(kept), database.testDao().getAll().first().map { it.id })
        assertEquals(listOf(kept), database.answerDao().getAll().map { it.test_id })
    }

    @Test
    fun aConflictingAnswerIsSkippedByInsertAndAbortsInsertAll() = runBlocking<Unit> {
        val test = database.testDao().insert(TestRow())
        val id = database.answerDao().insert(answer(test, 1, 2, 2))
        // insert returns -1 for a row whose id is taken and leaves the stored row alone.
        assertEquals(-1L, database.answerDao().insert(answer(test, 5, 5, 25).copy(id = id)))
        // insertAll throws, and the check below shows that neither row of the batch was kept, not
        // even the one without a conflict.
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { database.answerDao().insertAll(answer(test, 3, 3, 9), answer(test, 4, 4, 16).copy(id = id)) }
        }
        assertEquals(listOf(2), database.answerDao().getAll().map { it.answer })
        assertThrows(SQLiteConstraintException::class.java) {
            // test + 1 names no stored test, so the constraint rejects the answer.
            runBlocking { database.answerDao().insert(answer(test + 1, 1, 1, 1)) }
        }
    }

    @Test
    fun countsTakeMissingAnswersAsBadAndTimeInWholeSeconds() {
        // From 10,000 ms to 41,999 ms is 31,999 ms, which counts as 31 whole seconds.
        val test = TestRow(start_date = Date(10_000), end_date = Date(41_999))
        // 42 for 6 × 7 and 3 for the division of 7 by 2 are asserted right. The null answer and 15
        // for 4 × 4 are wrong, so a missing answer counts as bad.
        val answers = listOf(answer(1, 6, 7, 42), answer(1, 7, 2, 3, OperationTypes.DIVISION), answer(1, 3, 3, null), answer(1, 4, 4, 15))
        val scored = TestWithAnswers(test, answers)
        assertEquals(2, scored.getCountGood())
        assertEquals(2, scored.getCountBad())
        assertEquals(31L, scored.getCountTime())
        assertEquals(listOf(true, true, false, false), scored.getAnswerItems().map { it.isCorrect })
    }

    @Test
    fun anUnknownStoredOperationReadsAsMultiplication() {
        val converters = Converters()
        assertEquals(OperationTypes.DIVISION, converters.toOperationTypes(converters.fromOperationTypes(OperationTypes.DIVISION)))
        // An unknown stored code such as 99 reads back as multiplication.
        assertEquals(OperationTypes.MUTLIPLICATION, converters.toOperationTypes(99))
    }
}
