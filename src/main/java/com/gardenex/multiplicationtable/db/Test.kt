/*
 * Room row for one test session; both dates default to creation time, so an unchanged test has
 * zero duration.
 */
package com.gardenex.multiplicationtable.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import java.util.Date

@Entity
data class Test(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var start_date: Date = Date(System.currentTimeMillis()),
    var end_date: Date = Date(System.currentTimeMillis()),
    var operation_type: OperationTypes = OperationTypes.MUTLIPLICATION
)
