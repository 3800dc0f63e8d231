// Stand-in for the app store's billing client (stubs/, see README): the store is not rebuilt.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
