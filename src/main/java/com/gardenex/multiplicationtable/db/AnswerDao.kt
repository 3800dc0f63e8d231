/*
 * Room queries over Answer rows; every call suspends, so it must run inside a coroutine.
 */
package com.gardenex.multiplicationtable.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AnswerDao {
    @Query("SELECT * FROM Answer")
    suspend fun getAll(): List<Answer>

    @Query("SELECT * FROM Answer WHERE test_id = :testId")
    suspend fun getAllByTestId(testId: Long): List<Answer>

    @Query("SELECT * FROM Answer WHERE id = :id")
    suspend fun getById(id: Long): Answer

    /**
     * IGNORE skips a row whose key already exists, and Room then returns -1 instead of a new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(answer: Answer): Long

    /**
     * ABORT instead fails the whole call on a key clash.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(vararg answers: Answer)

    @Delete
    suspend fun delete(answer: Answer)
}
