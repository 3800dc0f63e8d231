/*
 * Room row for one answered question, tied to its parent Test through test_id. Deleting or
 * re-keying that test cascades to its answers. Correctness is not read from storage but recomputed
 * from x, y and operationType.
 */
package com.gardenex.multiplicationtable.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.gardenex.multiplicationtable.model.AnswerItem
import com.gardenex.multiplicationtable.model.enums.OperationTypes

@Entity(foreignKeys = [ForeignKey(
    entity = Test::class,
    parentColumns = ["id"],
    childColumns = ["test_id"],
    onDelete = ForeignKey.CASCADE,
    onUpdate = ForeignKey.CASCADE
)])
data class Answer(@PrimaryKey(autoGenerate = true) var id: Long = 0,
                  var test_id: Long = 0,
                  var x: Int = 0,
                  var y: Int = 0,
                  var answer: Int? = null,
                  var operationType: OperationTypes = OperationTypes.MUTLIPLICATION) {

    private fun checkIsCorrect(): Boolean {
        // DIVISION uses integer division, so x=7, y=2 expects 3. The seeded row x=6, y=6 DIVISION
        // with answer 30 is wrong, since 6/6 is 1.
        val product = when (operationType) {
            OperationTypes.MUTLIPLICATION -> x * y
            OperationTypes.DIVISION -> x / y
        }
        // A missing answer never counts as correct
        return answer == product
    }

    val isCorrect: Boolean
        get() = checkIsCorrect()
    fun toAnswerItem(): AnswerItem = AnswerItem(x, y, answer, operationType)
}
