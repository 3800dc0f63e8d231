/*
 * Hosts the app's navigation graph inside a toolbar, a navigation view and a banner-ad slot, and
 * exposes helpers that fragments call to show or hide that chrome. onCreate keeps a fixed order:
 * theme, view binding, preference reading, content view, then toolbar and navigation wiring, ads
 * and payment setup, the launching shortcut, and finally the banner. Preferences feed AppGlobals
 * with reward and purchase dates and apply any saved night mode. A change listener re-reads those
 * dates. The Room-style database is built lazily from a SupervisorJob scope owned by the activity.
 */
package com.gardenex.multiplicationtable

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import androidx.transition.TransitionManager
import com.gardenex.multiplicationtable.databinding.ActivityMainBinding
import com.gardenex.multiplicationtable.db.TestDatabase
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.transition.MaterialSharedAxis
import java.util.Date
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    lateinit var sharedPreference: SharedPreferences

    val TAG: String by lazy  {
        MainActivity::class.java.simpleName
    }

    private val adTimer = Timer("adTimer", false)

    private lateinit var binding: ActivityMainBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Lazy because the nav host fragment is only found after setContentView. Touching this before
     * that point would fail to find the controller.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.nav_host_fragment)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_MultiplicationTable)

        binding = ActivityMainBinding.inflate(layoutInflater)

        // Runs before setContentView so the saved night mode and the AppGlobals dates are set
        // before the layout is attached.
        setupSettings()
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // The toolbar's navigation icon goes through onBackPressed, not onSupportNavigateUp, so it
        // behaves like the system back action.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Only navigation_home is top-level, so every other destination gets an up arrow. No
        // drawer is attached, and the fallback returns false when the graph cannot go up.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()


        setupActionBarWithNavController(navController, appBarConfiguration)
        val navView = binding.navView
        navView.setupWithNavController(navController)

        MobileAds.initialize(this) {}

        AppGlobals.payment.initialize(this)
        // Runs after the navigation setup because the tables shortcut navigates with
        // navController.
        checkShortcutsActions()
        createBannerAd()
    }



    fun switchNightModeFun(isNightMode: Boolean) {
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d("MainActivity", "NavigateUp")
        // Returns false when the controller has nowhere to go up to, for example on
        // navigation_home.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    val progressTextView: TextView
        get() = binding.progressCounterTextView

    /**
     * Hiding only collapses the appbar and leaves the toolbar's own visibility alone. Showing sets
     * both because an animated hide may have left the toolbar INVISIBLE.
     */
    fun showHideToolbar(isVisible: Boolean) {
        if(isVisible) {
            binding.toolbar.visibility = View.VISIBLE
            binding.appbar.visibility = View.VISIBLE
        } else {
            binding.appbar.visibility = View.GONE
        }
    }

    fun showHideNavView(isVisible: Boolean) {
        if(isVisible) {
            binding.navView.visibility = View.VISIBLE
        } else {
            binding.navView.visibility = View.GONE
        }
    }

    /**
     * The toolbar changes at once, while the appbar change is posted so the shared-axis transition
     * captures the layout on the next frame. The forward flag is true when hiding and false when
     * showing.
     */
    fun showHideToolbarWithAnimation(isVisible: Boolean) {
        if(isVisible) {
            binding.toolbar.visibility = View.VISIBLE
            binding.appbar.post {
                val sharedAxis = MaterialSharedAxis(MaterialSharedAxis.Y, false)
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup, sharedAxis)
                binding.appbar.visibility = View.VISIBLE
            }
        } else {
            binding.toolbar.visibility = View.INVISIBLE
            binding.appbar.post {
                val sharedAxis = MaterialSharedAxis(MaterialSharedAxis.Y, true)
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup, sharedAxis)
                binding.appbar.visibility = View.GONE
            }
        }
    }

    fun showHideNavViewWithAnimation(isVisible: Boolean) {

        // The coroutine only posts work to navView. The transition and the visibility change still
        // run on the view's main-thread queue.
        GlobalScope.launch {
            if (isVisible) {
                binding.navView.post {
                    val sharedAxis = MaterialSharedAxis(MaterialSharedAxis.Y, true)
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, sharedAxis)
                    binding.navView.visibility = View.VISIBLE
                }
            } else {
                binding.navView.post {
                    val sharedAxis = MaterialSharedAxis(MaterialSharedAxis.Y, false)
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, sharedAxis)
                    binding.navView.visibility = View.GONE
                }
            }
        }
    }




    /**
     * SupervisorJob lets one failed child coroutine fail without cancelling its siblings in this
     * scope.
     */
    val applicationScope =  CoroutineScope(SupervisorJob())

    /**
     * Created on first access and given this activity together with applicationScope.
     */
    val database by lazy {
        TestDatabase.getDatabase(this, applicationScope)
    }

    val layout: ConstraintLayout
        get() = binding.container

    fun showHideBannerAd(isVisible: Boolean) {
        if(isVisible) {
            binding.bannerAdLayout.visibility = View.VISIBLE
        } else {
            binding.bannerAdLayout.visibility = View.GONE
        }
    }

    /**
     * recreate() only schedules a new instance, and the navigate call then runs on the current
     * instance's controller.
     */
    fun recreateAndBackToSettings() {
        recreate()
        navController.navigate(R.id.navigation_settings)
    }

    /**
     * Returns null when the key was never written, so callers can keep the system default. A
     * stored false comes back as false, not null.
     */
    fun loadNightModeState(): Boolean? {
        val state: Boolean?
        if (sharedPreference.contains("night_mode_state")) {
            state = sharedPreference.getBoolean("night_mode_state", false)
        } else {
            state = null
        }
        return state
    }

    fun saveNightModeState(isChecked: Boolean) {
        val editor: SharedPreferences.Editor = sharedPreference.edit()
        editor.putBoolean("night_mode_state", isChecked)
        // commit writes synchronously. Its boolean result is not checked.
        editor.commit()

    }

    private fun setupSettings() {

        // Any key change re-reads both dates, whichever key changed.
        val sharedPreferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { s, key ->
            bindBySharedPreferences(s)
        }

        sharedPreference = PreferenceManager.getDefaultSharedPreferences(this)
        bindBySharedPreferences(sharedPreference)
        sharedPreference.registerOnSharedPreferenceChangeListener(sharedPreferenceListener)


        // A null state leaves the default night mode untouched. Only a previously saved choice
        // switches it.
        loadNightModeState().let { state ->

            if (state != null) {
                switchNightModeFun(state)
            }
        }
    }

    private fun bindBySharedPreferences(pref: SharedPreferences) {
        // 0 marks "never stored". Values of 0 or less leave the existing AppGlobals date as it was
        // instead of clearing it.
        val lastRewardedAdViewDateMillis = pref.getLong("last_rewarded_ad_view_date", 0L)
        if(lastRewardedAdViewDateMillis > 0L) AppGlobals.lastRewardedAdViewDate =
            Date(lastRewardedAdViewDateMillis)

        val lastDisableAdsPurchaseDateMillis = pref.getLong("last_disable_ads_purchase_date", 0L)
        if(lastDisableAdsPurchaseDateMillis > 0L) AppGlobals.lastDisableAdsPurchase =
            Date(lastDisableAdsPurchaseDateMillis)
    }

    private fun checkShortcutsActions() {
        // Uses the action of the launching intent. A null or unknown action does nothing. The two
        // test actions only set AppGlobals.operationType and do not navigate.
        when(intent.action) {
            "tables_action" -> navController.navigate(R.id.navigation_tables)
            "multiplication_test_action" -> AppGlobals.operationType =
                OperationTypes.MUTLIPLICATION
            "division_test_action" -> AppGlobals.operationType =
                OperationTypes.DIVISION
        }
    }

    private fun createBannerAd() {
        // With ads disabled, the slot is collapsed and no AdView is created.
        if(!AppGlobals.showAds) {
            showHideBannerAd(false)
        } else {
            showHideBannerAd(true)
            binding.bannerAdLayout.visibility = View.VISIBLE

            // Create ad request
            val adRequest = AdRequest.Builder().build()

            // Create banner ad
            val bannerAd = AdView(this)
            // The size and ad unit are set before loadAd, which needs both.
            bannerAd.setAdSize(AdSize.BANNER)
            bannerAd.adUnitId = AppGlobals.BANNER_AD_ID
            bannerAd.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The view is attached to the slot first and then asked to load, so it fills the
            // MATCH_PARENT width of bannerAdLayout.
            binding.bannerAdLayout.addView(bannerAd)
            bannerAd.loadAd(adRequest)
        }
    }
}
