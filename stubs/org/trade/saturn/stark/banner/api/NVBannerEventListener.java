package org.trade.saturn.stark.banner.api;

import org.trade.saturn.stark.core.api.CacheAdInfo;

/** Stand-in for the ad SDK's banner event listener. */
public interface NVBannerEventListener {
    void onBannerShow(CacheAdInfo cacheAdInfo);

    void onBannerClicked(CacheAdInfo cacheAdInfo);

    void onBannerClose(CacheAdInfo cacheAdInfo);
}
