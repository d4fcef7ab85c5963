// Stand-in for Audience Network's InterstitialAd: no ad is served here, so each load answers onError.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError());
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Shows nothing, unlike Audience Network, which displays the loaded ad.
     */
    public void show() {
    }
}
