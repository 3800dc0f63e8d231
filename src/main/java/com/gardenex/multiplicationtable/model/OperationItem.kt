/*
 * Describes one quiz question and builds its multiple-choice options. result comes from x, y and
 * the operation with integer division. answers is filled once at construction with the correct
 * result and three wrong values from separate random generators, then shuffled. Equality and
 * hashing use only x, y and operation, while ordering goes by result, then x, then y.
 */
package com.gardenex.multiplicationtable.model

import com.gardenex.multiplicationtable.model.enums.OperationTypes

data class OperationItem(
    val x: Int,
    val y: Int,
    val operationType: OperationTypes
) : Comparable<OperationItem> {
    val result: Int
        get() = when(operationType) {
            OperationTypes.MUTLIPLICATION -> x * y
            OperationTypes.DIVISION -> x / y
        }

    val questionText: String
        get() = when(operationType){
            OperationTypes.MUTLIPLICATION -> "$x $MULTIPLICATION_SIGN $y = ?"
            OperationTypes.DIVISION -> "$x $DIVISION_SIGN $y = ?"
        }

    val testQuestionText: String
        get() = when(operationType){
            OperationTypes.MUTLIPLICATION -> "$x $MULTIPLICATION_SIGN $y = "
            OperationTypes.DIVISION -> "$x $DIVISION_SIGN $y = "
        }

    /**
     * Drawn once when the object is built, so two equal items can hold different choices, and
     * copy() draws new ones.
     */
    val answers = getAllAnswers()

    override fun toString(): String {
        return "x:$x, y:$y, answers:$answers"
    }

    /**
     * Orders by result, then x, then y, and returns 0 only when result, x and y all match.
     */
    override fun compareTo(other: OperationItem): Int {
        return if(result == other.result && x == other.x && y == other.y) 0
        else compareValuesBy(this, other, { it.result }, { it.x }, { it.y })
    }

    private fun getAllAnswers() : List<Int> {
        val allAnswers = mutableListOf<Int>()

        allAnswers.add(getCorrectAnswer())
        allAnswers.add(getBadAnswer1())

        // retry a few times to avoid duplicate choices
        var count = 0
        var bad2Answer: Int
        do  {
            bad2Answer = getBadAnswer2()
            count++
        } while (allAnswers.contains(bad2Answer) && count < 3)
        allAnswers.add(bad2Answer)

        count = 0
        var bad3Answer: Int
        do {
            bad3Answer = getBadAnswer3()
            count++
        }while (allAnswers.contains(bad3Answer) && count < 3)
        allAnswers.add(bad3Answer)

        allAnswers.shuffle()
        return allAnswers
    }

    private fun getCorrectAnswer() = result

    /**
     * For division, truncation lets another divisor give the same quotient: x=12, y=5 gives 2, and
     * badY=6 also gives 2, so that draw is rejected.
     */
    private fun getBadAnswer1(): Int {
        var badY: Int

        do {
            // badY is drawn from 1..10 and never equals y, nor gives the right quotient. For
            // example, with x=3 and y=4, a badY of 7 gives 21.
            badY = (1..10).random()
        }while (y == badY || operationType == OperationTypes.DIVISION && x / badY == result)

        return when(operationType) {
            OperationTypes.MUTLIPLICATION -> x * badY
            OperationTypes.DIVISION -> x / badY
        }
    }

    private fun getBadAnswer2(): Int {
        val divSeeds = listOf<Int>(5, 10)

        var badAnswer: Int

        do {
            var badX = (1..x).random()
            val badY = divSeeds.random()
            if(operationType == OperationTypes.DIVISION)
                // For division the dividend becomes a multiple of 5 or 10, so the wrong answer is
                // an exact quotient from 6 to 11, e.g. 40 ÷ 5 = 8; for multiplication badX comes
                // from 1..x.
                badX = badY * (6..11).random()

            badAnswer = when(operationType) {
                OperationTypes.MUTLIPLICATION -> badX * badY
                OperationTypes.DIVISION -> badX / badY
            }
        } while(badAnswer == getCorrectAnswer())

        return badAnswer
    }

    private fun getBadAnswer3(): Int {
        var badAnswer: Int

        do {
            // Any two factors from 1 to 10; for division, truncation often gives 0 or 1, e.g. 3 ÷
            // 7 = 0.
            val badX = (1..10).random()
            val badY = (1..10).random()
            badAnswer = when(operationType) {
                OperationTypes.MUTLIPLICATION -> badX * badY
                OperationTypes.DIVISION -> badX / badY
            }
        } while (badAnswer == getCorrectAnswer())

        return badAnswer
    }

    override fun equals(other: Any?): Boolean {
        // super.equals is identity here, and the fallback matches x, y and operation only, so
        // answers never affects equality; hashCode mixes the same three fields.
        return super.equals(other) || (other is OperationItem &&
                (this.x == other.x && this.y == other.y && this.operationType == other.operationType))
    }

    override fun hashCode(): Int {
        var result = x
        result = 31 * result + y
        result = 31 * result + operationType.hashCode()
        return result
    }

    companion object {
        private const val MULTIPLICATION_SIGN = "\u00d7"
        private const val DIVISION_SIGN = "\u00f7"
    }
}
