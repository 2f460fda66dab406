package org.trade.saturn.stark.splash.api;

import org.trade.saturn.stark.core.api.CacheAdInfo;

/** Stand-in for the ad SDK's splash event listener. */
public interface NVSplashEventListener {
    void onAdShow(CacheAdInfo entity);

    void onAdClick(CacheAdInfo entity);

    void onAdDismiss(CacheAdInfo entity);
}
