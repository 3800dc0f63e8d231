// Stand-in for the app store's billing client (stubs/, see README): the store is not rebuilt.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    public Builder setPurchaseToken(String purchaseToken) {
      return this;
    }

    public AcknowledgePurchaseParams build() {
      return new AcknowledgePurchaseParams();
    }
  }
}
