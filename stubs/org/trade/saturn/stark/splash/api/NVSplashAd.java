package org.trade.saturn.stark.splash.api;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.trade.saturn.stark.core.api.AdError;
import org.trade.saturn.stark.core.api.CacheAdInfo;

/**
 * Plain stand-in for the ad SDK's splash ad (the ad service is not served here). A load with an
 * empty unit id fails; any other id is ready, and show lays a full-screen placeholder with the
 * title, the description and a skip button over the activity.
 */
public class NVSplashAd {
    private final String unitId;
    private final NVSplashLoadListener loadListener;
    private String title;
    private String description;
    private boolean ready;
    private NVSplashEventListener eventListener;

    public NVSplashAd(Activity activity, String unitId, NVSplashLoadListener loadListener) {
        this.unitId = unitId;
        this.loadListener = loadListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSplashEventListener(NVSplashEventListener listener) {
        eventListener = listener;
    }

    public void loadAd() {
        ready = !TextUtils.isEmpty(unitId);
        if (loadListener == null) return;
        if (ready) {
            loadListener.onAdLoaded();
        } else {
            loadListener.onNoAdError(new AdError());
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final LinearLayout splash = new LinearLayout(activity);
        splash.setOrientation(LinearLayout.VERTICAL);
        splash.setGravity(Gravity.CENTER);
        splash.setBackgroundColor(Color.rgb(123, 31, 162));
        for (String line : new String[]{title, description}) {
            TextView text = new TextView(activity);
            text.setText(line);
            text.setTextColor(Color.WHITE);
            splash.addView(text);
        }
        splash.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClick(new CacheAdInfo());
        });
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            decor.removeView(splash);
            if (eventListener != null) eventListener.onAdDismiss(new CacheAdInfo());
        });
        splash.addView(skip);
        decor.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (eventListener != null) eventListener.onAdShow(new CacheAdInfo());
    }
}
