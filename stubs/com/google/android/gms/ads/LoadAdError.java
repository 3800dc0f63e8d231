// Stand-in for the ad SDK (stubs/, see README): the ad service is not rebuilt.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(String message) {
    super(message);
  }
}
