/*
 * Builds the ten rows of a table for a chosen number and publishes them through LiveData, which
 * TablesFragment observes. Multiplication pairs param with 1 to 10, while division uses param
 * times i as the first value, so param 3 gives 3 and 1, 6 and 2, up to 30 and 10.
 */
package com.gardenex.multiplicationtable.ui.tables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gardenex.multiplicationtable.model.TableItem
import com.gardenex.multiplicationtable.model.enums.OperationTypes

class TablesViewModel : ViewModel() {

    private val _tableItems = MutableLiveData<List<TableItem>>()
    val tableItems : LiveData<List<TableItem>> = _tableItems

    fun createMultiplicationTable(param: Int) {

        val table : MutableList<TableItem> = mutableListOf()

        for (i in 1..10) {
            val item = TableItem(param, i, OperationTypes.MUTLIPLICATION)

            table.add(item)
        }

        // Setting value replaces the previous list and notifies active observers, and it must be
        // called on the main thread.
        _tableItems.value = table
    }

    fun createDivisionTable(param: Int) {

        val table : MutableList<TableItem> = mutableListOf()

        for (i in 1..10) {
            val item = TableItem(param * i, i, OperationTypes.DIVISION)

            table.add(item)
        }

        _tableItems.value = table
    }

}
