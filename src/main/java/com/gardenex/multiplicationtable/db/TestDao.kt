/*
 * Room queries over Test rows. The Flow reads emit again whenever the queried tables change, while
 * the rest are one-shot suspend calls. The WithAnswers reads use @Transaction so that each Test
 * and its Answer list are read together.
 */
package com.gardenex.multiplicationtable.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TestDao {

    @Transaction
    @Query("SELECT * FROM Test")
    fun getAllWithAnswers(): Flow<List<TestWithAnswers>>

    @Transaction
    @Query("SELECT * FROM Test ORDER BY id DESC")
    fun getAllWithAnswersDescending(): Flow<List<TestWithAnswers>>

    @Transaction
    @Query("SELECT * FROM Test WHERE id = :id")
    suspend fun getWithAnswersById(id: Long): TestWithAnswers

    @Query("SELECT * FROM Test")
    fun getAll(): Flow<List<Test>>

    @Query("SELECT * FROM Test WHERE id = :id")
    suspend fun getById(id: Long): Test

    @Query("SELECT * FROM TEST ORDER BY id ASC LIMIT 1")
    suspend fun getFirst(): Test

    @Query("DELETE FROM Test")
    suspend fun deleteAll()

    /**
     * The answers of the removed tests go too, through the CASCADE foreign key on Answer.
     */
    @Query("DELETE FROM Test WHERE id IN (:testIds)")
    suspend fun deleteAllByIds(testIds: LongArray)

    @Update
    suspend fun update(test: Test)

    @Insert
    suspend fun insert(test: Test): Long

    @Delete
    suspend fun delete(test: Test)
}
