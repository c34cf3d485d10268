// Stand-in for Google Mobile Ads' banner AdView, which no registry here serves: a plain grey bar
// that layouts can hold, reading "Ad" once a request has been loaded. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
    }

    /**
     * Only sets the text; the real AdView requests an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
