// Stand-in for the app store's billing client (stubs/, see README): the store is not rebuilt.
// A purchase the store has just made: purchased and not yet acknowledged.
package com.android.billingclient.api;

public class Purchase {

  public static final class PurchaseState {
    public static final int PURCHASED = 1;
  }

  private final String purchaseToken;

  public Purchase(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  public int getPurchaseState() {
    return PurchaseState.PURCHASED;
  }

  public boolean isAcknowledged() {
    return false;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }
}
