/*
 * Holds app-wide state in memory in a companion object: the chosen operation type, the dates of
 * the last rewarded ad and disable-ads purchase, an animation counter, ad unit identifiers and one
 * shared PaymentHelper. showAds is derived from the two dates and recomputed on every read, so
 * setting either date takes effect at once without notifying anyone. Nothing here stores or
 * restores these values.
 */
package com.gardenex.multiplicationtable.settings

import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.utils.PaymentHelper
import java.util.Calendar
import java.util.Date

class AppGlobals {
    companion object {

        /**
         * Negation of validateRewardedAd, evaluated fresh on each access rather than cached.
         */
        val showAds: Boolean
            get() = !validateRewardedAd()

        var operationType: OperationTypes = OperationTypes.MUTLIPLICATION;
        var lastRewardedAdViewDate: Date? = null
        var lastDisableAdsPurchase: Date? = null
        var countStartButtonsAnimation: Int = 0

        val unityGameID: String
            get() {
                return "YOUR_UNITY_GAME_ID"
            }
        val BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID"
        val INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        val REWARDED_AD_ID = "YOUR_REWARDED_AD_UNIT_ID"

        val unityBANNER_ID = "Banner_Android"
        val unityINTERSTITIAL_ID = "Interstitial_Android"
        val unityREWARDED_ID = "Rewarded_Android"

        val payment: PaymentHelper = PaymentHelper()

        // Ads stay hidden for an hour after a rewarded ad, or for good after the disable-ads purchase.
        private fun validateRewardedAd(): Boolean {
            // Copied into a local val so the null check smart-casts, since the var can be
            // reassigned from elsewhere.
            val rewardAdViewDate = lastRewardedAdViewDate
            var validRewardedAd = false
            if (rewardAdViewDate != null) {
                val dateNow = Date(System.currentTimeMillis())
                val cal: Calendar = Calendar.getInstance()
                cal.time = rewardAdViewDate
                // Example: a view at 10:15 gives a valid-till time of 11:15, so ads stay hidden
                // until then; at exactly 11:15 compareTo returns 0, which is not greater than 0,
                // so ads show again.
                cal.add(Calendar.HOUR, 1)
                val dateRewardedAdValidTill = cal.time
                validRewardedAd = dateRewardedAdValidTill.compareTo(dateNow) > 0
            }
            // Only the presence of a purchase date matters; its value is never compared, and it
            // overrides the rewarded-ad result.
            return if (lastDisableAdsPurchase != null) {
                true
            } else {
                validRewardedAd
            }
        }
    }
}
