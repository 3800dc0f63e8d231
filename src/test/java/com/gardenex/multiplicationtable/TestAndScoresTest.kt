/*
 * Drives the test screen and the scores list end to end. Helpers press calculator keys by resource
 * name, work out the expected answer from the question text, read saved tests straight from the
 * database, and swipe rows with synthetic touches. The tests follow one test from its countdown
 * through ten questions to the summary, across a rotation and the quit dialog. They also check
 * that scores rows show, open, undo and are finally deleted.
 */
package com.gardenex.multiplicationtable

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenex.multiplicationtable.db.TestWithAnswers
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class TestAndScoresTest : AppTestBase() {

    private fun key(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Each character presses the key with the id b<char>Calc, so "12" presses b1Calc and then
     * b2Calc. Only characters that have such a key can be typed.
     */
    private fun type(digits: String) = digits.forEach {
        key(activity.resources.getIdentifier("b${it}Calc", "id", activity.packageName))
    }

    private fun rightAnswer(): String {
        // The question must split on single spaces into at least three parts, as in 7 × 8. Any
        // sign other than × is taken as integer division, so 7 and 2 give 3.
        val (x, sign, y) = text(R.id.question_textview).trim().split(" ")
        return (if (sign == "×") x.toInt() * y.toInt() else x.toInt() / y.toInt()).toString()
    }

    private fun savedTests(): List<TestWithAnswers> =
        runBlocking { activity.database.testDao().getAllWithAnswers().first() }

    private fun startTest() {
        launch()
        activity.findViewById<View>(R.id.button_test).performClick()
        settle(100)
    }

    private fun openScores() {
        click(R.id.navigation_scores)
        // A list or adapter that does not exist yet counts as zero rows, so this waits until at
        // least one row is present.
        waitUntil { activity.findViewById<RecyclerView>(R.id.testRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
    }

    private fun scoresRow(position: Int): List<String> {
        // The holder is null for a row that is not laid out, so !! fails the test for such a
        // position.
        val row = activity.findViewById<RecyclerView>(R.id.testRecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
        return listOf(R.id.itemId, R.id.itemOperation, R.id.itemCountGood, R.id.itemCountBad, R.id.itemDate, R.id.itemTime)
            .map { row.findViewById<TextView>(it).text.toString().trim() }
    }

    private fun swipe(position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.testRecyclerView)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The row's top is in the list's own coordinates, which is where the touches are sent. For
        // a list 720 px wide, the moves go to x 82, 154 and on up to 730, each 10 ms apart, and
        // the up lands at 730 after 110 ms.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 10f + step * list.width / 10f, step * 10L)
        send(MotionEvent.ACTION_UP, 10f + list.width, 110)
        settle()
    }

    @Test
    fun theTestCountsDownAsksTenQuestionsAndSavesItsAnswers() {
        startTest()
        val start = ShadowDialog.getLatestDialog()
        val counter = start.findViewById<TextView>(R.id.counterTextView)
        assertFalse(isShown(R.id.calculationCardView))
        assertEquals("3", counter.text.toString())
        settle(700)
        assertEquals("2", counter.text.toString())
        settle(700)
        assertEquals("1", counter.text.toString())
        settle(800)
        assertFalse(start.isShowing)
        assertTrue(isShown(R.id.question_textview) && isShown(R.id.calculationCardView) && isShown(R.id.progressBar))

        // keys: three digits at most, back removes one
        type("1234")
        assertEquals("123", text(R.id.answer_textview))
        key(R.id.backCalc)
        assertEquals("12", text(R.id.answer_textview))
        key(R.id.backCalc)
        key(R.id.backCalc)
        val first = text(R.id.question_textview)
        // The answer is empty when confirmed. It is saved as null, which the end of the test
        // checks, and it is the one bad answer.
        key(R.id.confirmCalc)
        assertEquals("2 / 10", text(R.id.progress_counter_text_view))
        assertNotEquals(first, text(R.id.question_textview))

        // the bar runs out: what was typed is confirmed
        type(rightAnswer())
        settle(15_100)
        assertEquals("3 / 10", text(R.id.progress_counter_text_view))
        assertEquals("", text(R.id.answer_textview))

        // These answer questions 3 to 10 correctly. With question 2 also right and question 1
        // empty, the summary shows 9 good and 1 bad.
        repeat(8) {
            type(rightAnswer())
            key(R.id.confirmCalc)
        }
        settle()
        assertEquals(R.id.navigation_summary, destination)
        assertEquals("9", text(R.id.goodButton))
        assertEquals("1", text(R.id.badButton))

        // The database also holds the sample test that a new database starts with, so the new test
        // is picked out by its ten answers.
        val saved = savedTests().single { it.answers.size == 10 }
        assertEquals(9, saved.getCountGood())
        assertEquals(null, saved.answers.first().answer)
    }

    @Test
    fun turningTheScreenDuringTheCountdownKeepsTheQuestionAndOneBar() {
        startTest()
        settle(500)
        val question = text(R.id.question_textview)
        rotate()
        assertEquals("1 / 10", text(R.id.progress_counter_text_view))
        assertEquals(question, text(R.id.question_textview))
        // the new countdown ends, then one bar runs out
        settle(15_500)
        // Had the bar from before the turn kept running alongside the new one, the counter would
        // have moved past 2 / 10 here.
        assertEquals("2 / 10", text(R.id.progress_counter_text_view))
    }

    @Test
    fun backPausesTheTestAndAsksToQuit() {
        startTest()
        settle(2200)
        val bar = activity.findViewById<LinearProgressIndicator>(R.id.progressBar)
        activity.onBackPressed()
        settle(100)
        val quit = ShadowDialog.getLatestDialog()
        assertTrue(quit.isShowing)
        val paused = bar.progress
        settle(1000)
        assertEquals(paused, bar.progress)

        quit.findViewById<View>(R.id.noButton).performClick()
        settle(1000)
        assertTrue(bar.progress < paused)
        assertEquals(R.id.navigation_test, destination)

        activity.onBackPressed()
        settle(100)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        settle()
        assertEquals(R.id.navigation_home, destination)
    }

    @Test
    fun scoresListTheSampleTestOfANewDatabaseAndOpenIt() {
        launch()
        openScores()
        // The sample row shows today's date in yyyy-MM-dd, so the expected row is built from the
        // current date.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(listOf("1", "×", "3", "1", today, "30s"), scoresRow(0))
        assertFalse(isShown(R.id.noTestResultsTextView))

        activity.findViewById<RecyclerView>(R.id.testRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(R.id.navigation_summary, destination)
        assertEquals("3", text(R.id.goodButton))
        assertEquals("1", text(R.id.badButton))
        activity.onBackPressed()
        settle()
        assertEquals(R.id.navigation_scores, destination)
    }

    @Test
    fun swipedTestsCanBeUndoneAndTheRestAreDeletedOnLeaving() {
        launch()
        openScores()
        runBlocking {
            val dao = activity.database.testDao()
            // The two empty tests get ids 2 and 3 after the sample's id 1, and the list shows the
            // newest first.
            dao.insert(com.gardenex.multiplicationtable.db.Test())
            dao.insert(com.gardenex.multiplicationtable.db.Test())
        }
        waitUntil { activity.findViewById<RecyclerView>(R.id.testRecyclerView).adapter!!.itemCount == 3 }
        settle()
        assertEquals(listOf("3", "2", "1"), (0..2).map { scoresRow(it)[0] })

        swipe(0)
        assertEquals(listOf("2", "1"), (0..1).map { scoresRow(it)[0] })
        click(com.google.android.material.R.id.snackbar_action)
        assertEquals(listOf("3", "2", "1"), (0..2).map { scoresRow(it)[0] })

        // Swiping rows 2, 0 and 0 removes tests 1, 3 and 2 in turn. The undo then brings back only
        // the last one removed, test 2.
        swipe(2)
        swipe(0)
        swipe(0)
        assertTrue(isShown(R.id.noTestResultsTextView))
        click(com.google.android.material.R.id.snackbar_action)
        assertEquals(listOf("2"), listOf(scoresRow(0)[0]))

        activity.onBackPressed()
        // Leaving the screen deletes the removed tests that were not brought back, 1 and 3. Every
        // saved answer goes with test 1, since the two added tests had none.
        waitUntil { savedTests().size == 1 }
        assertEquals(2L, savedTests().single().test.id)
        assertEquals(emptyList<Any>(), runBlocking { activity.database.answerDao().getAll() })
    }
}
