/*
 * Holds three string constants naming the tables, division test and multiplication test actions.
 */
package com.gardenex.multiplicationtable.utils

class Actions {

    companion object {

        const val TABLES = "tables_action"
        const val DIVISION_TEST = "division_test_action"
        const val MULTIPLICATION_TEST = "multiplication_test_action"

    }
}
