/*
 * Holds one answered question (operands, the given answer or null, and the operation) and can
 * score it, print it as a line, turn it into a database Answer row for a test id, and pass through
 * an Android Parcel. isCorrect is recomputed on each read, so it always follows the fields.
 */
package com.gardenex.multiplicationtable.model

import android.os.Parcel
import android.os.Parcelable
import com.gardenex.multiplicationtable.db.Answer
import com.gardenex.multiplicationtable.model.enums.OperationTypes

data class AnswerItem(
    val x: Int,
    val y: Int,
    val answer: Int?,
    val operationType: OperationTypes
): Parcelable {
    val isCorrect: Boolean
        get() = checkIsCorrect()

    override fun toString(): String {
        // An unanswered item prints a question mark, and padStart(2) right-aligns one-digit
        // values, e.g. 2 × 3 =  6.
        val result = answer?.toString() ?: "?"
        return when(operationType) {
            OperationTypes.MUTLIPLICATION -> "$x $MULTIPLICATION_SIGN $y = ${result.padStart(2)}"
            OperationTypes.DIVISION -> "$x $DIVISION_SIGN $y = ${result.padStart(2)}"
        }
    }

    fun toAnswer(testId: Long) = Answer(test_id = testId, x = x, y = y, answer = answer, operationType = operationType)

    private fun checkIsCorrect() : Boolean {
        val correctAnswer = when(operationType) {
            OperationTypes.MUTLIPLICATION -> x * y
            // Integer division, so 7 ÷ 2 expects 3.
            OperationTypes.DIVISION -> x / y
        }
        return (answer != null && answer == correctAnswer)
    }

    companion object {
        const val MULTIPLICATION_SIGN = "\u00d7"
        const val DIVISION_SIGN = "\u00f7"

        @JvmField
        val CREATOR: Parcelable.Creator<AnswerItem> = object : Parcelable.Creator<AnswerItem> {

            override fun createFromParcel(parcel: Parcel): AnswerItem {
                return AnswerItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    OperationTypes.valueOf(parcel.readString()!!)
                )

            }

            override fun newArray(size: Int): Array<AnswerItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(x)
        out.writeInt(y)
        // presence flag, followed by the value only when an answer exists
        if (answer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(answer)
        }
        // Written by name and read back with valueOf, which throws if no constant has that name.
        out.writeString(operationType.name)
    }
}
