// Stand-in for the ad SDK (stubs/, see README): the ad service is not rebuilt.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdShowedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdDismissedFullScreenContent() {}
}
