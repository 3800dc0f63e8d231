/*
 * One row of a multiplication or division table. result is derived from x, y and the operation
 * with integer division, and toString pads each part to fixed widths so rows line up. Equality and
 * hashing use x, y and operation.
 */
package com.gardenex.multiplicationtable.model

import com.gardenex.multiplicationtable.model.enums.OperationTypes

data class TableItem(
    val x: Int,
    val y: Int,
    val operationType: OperationTypes
) {
    val result: Int
        get() = when(operationType) {
            OperationTypes.MUTLIPLICATION -> x * y
            OperationTypes.DIVISION -> x / y
        }

    override fun toString(): String {
        return when(operationType) {
            OperationTypes.MUTLIPLICATION -> "${x.toString().padStart(2)} $MULTIPLICATION_SIGN ${y.toString().padEnd(2)} = ${result.toString().padEnd(3)}"
            // Division pads x to width 4 and the result to 2, against 2 and 3 for multiplication,
            // e.g. "  40 ÷ 5  = 8 ".
            OperationTypes.DIVISION -> "${x.toString().padStart(4)} $DIVISION_SIGN ${y.toString().padEnd(2)} = ${result.toString().padEnd(2)}"
        }
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other) ||
                other is TableItem && (this.x == other.x && this.y == other.y && this.operationType == other.operationType)
    }

    override fun hashCode(): Int {
        var result = x
        result = 31 * result + y
        result = 31 * result + operationType.hashCode()
        return result
    }

    companion object {
        private const val MULTIPLICATION_SIGN = "\u00d7"
        private const val DIVISION_SIGN = "\u00f7"
    }
}
