/*
 * Stand-in for the ad service's banner (not rebuilt here): it stays hidden until loadAd, whose
 * load completes later on the main looper and shows a plain "Ad" placeholder.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
                setGravity(Gravity.CENTER);
                setPadding(0, 24, 0, 24);
                setBackgroundColor(Color.rgb(255, 245, 157));
                setTextColor(Color.rgb(33, 33, 33));
                setVisibility(View.VISIBLE);
            }
        });
    }
}
