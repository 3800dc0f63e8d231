package com.gardenex.multiplicationtable

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import com.gardenex.multiplicationtable.db.TestDatabase
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts MainActivity as the launcher does and drives the main looper, which Robolectric keeps
 * paused. The app keeps state in statics (AppGlobals, the database singleton), which outlive a
 * test in Robolectric's class loader: each test starts from a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun freshInstall() {
        // Frames come as the clock is advanced: an animation that never ends can't stall a test.
        ShadowChoreographer.setPaused(true)
        AppGlobals.operationType = OperationTypes.MUTLIPLICATION
        AppGlobals.lastRewardedAdViewDate = null
        AppGlobals.lastDisableAdsPurchase = null
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        TestDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** AppCompat keeps every live activity, and a night mode change recreates them all. */
    @After
    fun close() {
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
    }

    fun launch(action: String = Intent.ACTION_MAIN): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(action)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return activity
    }

    /** Runs the main looper's work for the given time, animations and posted work included. */
    fun settle(millis: Long = 2000) =
        repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Waits for work on background threads (Room) as well as on the main looper. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            settle(100)
        }
    }

    /** Turns the phone: the activity is saved, destroyed and made again from its saved state. */
    fun rotate() {
        RuntimeEnvironment.setQualifiers("+land")
        // Robolectric then waits for a layout pass without moving the clock; a screen that starts
        // an animation as it is made holds that pass for the settle below.
        try {
            controller.recreate()
        } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        settle()
    }

    val destination: Int?
        get() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    fun navigate(id: Int) {
        activity.findNavController(R.id.nav_host_fragment).navigate(id)
        settle()
    }

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun isShown(id: Int): Boolean = activity.findViewById<View>(id)?.isShown ?: false
}
