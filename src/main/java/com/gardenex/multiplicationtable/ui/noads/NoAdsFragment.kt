/*
 * Shows the user's ad-free status and offers two ways to turn ads off: watching a rewarded ad or
 * starting a purchase flow. onCreateView wires both buttons and starts loading a rewarded ad. The
 * load callback stores the ad in rewardedAd and enables the one-day button. Showing the ad clears
 * that reference and disables the button, and dismissing it loads the next one. Earning the reward
 * records the time in AppGlobals and shared preferences, then refreshes the banner and the status
 * cards.
 */
package com.gardenex.multiplicationtable.ui.noads

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.FragmentNoadsBinding
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class NoAdsFragment : Fragment() {

    private lateinit var viewModel: NoAdsViewModel
    private val _TAG by lazy { NoAdsFragment::class.java.simpleName }
    private var _binding: FragmentNoadsBinding? = null
    val TAG: String
        get() = _TAG
    /**
     * Cast lazily on first use, which is onViewCreated or a reward callback; a host that is not a
     * MainActivity throws ClassCastException there.
     */
    private val mainActivity: MainActivity by lazy {
        activity as MainActivity
    }
    /**
     * Non-null access to _binding; throws NullPointerException if read before onCreateView assigns
     * it.
     */
    internal val binding: FragmentNoadsBinding
        get() = _binding!!
    /**
     * Non-null only between onAdLoaded and the moment the ad starts showing; while it is null, a
     * tap on the one-day button logs instead of showing.
     */
    internal var rewardedAd: RewardedAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(NoAdsViewModel::class.java)

        _binding = FragmentNoadsBinding.inflate(inflater, container, false)

        binding.buttonDisableForOneDay.setOnClickListener(this::buttonDisableForOneDayClicked)
        binding.buttonDisableForever.setOnClickListener(this::buttonDisableForeverClicked)

        // Loading is asynchronous; the one-day button's enabled state is changed only by the
        // callbacks below.
        initializeRewardedAd()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity.showHideToolbarWithAnimation(true)
        mainActivity.showHideNavViewWithAnimation(false)

        showDisabledAdsInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A purchase hides both offer cards; otherwise a rewarded view within the last hour shows the
     * disabled card with its end time; if neither holds, the layout's default visibility stays.
     */
    private fun showDisabledAdsInfo() {
        if (AppGlobals.lastDisableAdsPurchase != null) {
            binding.disabledAdsCardView.visibility = View.VISIBLE
            binding.oneDayCardView.visibility = View.GONE
            binding.foreverCardView.visibility = View.GONE
        }
        else if (AppGlobals.lastRewardedAdViewDate != null) {
            val current = Date(System.currentTimeMillis())

            // a rewarded ad disables ads for one hour
            val calendar = Calendar.getInstance()
            calendar.time = AppGlobals.lastRewardedAdViewDate
            // Example: a view at 14:20 gives expired 15:20; at 15:00 the card shows "15:20", while
            // at 15:30 this method changes nothing.
            calendar.add(Calendar.HOUR, 1)
            val expired = calendar.time

            if (expired > current) {
                // 24-hour format in the device's default time zone.
                val formatter = SimpleDateFormat("HH:mm")
                binding.disabledAdsCardView.visibility = View.VISIBLE
                // foreverCardView is left visible, so the permanent option stays offered during
                // the one-hour window.
                binding.oneDayCardView.visibility = View.GONE

                binding.disbledUntilTextView.text = getString(
                    R.string.noads_disabled_until, formatter.format(expired))
                binding.disbledUntilTextView.visibility = View.VISIBLE
            }
        }
    }


    internal fun initializeRewardedAd() {
        var adRequest = AdRequest.Builder().build()

        var rewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                Log.d(TAG, p0.message)
                // The button is not re-enabled here, so after a failed load it keeps its previous
                // state.
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.d(TAG, "Ad was loaded.")
                rewardedAd = ad
                rewardedAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.d(TAG, "Ad was dismissed.")
                        // Each dismissal starts a fresh load, so the button becomes usable again
                        // once the next ad arrives.
                        initializeRewardedAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        Log.d(TAG, "Ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(TAG, "Ad showed fullscreen content.")
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        binding.buttonDisableForOneDay.isEnabled = false
                        rewardedAd = null
                    }
                }
                // Enabling only after a successful load keeps the button in step with rewardedAd
                // being non-null.
                binding.buttonDisableForOneDay.isEnabled = true
            }
        }

        // requireContext needs the fragment attached at call time, including when this is
        // re-entered from the dismissal callback.
        RewardedAd.load(
            requireContext(),
            AppGlobals.REWARDED_AD_ID,
            adRequest,
            rewardedAdLoadCallback
        )
    }

    private fun buttonDisableForOneDayClicked(v: View) {
        // launch rewarded ad
        val adListener = object : OnUserEarnedRewardListener {
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                val rewardAmount = rewardItem.getAmount()
                val rewardType = rewardItem.getType()

                Log.d("TAG", "User earned the reward.")

                // disable ads here
                val current = Date(System.currentTimeMillis())
                // Read by showDisabledAdsInfo to compute the one-hour window; the preference
                // stores the same instant as epoch milliseconds.
                AppGlobals.lastRewardedAdViewDate = current
                val editor = mainActivity.sharedPreference.edit()
                editor.putLong("last_rewarded_ad_view_date", current.time)
                // commit writes synchronously, so the value is saved before the UI refresh below.
                editor.commit()

                // update banner view
                mainActivity.showHideBannerAd(AppGlobals.showAds)
                // Re-evaluates the cards, so the disabled card and end time appear without leaving
                // the screen.
                showDisabledAdsInfo()
            }
        }

        if (rewardedAd != null) {
            // The listener runs only if the user earns the reward, not merely when the ad is
            // shown.
            rewardedAd?.show(mainActivity as Activity, adListener)
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.")
        }
    }

    private fun buttonDisableForeverClicked(v: View) {
        // launch billing flow here
        AppGlobals.payment.launchBillingFlow()
    }
}
