/*
 * Adds a height-50 Audience Network banner for the Custom.facebook_Banner placement to the given
 * container, then starts loading it.
 */
package com.dradetor.backgroundremover;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BannerAdsOptimization {

    public static void BannerAdd(Context context, RelativeLayout adContainer) {
        AdView adView = new AdView(context, Custom.facebook_Banner, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
