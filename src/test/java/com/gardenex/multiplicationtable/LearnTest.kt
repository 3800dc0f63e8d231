/*
 * Checks the learn flow under Robolectric: choosing up to three numbers, the quiz screen, its
 * summary and leaving it. It also checks LearnViewModel's queue and OperationItem's answers and
 * ordering directly. The UI tests open the number picker from home, tap toggles and answer
 * buttons, and read the counter, question and navigation back stack. rightAnswer computes the
 * answer from the question text, so the quiz can be answered without knowing the order in which
 * questions are asked.
 */
package com.gardenex.multiplicationtable

import android.widget.CompoundButton
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gardenex.multiplicationtable.model.OperationItem
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.gardenex.multiplicationtable.ui.learn.LearnViewModel
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LearnTest : AppTestBase() {

    /**
     * single throws if no toggle, or more than one, shows the number.
     */
    private fun toggle(number: Int): CompoundButton {
        val numbers = activity.findViewById<FlexboxLayout>(R.id.flex_numbers)
        return (0 until numbers.childCount).map { numbers.getChildAt(it) as CompoundButton }
            .single { it.text.toString() == "$number" }
    }

    /**
     * The result is in number order, whatever order the numbers were picked in.
     */
    private fun chosen() = (1..10).filter { toggle(it).isChecked }

    private fun answerButtons() = listOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4)
        .map { activity.findViewById<MaterialButton>(it) }

    /** The answer to the question shown, as "7 × 3 = ?" or "21 ÷ 3 = ?". */
    private fun rightAnswer(): Int {
        // split gives five tokens, such as 7, ×, 3, = and ?. The first three are taken, so 7 × 3
        // gives 21 and 21 ÷ 3 gives 7.
        val (x, sign, y) = text(R.id.question_textview).split(" ")
        return if (sign == "×") x.toInt() * y.toInt() else x.toInt() / y.toInt()
    }

    private fun openLearn(vararg numbers: Int) {
        launch()
        click(R.id.button_learn)
        for (n in numbers) toggle(n).performClick()
        settle()
    }

    @Test
    fun choosingKeepsThreeAtMostAndStartOpensTheQuizWithThemInOrder() {
        openLearn()
        // With nothing chosen, Start is disabled.
        assertFalse(activity.findViewById<MaterialButton>(R.id.button_start).isEnabled)
        toggle(7).performClick()
        toggle(2).performClick()
        toggle(5).performClick()
        assertTrue(activity.findViewById<MaterialButton>(R.id.button_start).isEnabled)
        assertEquals(listOf(2, 5, 7), chosen())
        toggle(9).performClick()
        // A fourth pick drops 5, the most recent earlier pick, not 7, the oldest.
        assertEquals(listOf(2, 7, 9), chosen())

        // Unchecking all three disables Start again.
        for (n in listOf(7, 2, 9)) toggle(n).performClick()
        assertFalse(activity.findViewById<MaterialButton>(R.id.button_start).isEnabled)

        for (n in listOf(4, 1)) toggle(n).performClick()
        click(R.id.button_start)
        assertEquals(R.id.navigation_learn, destination)
        val arguments = activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!
        // The arguments keep the pick order, 4 then 1, unlike the sorted chosen list.
        assertEquals(listOf(4, 1), arguments.get("numbers"))
        // Two numbers make 20 questions, ten each.
        assertEquals("1 / 20", text(R.id.progress_counter_text_view))

        // back on the same screen object, with a new view: only what is chosen there counts
        activity.onSupportNavigateUp()
        settle()
        toggle(6).performClick()
        click(R.id.button_start)
        // Only 6 goes along. The earlier 4 and 1 are not carried over.
        assertEquals(listOf(6), activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.get("numbers"))
    }

    @Test
    fun theQuizKeepsAWrongAnswerAndSummarisesEveryTap() {
        openLearn(3)
        click(R.id.button_start)
        val questions = mutableListOf<String>()
        for (n in 1..10) {
            assertEquals("$n / 10", text(R.id.progress_counter_text_view))
            val question = text(R.id.question_textview)
            questions += question
            val answers = answerButtons().map { it.text.toString().toInt() }
            assertTrue(rightAnswer() in answers)
            if (n == 1) {
                // The first question is answered wrongly once. The question and counter stay, so a
                // wrong tap does not advance the quiz.
                answerButtons().first { it.text.toString().toInt() != rightAnswer() }.performClick()
                settle()
                assertEquals(question, text(R.id.question_textview))
                assertEquals("1 / 10", text(R.id.progress_counter_text_view))
            }
            answerButtons().first { it.text.toString().toInt() == rightAnswer() }.performClick()
            settle()
        }
        // The ten questions cover 3 × 1 to 3 × 10, in any order.
        assertEquals((1..10).map { "3 × $it = ?" }.toSet(), questions.toSet())

        assertEquals(R.id.navigation_summary, destination)
        assertEquals("10", text(R.id.goodButton))
        // Ten right taps and one wrong tap.
        assertEquals("1", text(R.id.badButton))
        val list = activity.findViewById<RecyclerView>(R.id.answersRecyclerView)
        // Eleven rows: one per tap, the wrong one included.
        assertEquals(11, list.adapter!!.itemCount)
        val firstIcon = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.itemIcon)
        // Row 0 is the wrong tap with the clear icon. Row 1 is its corrected answer with the check
        // icon.
        assertEquals(R.drawable.ic_clear, shadowOf(firstIcon.drawable).createdFromResId)
        val secondIcon = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.itemIcon)
        assertEquals(R.drawable.ic_check, shadowOf(secondIcon.drawable).createdFromResId)

        // a screen opened above the summary keeps it; leaving it goes home
        navigate(R.id.navigation_settings)
        activity.onBackPressed()
        settle()
        assertEquals(R.id.navigation_summary, destination)
        activity.onBackPressed()
        settle()
        assertEquals(R.id.navigation_home, destination)
    }

    @Test
    fun aDoubleTapAnswersOnceAndTurningTheScreenKeepsTheQuestion() {
        openLearn(3)
        click(R.id.button_start)
        val right = answerButtons().first { it.text.toString().toInt() == rightAnswer() }
        right.performClick()
        // Both clicks come before any settle, yet the counter moves on by one only.
        right.performClick()
        settle()
        assertEquals("2 / 10", text(R.id.progress_counter_text_view))

        val question = text(R.id.question_textview)
        // rotate rebuilds the activity from saved state. The counter and question must be the same
        // afterwards.
        rotate()
        assertEquals("2 / 10", text(R.id.progress_counter_text_view))
        assertEquals(question, text(R.id.question_textview))
        answerButtons().first { it.text.toString().toInt() == rightAnswer() }.performClick()
        settle()
        assertEquals("3 / 10", text(R.id.progress_counter_text_view))
    }

    @Test
    fun backLeavesTheQuizForHome() {
        openLearn(4)
        click(R.id.button_start)
        activity.onBackPressed()
        settle()
        assertEquals(R.id.navigation_home, destination)
    }

    @Test
    fun theQueueAsksEachNumberTimesOneToTenOrTheDivisionThatUndoesIt() {
        val viewModel = LearnViewModel()
        viewModel.generateQueue(listOf(6, 8))
        // Each pollItem moves the next queued item into activeItem. Twenty polls empty the queue
        // for two numbers.
        val asked = (1..20).map { viewModel.pollItem(); viewModel.activeItem.value!! }
        assertEquals((1..10).flatMap { listOf(6 to it, 8 to it) }.toSet(), asked.map { it.x to it.y }.toSet())
        // A 21st poll leaves no active item, while the progress position stays at 20.
        viewModel.pollItem()
        assertEquals(null, viewModel.activeItem.value)
        assertEquals(20, viewModel.progress.value!!.position)

        // The operation is read from AppGlobals, so it is set before the new view model builds its
        // queue. AppTestBase resets it for the next test.
        AppGlobals.operationType = OperationTypes.DIVISION
        val division = LearnViewModel().apply { generateQueue(listOf(6)) }
        val divisions = (1..10).map { division.pollItem(); division.activeItem.value!! }
        // Division items for 6 are each product over 6 with results 1 to 10, for example 42 ÷ 6 =
        // 7.
        assertEquals((1..10).map { 6 * it to 6 }.toSet(), divisions.map { it.x to it.y }.toSet())
        assertEquals((1..10).toSet(), divisions.map { it.result }.toSet())
    }

    @Test
    fun everyQuestionOffersFourAnswersWithTheRightOneOnceAndQuestionsOrderByResultThenNumbers() {
        for (type in OperationTypes.values()) for (x in 1..10) for (y in 1..10) {
            // Division is built as x·y ÷ y, so the result is the whole number x.
            val item = if (type == OperationTypes.MUTLIPLICATION) OperationItem(x, y, type) else OperationItem(x * y, y, type)
            assertEquals(4, item.answers.size)
            assertEquals(1, item.answers.count { it == item.result })
        }
        val twoTimesThree = OperationItem(2, 3, OperationTypes.MUTLIPLICATION)
        val threeTimesTwo = OperationItem(3, 2, OperationTypes.MUTLIPLICATION)
        // 2 × 3 and 3 × 2 share the result 6, so their order falls to the numbers, and 2 × 3 comes
        // first.
        assertEquals(-1, twoTimesThree.compareTo(threeTimesTwo))
        assertEquals(1, threeTimesTwo.compareTo(twoTimesThree))
    }
}
