package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adconfig.BannerRequest;

import com.google.android.gms.internal.ads.BannerListener;

/**
 * Ad service stand-in: a banner view that shows a plain placeholder once a banner is requested.
 * No ad is fetched.
 */
public class AdView extends FrameLayout {
    public final TextView placeholder;
    public BannerListener listener;
    public boolean paused, destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Requests a banner: the placeholder shows in its place.
    public void loadAd(BannerRequest request) {
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setText("AD");
    }

    public void setAdListener(BannerListener listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
