/*
 * Answers each load synchronously before returning, and registerAdView makes the whole view
 * clickable, with destroy silencing later clicks.
 */
package com.miui.zeus.mimo.sdk;

import android.view.View;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Plain stand-in for the Xiaomi native ad SDK (the ad service is not served here). It serves the
 * ads listed in mimo_ads.properties beside it; an id not listed there fails to load.
 */
public class NativeAd {
    private static final int ERROR_NO_AD = 404;

    private static final Properties ADS = new Properties();

    static {
        try (Reader reader = new InputStreamReader(
                NativeAd.class.getResourceAsStream("mimo_ads.properties"), StandardCharsets.UTF_8)) {
            ADS.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private NativeAdInteractionListener interactionListener;

    public void load(String adId, NativeAdLoadListener listener) {
        if (ADS.getProperty(adId + ".title") == null) {
            listener.onAdLoadFailed(ERROR_NO_AD, "no ad for id " + adId);
        } else {
            listener.onAdLoadSuccess(new NativeAdData(ADS, adId));
        }
    }

    public void registerAdView(View view, NativeAdInteractionListener listener) {
        interactionListener = listener;
        view.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClick();
        });
        listener.onAdShow();
    }

    public void destroy() {
        interactionListener = null;
    }

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData nativeAdData);

        void onAdLoadFailed(int errorCode, String errorMessage);
    }

    public interface NativeAdInteractionListener {
        void onAdClick();

        void onAdShow();
    }
}
