// Stand-in for Google Mobile Ads' AdListener: callbacks of an ad view; no ad service calls them here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
