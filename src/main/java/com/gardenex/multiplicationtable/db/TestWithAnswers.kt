/*
 * Pairs one Test with every Answer whose test_id matches its id, and summarizes them.
 */
package com.gardenex.multiplicationtable.db

import androidx.room.Embedded
import androidx.room.Relation
import com.gardenex.multiplicationtable.model.AnswerItem
import java.util.concurrent.TimeUnit

data class TestWithAnswers(@Embedded val test: Test,
                            @Relation(
                                parentColumn = "id",
                                entityColumn = "test_id"
                            )
                            val answers: List<Answer>) {

    fun getAnswerItems(): List<AnswerItem> {
        return answers.map { it.toAnswerItem() }.toList()
    }

    /**
     * Good plus bad always equals answers.size, because each answer falls on exactly one side of
     * isCorrect.
     */
    fun getCountGood(): Int = answers.count { it.isCorrect }

    fun getCountBad(): Int = answers.count { !it.isCorrect }

    /**
     * Counts whole elapsed seconds, truncated, so 30500 ms gives 30.
     */
    fun getCountTime(): Long = TimeUnit.MILLISECONDS.toSeconds(test.end_date.time - test.start_date.time)
}
