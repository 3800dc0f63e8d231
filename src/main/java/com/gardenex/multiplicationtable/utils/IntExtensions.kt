/*
 * Converts between pixels and dp with the system display density, truncating toward zero, and
 * filters a list by matches in another list.
 */
package com.gardenex.multiplicationtable.utils

import android.content.res.Resources

/**
 * convert px to dp
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * convert dp to px
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()


fun <T, U> List<T>.intersect(uList: List<U>,
                             filterPredicate: (a: T, b: U) -> Boolean): List<T> {

    val outputList = mutableListOf<T>()

    this.forEach {
        // Keeps each element, in order and with duplicates, that matches any uList element; an
        // empty uList gives an empty result.
        if (uList.any { u -> filterPredicate(it, u) }) {
            outputList.add(it)
        }
    }

    return outputList
}
