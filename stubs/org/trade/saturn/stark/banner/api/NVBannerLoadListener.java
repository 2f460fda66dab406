package org.trade.saturn.stark.banner.api;

import org.trade.saturn.stark.core.api.AdError;

/** Stand-in for the ad SDK's banner load listener. */
public interface NVBannerLoadListener {
    void onBannerFailed(AdError adError);

    void onBannerLoaded();
}
