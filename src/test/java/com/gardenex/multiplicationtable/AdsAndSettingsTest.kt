/*
 * Runs the app under Robolectric to check banner and interstitial ads, the rewarded and purchased
 * ad-free states, night mode and the feedback chooser. Each test launches MainActivity from the
 * fresh state that AppTestBase prepares. It then reads results from views, default
 * SharedPreferences and AppGlobals. screensShowingAnInterstitial walks one fixed path through four
 * screens, so the ads-on and ads-off tests compare the same path. A restart destroys the
 * controller and launches again, so only what was stored survives it.
 */
package com.gardenex.multiplicationtable

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.google.android.flexbox.FlexboxLayout
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class AdsAndSettingsTest : AppTestBase() {
    /**
     * One hour in milliseconds, 3,600,000. It sets the length of the ad-free window after a
     * rewarded ad.
     */
    private val hour = 60 * 60 * 1000L

    private fun preferences() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * The banner counts as shown only if its layout is visible and holds exactly one child, so a
     * visible empty container reads as no banner.
     */
    private fun bannerShown() = isShown(R.id.bannerAdLayout) &&
        activity.findViewById<LinearLayout>(R.id.bannerAdLayout).childCount == 1

    /** Uses Tables, Learn, the test and Scores as their ad code counts, leaves each, and returns
     *  the screens that showed an interstitial on leaving. */
    private fun screensShowingAnInterstitial(): List<String> {
        click(R.id.button_tables)
        click(R.id.pb2)
        activity.onBackPressed()
        settle()

        click(R.id.button_learn)
        // Picking the first number enables Start. The four answer buttons are then tapped once
        // each, whether right or wrong.
        activity.findViewById<FlexboxLayout>(R.id.flex_numbers).getChildAt(0).performClick()
        click(R.id.button_start)
        for (answer in listOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4)) click(answer)
        activity.onBackPressed()
        settle()

        click(R.id.button_test)
        settle(300)
        click(R.id.confirmCalc)
        activity.onBackPressed()
        settle(100)
        // Leaving the test screen asks for confirmation in a dialog, and its yes button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        settle()

        click(R.id.navigation_scores)
        // The scores list fills from the database off the main thread, so this polls instead of
        // settling for a fixed time. The first row is needed for the click below.
        waitUntil { activity.findViewById<RecyclerView>(R.id.testRecyclerView).adapter!!.itemCount > 0 }
        settle()
        activity.findViewById<RecyclerView>(R.id.testRecyclerView).getChildAt(0).performClick()
        settle()
        activity.onBackPressed()
        settle()
        activity.onBackPressed()
        settle()
        // Ending on home confirms that every screen on the path was actually left.
        assertEquals(R.id.navigation_home, destination)

        // filter keeps the tag order, so the result can be compared with assertEquals in the order
        // the screens were used.
        return listOf("TablesFragment", "LearnFragment", "TestFragment", "ScoresFragment").filter { tag ->
            ShadowLog.getLogsForTag(tag).any { it.msg == "Ad showed fullscreen content." }
        }
    }

    @Test
    fun whileAdsShowTheBannerIsShownAndEachUsedScreenShowsAnInterstitialOnLeaving() {
        launch()
        assertTrue(bannerShown())
        assertEquals(listOf("TablesFragment", "LearnFragment", "TestFragment", "ScoresFragment"), screensShowingAnInterstitial())
    }

    @Test
    fun withAdsOffNeitherShows() {
        // Any stored purchase date, even one millisecond after the epoch, turns ads off from the
        // first launch.
        preferences().edit().putLong("last_disable_ads_purchase_date", 1L).commit()
        launch()
        assertFalse(bannerShown())
        assertEquals(emptyList<String>(), screensShowingAnInterstitial())
    }

    @Test
    fun aRewardedAdHidesAdsForAnHourAcrossARestart() {
        launch()
        click(R.id.navigation_noads)
        assertTrue(activity.findViewById<View>(R.id.buttonDisableForOneDay).isEnabled)
        click(R.id.buttonDisableForOneDay)

        val viewed = preferences().getLong("last_rewarded_ad_view_date", 0L)
        // The stored view time must lie within one minute, 0 to 60,000 ms, before now.
        assertTrue(System.currentTimeMillis() - viewed in 0..60_000)
        assertEquals(viewed, AppGlobals.lastRewardedAdViewDate!!.time)
        assertFalse(bannerShown())
        assertTrue(isShown(R.id.disabledAdsCardView))
        assertFalse(isShown(R.id.oneDayCardView))
        // The end time shown is the view time plus one hour as HH:mm. A view at 14:05 shows 15:05.
        val until = SimpleDateFormat("HH:mm").format(Date(viewed + hour))
        assertEquals(activity.getString(R.string.noads_disabled_until, until), text(R.id.disbledUntilTextView))

        controller.pause().stop().destroy()
        // Clearing the global makes the next launch read the date back from preferences, so a
        // hidden banner proves the date was stored.
        AppGlobals.lastRewardedAdViewDate = null
        launch()
        assertFalse(bannerShown())

        controller.pause().stop().destroy()
        // A view one hour and one second ago lies just past the window, so the banner must return.
        preferences().edit().putLong("last_rewarded_ad_view_date", System.currentTimeMillis() - hour - 1000).commit()
        launch()
        assertTrue(bannerShown())
    }

    @Test
    fun thePurchaseButtonBuysNothingUntilTheStoreSells() {
        launch()
        waitUntil { AppGlobals.payment.skuDetailsList != null }
        click(R.id.navigation_noads)
        click(R.id.buttonDisableForever)
        // With product details loaded, the first click still records no purchase and the banner
        // stays. Only after payNextFlow does the same click store a date.
        assertNull(AppGlobals.lastDisableAdsPurchase)
        assertTrue(bannerShown())

        BillingClient.payNextFlow()
        click(R.id.buttonDisableForever)
        val bought = preferences().getLong("last_disable_ads_purchase_date", 0L)
        assertTrue(System.currentTimeMillis() - bought in 0..60_000)
        assertEquals(bought, AppGlobals.lastDisableAdsPurchase!!.time)
        assertFalse(bannerShown())

        activity.onBackPressed()
        settle()
        click(R.id.navigation_noads)
        assertTrue(isShown(R.id.disabledAdsCardView))
        // Once bought, neither offer card is shown, only the disabled-ads card.
        assertFalse(isShown(R.id.oneDayCardView) || isShown(R.id.foreverCardView))
    }

    @Test
    fun nightModeIsAppliedSavedAndRestoredOnTheNextStart() {
        launch()
        click(R.id.navigation_settings)
        // the device takes the night configuration that AppCompat asks for, and recreates the screen
        RuntimeEnvironment.setQualifiers("+night")
        settle()
        // Tapping the row, not the switch, toggles night mode here.
        click(R.id.nightModeLayout)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(preferences().getBoolean("night_mode_state", false))
        // Robolectric's recreate waits for the first layout pass, which a paused choreographer holds
        ShadowChoreographer.setPaused(false)
        controller.recreate()
        // Pausing the choreographer again means frames only come from settle.
        ShadowChoreographer.setPaused(true)
        settle()
        assertEquals(R.id.navigation_settings, destination)
        assertTrue(activity.findViewById<Switch>(R.id.prefNightMode).isChecked)

        controller.pause().stop().destroy()
        // Resetting the in-memory mode before the relaunch means MODE_NIGHT_YES afterwards can
        // only come from the saved preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        click(R.id.navigation_settings)
        assertTrue(activity.findViewById<Switch>(R.id.prefNightMode).isChecked)

        // The device returns to day first, so turning the switch off meets a matching
        // configuration.
        RuntimeEnvironment.setQualifiers("+notnight")
        settle()
        click(R.id.prefNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertFalse(preferences().getBoolean("night_mode_state", true))
    }

    @Test
    fun sendFeedbackOpensAChooserForAnEmailToSupport() {
        launch()
        click(R.id.navigation_settings)
        click(R.id.sendFeedbackLayout)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.send_message), chooser.getStringExtra(Intent.EXTRA_TITLE))
        // The chooser carries the mail intent as EXTRA_INTENT. ACTION_SENDTO with bare mailto:
        // data offers only mail apps.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertEquals(listOf("support@mathapp.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Multiplication table support", email.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
