// Stand-in for Google Mobile Ads' AdView: there is no ad service here, so the view stays empty and no ad loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** No ad service answers here: nothing is loaded and the listener is not told of an ad. */
    public void loadAd(AdRequest request) {
    }
}
