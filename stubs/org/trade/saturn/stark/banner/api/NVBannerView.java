/*
 * loadAd reports success synchronously, then appends a new strip on each call; Close removes only
 * the strip, so the view stays attached but empty, while destroy detaches the view itself.
 */
package org.trade.saturn.stark.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.trade.saturn.stark.core.api.AdError;
import org.trade.saturn.stark.core.api.CacheAdInfo;

/**
 * Plain stand-in for the ad SDK's banner view (the ad service is not served here). A load with an
 * empty unit id fails; any other id fills the view with a placeholder strip and a close button.
 */
public class NVBannerView extends FrameLayout {
    private String unitId;
    private NVBannerLoadListener loadListener;
    private NVBannerEventListener eventListener;

    public NVBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerLoadListener(NVBannerLoadListener listener) {
        loadListener = listener;
    }

    public void setBannerEventListener(NVBannerEventListener listener) {
        eventListener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(unitId)) {
            if (loadListener != null) loadListener.onBannerFailed(new AdError());
            return;
        }
        if (loadListener != null) loadListener.onBannerLoaded();
        final LinearLayout strip = new LinearLayout(getContext());
        strip.setBackgroundColor(Color.rgb(25, 118, 210));
        TextView text = new TextView(getContext());
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        strip.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        strip.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onBannerClicked(new CacheAdInfo());
        });
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(v -> {
            removeView(strip);
            if (eventListener != null) eventListener.onBannerClose(new CacheAdInfo());
        });
        strip.addView(close);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (eventListener != null) eventListener.onBannerShow(new CacheAdInfo());
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
