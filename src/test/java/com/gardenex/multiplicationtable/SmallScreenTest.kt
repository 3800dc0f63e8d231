/*
 * Runs the app on a 360 by 640 dp screen at xhdpi, which is 720 by 1280 px, with native graphics,
 * so text is measured and pixels are drawn for real. Each test reaches a screen through clicks,
 * back presses or raw touches. It then checks geometry: whether one view's rectangle sits inside
 * another's, a line count and width, or the alpha of a drawn pixel.
 */
package com.gardenex.multiplicationtable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** What a user sees on a small phone, measured and drawn with real fonts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SmallScreenTest : AppTestBase() {

    /** Where the view is drawn in its window, whether or not its parents clip it. */
    private fun bounds(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * Compares whole drawn rectangles, so any part that a clipping parent hides still counts. For
     * example, a card spanning x 16 to 704 does not hold a row that reaches x 710.
     */
    private fun inside(inner: View, outer: View) = bounds(outer).contains(bounds(inner))

    @Test
    fun everyDivisionRowShowsWholeInTheTableCard() {
        launch()
        click(R.id.radio_divide)
        click(R.id.button_tables)
        click(R.id.pb10)
        val card = activity.findViewById<View>(R.id.table_cardview)
        for (column in listOf(R.id.firstLayout, R.id.secondLayout)) {
            val rows = activity.findViewById<ViewGroup>(column)
            for (i in 0 until rows.childCount) {
                val row = rows.getChildAt(i) as TextView
                // A row passes only if it lies wholly within the card and is at least as wide as
                // its first line of text. The row's own text becomes the message for a failing
                // row.
                assertTrue(row.text.toString(), inside(row, card) && row.width >= row.layout.getLineWidth(0))
            }
        }
    }

    @Test
    fun theBackKeyShowsItsWordOnOneLine() {
        launch()
        click(R.id.button_test)
        settle(5000)
        val back = activity.findViewById<Button>(R.id.backCalc)
        assertEquals(1, back.lineCount)
        // The 2 is the pixels per dp of xhdpi, so the key must be exactly 176 px wide, which is 88
        // dp.
        assertEquals(88 * 2, back.width)
    }

    @Test
    fun theQuitDialogHasASurfaceBehindItsText() {
        launch()
        click(R.id.button_test)
        settle(5000)
        activity.onBackPressed()
        settle(100)
        val text = ShadowDialog.getLatestDialog().findViewById<View>(R.id.textView)
        val window = text.rootView
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        // A new ARGB_8888 bitmap starts fully transparent. Alpha 255 at 4 px left of the text and
        // 1 px below its top therefore means something opaque was drawn behind the text there.
        assertEquals(255, Color.alpha(picture.getPixel(at[0] - 4, at[1] + 1)))
    }

    @Test
    fun rateAndShareShowTheirWordsOnTheirSquaresAndStillTakeTaps() {
        launch()
        val home = activity.findViewById<ViewGroup>(R.id.homeConstraint)
        val labels = (0 until home.childCount).map { home.getChildAt(it) }.filterIsInstance<TextView>()
        for ((square, word) in listOf(R.id.rateImage to R.string.rate, R.id.shareIamge to R.string.share)) {
            val label = labels.single { it.text == activity.getString(word) }
            assertTrue(label.isShown && inside(label, activity.findViewById(square)))
        }

        val rate = bounds(activity.findViewById(R.id.rateImage))
        val time = SystemClock.uptimeMillis()
        // The down and up at the centre of the rate square go through the window's root view, so
        // any view on top there, the label included, gets them first. The tap must still start the
        // activity checked below.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, rate.exactCenterX(), rate.exactCenterY(), 0)
            activity.window.decorView.dispatchTouchEvent(touch)
        }
        settle()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().startsWith("market://"))
    }
}
