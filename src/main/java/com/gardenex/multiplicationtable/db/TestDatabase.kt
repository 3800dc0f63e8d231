package com.gardenex.multiplicationtable.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Database(entities = [Answer::class, Test::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class TestDatabase : RoomDatabase() {
    abstract fun answerDao(): AnswerDao
    abstract fun testDao(): TestDao

    companion object {
        @Volatile
        private var INSTANCE: TestDatabase? = null

        /**
         * The volatile field lets later calls return the existing database without taking the
         * lock. The application context keeps the database from holding an Activity alive.
         */
        fun getDatabase(context: Context, scope: CoroutineScope): TestDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext,
                    TestDatabase::class.java,
                    "test_db")
                    .addCallback(TestDatabaseCallback(scope))
                    .build()
                    .also { INSTANCE = it }
            }
    }

    // Options: insert initial data production
    private class TestDatabaseCallback(private val scope: CoroutineScope) : Callback() {
        /**
         * Runs only when the database file is first created, not on each open. Seeding needs
         * INSTANCE already set; if it is null, nothing is inserted. Nothing is deleted first: the
         * seeding runs beside the write that opened the new database, such as a first saved test.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            INSTANCE?.let { database ->
                scope.launch {
                    val testDao = database.testDao()
                    val answerDao = database.answerDao()

                    // Add sample test and answers
                    val startTime = Date(System.currentTimeMillis())

                    val calendar = Calendar.getInstance()
                    calendar.time = startTime
                    // End is start plus 30 seconds, so getCountTime reports 30 for this test.
                    calendar.add(Calendar.SECOND, 30)

                    // 30초 후의 시간
                    val afterThirtySeconds = calendar.time
                    val test1 = Test(start_date = startTime, end_date = afterThirtySeconds, operation_type = OperationTypes.MUTLIPLICATION)
                    // The generated id links the answers below to this test.
                    val testId = testDao.insert(test1)

                    val answer1 = Answer(test_id = testId, x = 1, y = 3, answer = 3, operationType = OperationTypes.MUTLIPLICATION)
                    answerDao.insert(answer1)
                    val answer2 = Answer(test_id = testId, x = 4, y = 5 , answer = 20, operationType = OperationTypes.MUTLIPLICATION)
                    answerDao.insert(answer2)
                    // DIVISION expects 6 / 6 = 1, so answer 30 counts as wrong; the other three
                    // sample answers are right.
                    val answer3 = Answer(test_id = testId, x = 6, y = 6, answer = 30, operationType = OperationTypes.DIVISION)
                    answerDao.insert(answer3)
                    val answer4 = Answer(test_id = testId, x = 6, y = 6, answer = 36, operationType = OperationTypes.MUTLIPLICATION)
                    answerDao.insert(answer4)
                }
            }
        }
    }
}
