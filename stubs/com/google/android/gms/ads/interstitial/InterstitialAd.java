// Stand-in for the Google Mobile Ads SDK's interstitial ad: no ad service can be reached here,
// so every load fails and no ad is ever handed out to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        // Fails at once on the calling thread; the SDK reports the result asynchronously.
        callback.onAdFailedToLoad(new LoadAdError("No ad to serve: the ad service is a stand-in"));
    }

    public abstract void show(Activity activity);
}
