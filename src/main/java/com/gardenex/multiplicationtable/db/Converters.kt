/*
 * Room type converters: a Date is stored as epoch milliseconds, with null staying null both ways,
 * and OperationTypes as its int value.
 */
package com.gardenex.multiplicationtable.db

import androidx.room.TypeConverter
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromOperationTypes(operation: OperationTypes): Int {
        return operation.value
    }

    @TypeConverter
    fun toOperationTypes(value: Int): OperationTypes {
        // An unknown stored int falls back to MUTLIPLICATION rather than failing.
        return OperationTypes.findByValue(value) ?: OperationTypes.MUTLIPLICATION
    }
}
