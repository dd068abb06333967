// Stand-in for the Google Mobile Ads SDK's banner view: a plain view that layouts can hold;
// loading an ad shows nothing, as no ad service can be reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, unlike the SDK's AdView, which requests and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
