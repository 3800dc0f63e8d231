// Stand-in for the app store's billing client (stubs/, see README): the store is not rebuilt.
// It answers unpaid: a billing flow ends in USER_CANCELED and no purchase is owned, unless a test
// calls payNextFlow(). Callbacks come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;
  }

  public static final class SkuType {
    public static final String INAPP = "inapp";
  }

  public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
  }

  public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
  }

  public static final class PurchasesResult {
    private final List<Purchase> purchasesList;

    PurchasesResult(List<Purchase> purchasesList) {
      this.purchasesList = purchasesList;
    }

    public List<Purchase> getPurchasesList() {
      return purchasesList;
    }
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder enablePendingPurchases() {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * This build accepts a missing listener and ignores enablePendingPurchases, whereas the
     * library's build throws when no purchases listener is set.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  private static boolean nextFlowPaid = false;

  /** Only for tests: the next billing flow ends in a purchase instead of USER_CANCELED. */
  public static void payNextFlow() {
    nextFlowPaid = true;
  }

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final PurchasesUpdatedListener listener;
  private boolean ready = false;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(BillingClientStateListener stateListener) {
    mainHandler.post(() -> {
      ready = true;
      stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    });
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Every requested id comes back as details holding only that id, whatever the type. The library
   * returns only products the store knows, with their price and title.
   */
  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    List<SkuDetails> skuDetailsList = new ArrayList<>();
    for (String sku : params.getSkusList()) {
      skuDetailsList.add(new SkuDetails(sku));
    }
    mainHandler.post(() -> responseListener.onSkuDetailsResponse(
        new BillingResult(BillingResponseCode.OK), skuDetailsList));
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    boolean paid = nextFlowPaid;
    nextFlowPaid = false;
    mainHandler.post(() -> {
      if (paid) {
        Purchase purchase = new Purchase("token-" + params.getSkuDetails().getSku());
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
            Collections.singletonList(purchase));
      } else {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
      }
    });
    return new BillingResult(BillingResponseCode.OK);
  }

  public PurchasesResult queryPurchases(String skuType) {
    return new PurchasesResult(new ArrayList<>());
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params,
      AcknowledgePurchaseResponseListener responseListener) {
    mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(
        new BillingResult(BillingResponseCode.OK)));
  }
}
