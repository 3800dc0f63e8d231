/*
 * Maps operations to integer codes; findByValue returns null for unknown codes.
 */
package com.gardenex.multiplicationtable.model.enums

enum class OperationTypes (val value: Int) {
    MUTLIPLICATION(0),
    DIVISION(1);

    companion object {
        fun findByValue(value: Int) = values().firstOrNull { it.value == value }
    }
}
