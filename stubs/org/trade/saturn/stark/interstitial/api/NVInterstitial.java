/*
 * Both Activity arguments, to the constructor and to load, go unused; load answers synchronously,
 * and show builds a new full-screen dialog on every call, its label carrying the type in
 * parentheses when one is set.
 */
package org.trade.saturn.stark.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.trade.saturn.stark.core.api.AdError;
import org.trade.saturn.stark.core.api.CacheAdInfo;

/**
 * Plain stand-in for the ad SDK's interstitial (the ad service is not served here). A load with an
 * empty unit id fails; any other id is ready, and show opens a full-screen placeholder dialog with
 * a close button.
 */
public class NVInterstitial {
    private final String unitId;
    private String type;
    private boolean ready;
    private NVInterstitialLoadListener loadListener;
    private NVInterstitialExEventListener eventListener;

    public NVInterstitial(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialType(String type) {
        this.type = type;
    }

    public void setInterstitialLoadListener(NVInterstitialLoadListener listener) {
        loadListener = listener;
    }

    public void setInterstitialEventListener(NVInterstitialExEventListener listener) {
        eventListener = listener;
    }

    public void load(Activity activity) {
        ready = !TextUtils.isEmpty(unitId);
        if (loadListener == null) return;
        if (ready) {
            loadListener.onInterstitialAdLoaded();
        } else {
            loadListener.onInterstitialAdLoadFail(new AdError());
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.rgb(56, 142, 60));
        TextView text = new TextView(activity);
        text.setText(type == null ? "Ad" : "Ad (" + type + ")");
        text.setTextColor(Color.WHITE);
        content.addView(text);
        content.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onInterstitialAdClicked(new CacheAdInfo());
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            if (eventListener != null) eventListener.onInterstitialAdClose(new CacheAdInfo());
        });
        content.addView(close);
        dialog.setContentView(content);
        dialog.show();
        if (eventListener != null) eventListener.onInterstitialAdShow(new CacheAdInfo());
    }
}
