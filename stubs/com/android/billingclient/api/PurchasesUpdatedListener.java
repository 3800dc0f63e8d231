// Stand-in for the app store's billing client (stubs/, see README): the store is not rebuilt.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  // purchases is null when the flow bought nothing.
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
