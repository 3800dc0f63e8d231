// Stand-in for the app store's billing client (stubs/, see README): the store is not rebuilt.
package com.android.billingclient.api;

public class BillingResult {
  private final int responseCode;

  public BillingResult(int responseCode) {
    this.responseCode = responseCode;
  }

  public int getResponseCode() {
    return responseCode;
  }
}
