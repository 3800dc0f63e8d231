/*
 * Wraps a Play Billing client for one one-time product, whose purchase is recorded as ad removal.
 * initialize must run first: it builds the client with a purchase listener and starts the
 * connection. When setup succeeds, product details are queried, and that query's callback then
 * checks existing purchases. New, already owned or previously bought purchases all end by storing
 * the current time in AppGlobals and the activity's shared preferences, then calling MainActivity
 * to show or hide the banner ad. launchBillingFlow does nothing until skuDetailsList has been
 * filled.
 */
package com.gardenex.multiplicationtable.utils

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.settings.AppGlobals
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentHelper {
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if any public method other
     * than initialize runs before initialize.
     */
    private lateinit var _activity: Activity

    private lateinit var _billingClient: BillingClient

    val TAG: String by lazy { PaymentHelper::class.java.simpleName }

    /**
     * Stays null until the product details callback assigns it, and is publicly readable but set
     * only here.
     */
    var skuDetailsList: List<SkuDetails>? = null
        private set

    companion object {
        const val REMOVE_ADS_PRODUCT_ID = "remove_ads_product"
    }

    fun initialize(activity: Activity) {
        _activity = activity
        initializeBillingClient(activity)
        connectBillingClient()
    }

    /**
     * 구매 과정
     */
    fun launchBillingFlow() {

        var targetSkuDetails: SkuDetails? = null
        // If several entries match, the last one wins; with no match or a null list, nothing is
        // launched.
        skuDetailsList?.forEach {
            if (it.sku == REMOVE_ADS_PRODUCT_ID) {
                targetSkuDetails = it
            }
        }

        targetSkuDetails?.let { skuDetails ->
            // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            // The outcome of the flow reaches the listener built in initializeBillingClient, not
            // this return value.
            val responseCode = _billingClient.launchBillingFlow(_activity, flowParams).responseCode

        }
    }

    /**
     * The listener is the single entry point for results of purchase flows started by
     * launchBillingFlow.
     */
    private fun initializeBillingClient(activity: Activity) {
        // Receives the results of purchase flows
        val listener = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null
            ) {
                // Reached only for an OK result with a non-null list.
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }

                Log.d(TAG, "purchase ok")

            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // This code can arrive without a purchase list; the null case still records ad
                // removal once.
                if (purchases == null) {
                    Log.d(TAG, "Already owned - purchase null")
                    handleAlreadyOwnedPurchase(null)
                } else {
                    Log.d(TAG, "Already owned - purchase not null")
                    for (purchase in purchases) {
                        handleAlreadyOwnedPurchase(purchase)
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.d(TAG, "user canceled")
            } else { // Handle any other error codes.
                // Errors other than cancellation are only logged, with no retry.
                Log.d(TAG, "Another error")
            }
        }

        // Pending purchases are delivered too, but handlePurchase acts only on the PURCHASED
        // state, so pending ones are ignored.
        _billingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(listener).build()
    }

    /**
     * An unacknowledged purchase is acknowledged first and recorded in the callback; an already
     * acknowledged one is recorded at once.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Grant entitlement to the user.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                _billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams
                ) { billingResult ->
                    Log.d(TAG, "Purchase acknowledged")

                    /**
                     * The following is used to notify users the
                     * purchase result after the purchase finished.
                     */
                    val ad_status = "last_disable_ads_purchase_date"

                    val activity: MainActivity? = _activity as? MainActivity
                    // The stored time is when this code runs, not when the purchase was made, kept
                    // as milliseconds since the epoch.
                    val lastDisableAdsPurchase = Date(System.currentTimeMillis())
                    AppGlobals.lastDisableAdsPurchase = lastDisableAdsPurchase
                    val editor: SharedPreferences.Editor? = activity?.sharedPreference?.edit()
                    editor?.putLong(ad_status, lastDisableAdsPurchase.time)
                    // If the activity is not a MainActivity or has no preferences, nothing is
                    // persisted, but AppGlobals is still updated.
                    editor?.commit()

                    // Runs after AppGlobals.lastDisableAdsPurchase is set, so the banner state
                    // reflects the new time.
                    activity?.showHideBannerAd(AppGlobals.showAds)

                }
            } else {

                /**
                 * The following is used to notify users the
                 * purchase result after re-enter the apps.
                 */
                val ad_status = "last_disable_ads_purchase_date"
                // The same recording steps, here for purchases acknowledged earlier, such as those
                // found by queryPurchases.
                val activity: MainActivity? = _activity as? MainActivity
                val lastDisableAdsPurchase = Date(System.currentTimeMillis())
                AppGlobals.lastDisableAdsPurchase = lastDisableAdsPurchase
                val editor: SharedPreferences.Editor? = activity?.sharedPreference?.edit()
                editor?.putLong(ad_status, lastDisableAdsPurchase.time)
                editor?.commit()

                activity?.showHideBannerAd(AppGlobals.showAds)
            }
        }
    }

    fun queryPurchases() {
        if (!_billingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
        }
        Log.d(TAG, "queryPurchases")
        // Synchronously reads the cached one-time purchases; each one goes through handlePurchase.
        val result = _billingClient.queryPurchases(BillingClient.SkuType.INAPP) // INAPP -> ONE TIME PURCHASE
        val purchaseList = result.purchasesList
        if (purchaseList != null) {
            for (purchase in purchaseList) {
                handlePurchase(purchase)
            }
        }

    }

    /**
     * Records ad removal like handlePurchase, without checking purchase state or acknowledging.
     */
    private fun handleAlreadyOwnedPurchase(purchase: Purchase?) {
        Log.d(TAG, "handleAlreadyOwnedPurchase")

        val activity = _activity as? MainActivity
        val lastDisableAdsPurchase = Date(System.currentTimeMillis())
        AppGlobals.lastDisableAdsPurchase = lastDisableAdsPurchase
        val editor = activity?.sharedPreference?.edit()
        editor?.putLong("last_disable_ads_purchase_date", lastDisableAdsPurchase.time)
        editor?.commit()

        activity?.showHideBannerAd(AppGlobals.showAds)
    }

    private fun connectBillingClient() {
        _billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "onBillingSetupFinished")
                // Keeps the setup response code; it stays -1 until setup first finishes.
                connectionStatus = billingResult.responseCode
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    GlobalScope.launch(Dispatchers.Main) {
                        // Product details are queried only after a successful setup.
                        querySkuDetails()
                    }

                }
            }
            // A disconnect is only logged; no reconnection is attempted here.
            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected")
            }
        })
    }

    var connectionStatus: Int = -1
        private set

    /**
     * coroutine suspending function
     */
    private suspend fun querySkuDetails() {
        // Asks for details of the single remove-ads product only.
        val skuList = ArrayList<String>()
        skuList.add(REMOVE_ADS_PRODUCT_ID)
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)

        // Only the start of the async query is wrapped in the IO dispatcher; the result comes back
        // through the callback.
        withContext(Dispatchers.IO) {
            _billingClient.querySkuDetailsAsync(params.build())
            { billingResult, skuDetails ->

                // Process the result.
                skuDetailsList = skuDetails

                // skuDetailsList is overwritten with whatever the callback delivers, even null,
                // without checking billingResult.
                Log.d(TAG, "querySkuDetailsAsync")

                // Existing purchases are checked only here, so a failed setup means they are never
                // checked.
                queryPurchases()
            }
        }
    }

}
