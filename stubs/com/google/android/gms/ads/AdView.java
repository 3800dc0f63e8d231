// Stand-in for the ad SDK (stubs/, see README): the ad service is not rebuilt.
// A loaded banner is a plain labelled box of its AdSize, in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
  private AdSize adSize;
  private String adUnitId;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(AdRequest request) {
    float density = getResources().getDisplayMetrics().density;
    setMinimumHeight((int) (adSize.getHeight() * density));
    setGravity(Gravity.CENTER);
    setBackgroundColor(Color.LTGRAY);
    setTextColor(Color.BLACK);
    setText("Ad");
  }
}
