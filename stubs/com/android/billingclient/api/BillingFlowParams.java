// Stand-in for the app store's billing client (stubs/, see README): the store is not rebuilt.
package com.android.billingclient.api;

public class BillingFlowParams {
  private final SkuDetails skuDetails;

  private BillingFlowParams(SkuDetails skuDetails) {
    this.skuDetails = skuDetails;
  }

  public SkuDetails getSkuDetails() {
    return skuDetails;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private SkuDetails skuDetails;

    public Builder setSkuDetails(SkuDetails skuDetails) {
      this.skuDetails = skuDetails;
      return this;
    }

    public BillingFlowParams build() {
      return new BillingFlowParams(skuDetails);
    }
  }
}
