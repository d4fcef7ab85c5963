// Stand-in for Audience Network's banner: no ad is served here, so it stays an empty layout.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        // Placement id and size are ignored.
        super(context);
    }

    public void loadAd() {
    }
}
