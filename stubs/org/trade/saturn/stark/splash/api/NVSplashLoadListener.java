package org.trade.saturn.stark.splash.api;

import org.trade.saturn.stark.core.api.AdError;

/** Stand-in for the ad SDK's splash load listener. */
public interface NVSplashLoadListener {
    void onAdLoaded();

    void onNoAdError(AdError adError);
}
