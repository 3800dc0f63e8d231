// Stand-in for the ad SDK (stubs/, see README): the ad service is not rebuilt.
package com.google.android.gms.ads;

public class AdSize {
  public static final AdSize BANNER = new AdSize(50);

  private final int height;

  public AdSize(int height) {
    this.height = height;
  }

  public int getHeight() {
    return height;
  }
}
