/*
 * Drives the home screen, the tables screen and launcher shortcuts under Robolectric. It checks
 * the operation choice, the banner colour, and the store and share intents. Tests launch from
 * AppTestBase's fresh state and act through clicks. They read results from views, AppGlobals, the
 * navigation destination and the intents the activity started. The helpers turn the banner, a
 * table column and a theme attribute into plain values that can be compared.
 */
package com.gardenex.multiplicationtable

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.gardenex.multiplicationtable.utils.Actions
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeAndTablesTest : AppTestBase() {

    /** The banner's colour, or the colour that its animation ends on. */
    private fun bannerColor(): Int {
        // The banner may be an animation while its colour changes. Taking its last frame gives the
        // colour it settles on.
        var banner = activity.findViewById<android.view.View>(R.id.appBannerImage).background
        if (banner is AnimationDrawable) banner = banner.getFrame(banner.numberOfFrames - 1)
        // The top-left pixel stands for the banner's whole colour.
        return (banner as BitmapDrawable).bitmap.getPixel(0, 0)
    }

    private fun tableRows(layout: Int): List<String> {
        val column = activity.findViewById<LinearLayout>(layout)
        // Runs of spaces are collapsed, so rows compare regardless of the padding used to align
        // them.
        return (0 until column.childCount).map {
            (column.getChildAt(it) as TextView).text.toString().replace(Regex(" +"), " ").trim()
        }
    }

    /**
     * resolveAttribute with true follows references, so data holds the final colour value.
     */
    private fun attrColor(attr: Int) =
        TypedValue().also { activity.theme.resolveAttribute(attr, it, true) }.data

    @Test
    fun radioButtonsSetTheOperationTitleAndBannerAndHomeRestoresThem() {
        launch()
        val multiplyBanner = bannerColor()
        click(R.id.radio_divide)
        assertEquals(OperationTypes.DIVISION, AppGlobals.operationType)
        assertEquals(activity.getString(R.string.division_table_text), text(R.id.titleTextView))
        val divideBanner = bannerColor()
        assertTrue(divideBanner != multiplyBanner)

        click(R.id.button_tables)
        // Coming back rebuilds the home view, which must restore the division radio, title and
        // banner from the saved choice.
        activity.onBackPressed()
        settle()
        assertEquals(R.id.navigation_home, destination)
        assertTrue(activity.findViewById<RadioButton>(R.id.radio_divide).isChecked)
        assertEquals(activity.getString(R.string.division_table_text), text(R.id.titleTextView))
        assertEquals(divideBanner, bannerColor())

        click(R.id.radio_multiply)
        assertEquals(OperationTypes.MUTLIPLICATION, AppGlobals.operationType)
        assertEquals(activity.getString(R.string.multiplication_table_text), text(R.id.titleTextView))
    }

    @Test
    fun homeButtonsOpenTheirScreens() {
        launch()
        click(R.id.button_learn)
        assertEquals(R.id.navigation_select_learn, destination)
        navigate(R.id.navigation_home)
        click(R.id.button_tables)
        assertEquals(R.id.navigation_tables, destination)
        navigate(R.id.navigation_home)
        click(R.id.button_test)
        assertEquals(R.id.navigation_test, destination)
    }

    @Test
    fun rateOpensTheStoreAppOrElseTheStorePage() {
        launch()
        click(R.id.rateImage)
        // The first click has the store app's market URI started directly.
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=${activity.packageName}"), market.data)

        // Without a store app the market:// intent finds no activity: the web page opens instead.
        shadowOf(activity.application).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${activity.packageName}"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo())
        click(R.id.rateImage)
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun shareOpensAChooserWithTheAppNameAndItsStoreLink() {
        launch()
        click(R.id.shareIamge)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(
            "${activity.getString(R.string.app_name)}\nhttp://play.google.com/store/apps/details?id=${activity.packageName}",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun tablesShowTheFirstNumberThenThePressedOnesTableInTwoColumns() {
        launch()
        click(R.id.button_tables)
        // Before any button is pressed, the first column shows the first half of the table of 1.
        assertEquals(listOf("1 × 1 = 1", "1 × 2 = 2", "1 × 3 = 3", "1 × 4 = 4", "1 × 5 = 5"), tableRows(R.id.firstLayout))

        click(R.id.pb7)
        // The table of 7 splits five and five. The second column starts with 7 × 6 = 42.
        assertEquals((1..5).map { "7 × $it = ${7 * it}" }, tableRows(R.id.firstLayout))
        assertEquals((6..10).map { "7 × $it = ${7 * it}" }, tableRows(R.id.secondLayout))
        val pressed = attrColor(com.google.android.material.R.attr.colorPrimaryVariant)
        val others = attrColor(com.google.android.material.R.attr.colorPrimary)
        for (i in 1..10) {
            // Buttons are found by name, pb1 to pb10.
            val button = activity.findViewById<MaterialButton>(
                activity.resources.getIdentifier("pb$i", "id", activity.packageName))
            // MaterialButton.setBackgroundColor tints the shape drawable under its ripple
            val layers = ((button.background as RippleDrawable).getDrawable(0) as InsetDrawable).drawable as LayerDrawable
            // The last layer holds the shape that carries the tint.
            val shape = layers.getDrawable(layers.numberOfLayers - 1) as MaterialShapeDrawable
            // Only the pressed button 7 takes colorPrimaryVariant, and the other nine keep
            // colorPrimary.
            assertEquals(if (i == 7) pressed else others, shape.tintList!!.defaultColor)
        }
    }

    @Test
    fun tablesFollowTheDivisionChoice() {
        launch()
        click(R.id.radio_divide)
        click(R.id.button_tables)
        click(R.id.pb7)
        // Division rows invert the product, for example 35 ÷ 5 = 7.
        assertEquals((1..5).map { "${7 * it} ÷ $it = 7" }, tableRows(R.id.firstLayout))
        assertEquals((6..10).map { "${7 * it} ÷ $it = 7" }, tableRows(R.id.secondLayout))
    }

    @Test
    fun tablesShortcutOpensTables() {
        launch(Actions.TABLES)
        assertEquals(R.id.navigation_tables, destination)
    }

    @Test
    fun testShortcutsPresetTheOperationThatHomeShows() {
        // A test shortcut opens home with its operation preset, not the test screen.
        launch(Actions.DIVISION_TEST)
        assertEquals(R.id.navigation_home, destination)
        assertTrue(activity.findViewById<RadioButton>(R.id.radio_divide).isChecked)
        assertEquals(activity.getString(R.string.division_table_text), text(R.id.titleTextView))
        // Destroying first matters because close after the test ends only the controller that
        // launch set last.
        controller.pause().stop().destroy()

        launch(Actions.MULTIPLICATION_TEST)
        assertTrue(activity.findViewById<RadioButton>(R.id.radio_multiply).isChecked)
        assertEquals(activity.getString(R.string.multiplication_table_text), text(R.id.titleTextView))
    }
}
