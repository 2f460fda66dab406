/*
 * NVInterstitial here invokes only the show, click and close callbacks.
 */
package org.trade.saturn.stark.interstitial.api;

import org.trade.saturn.stark.core.api.AdError;
import org.trade.saturn.stark.core.api.CacheAdInfo;

/** Stand-in for the ad SDK's interstitial event listener. */
public interface NVInterstitialExEventListener {
    void onInterstitialAdClicked(CacheAdInfo cacheAdInfo);

    void onInterstitialAdShow(CacheAdInfo cacheAdInfo);

    void onInterstitialAdClose(CacheAdInfo cacheAdInfo);

    void onInterstitialAdVideoStart(CacheAdInfo cacheAdInfo);

    void onInterstitialAdVideoEnd(CacheAdInfo cacheAdInfo);

    void onInterstitialAdVideoError(AdError adError);

    void onDeeplinkCallback(CacheAdInfo cacheAdInfo, boolean b);
}
