/*
 * Stand-in for the ad service's banner view, which is not rebuilt here: it fetches no ad. main.xml
 * inflates it, and loadAd shows a plain placeholder banner in its place.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Subclasses TextView, unlike the real banner view, which is a layout.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
