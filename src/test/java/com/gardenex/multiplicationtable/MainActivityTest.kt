/*
 * Launching the app lands on the home destination, shows the bottom navigation view, and puts the
 * multiplication table text in the title view.
 */
package com.gardenex.multiplicationtable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTestBase() {

    @Test
    fun startsOnTheHomeScreen() {
        launch()
        assertEquals(R.id.navigation_home, destination)
        assertTrue(isShown(R.id.nav_view))
        assertEquals(activity.getString(R.string.multiplication_table_text), text(R.id.titleTextView))
    }
}
