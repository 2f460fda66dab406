/*
 * Holds one interstitial ad for the process and shows it as soon as the SDK reports that it has
 * loaded. The first loadInterstitial tells an InterstitialCallBack both when loading fails and
 * when the shown ad closes, so the caller goes on in either case. The second loadInterstitial
 * picks a video or normal interstitial type and, when the ad closes, drops the reference through
 * closeInterstitial. Each load replaces the held ad, so showInterstitial and closeInterstitial act
 * on whichever ad the field holds at that moment.
 */
package com.telsara.boot.adManger;

import android.app.Activity;

import com.telsara.boot.callback.InterstitialCallBack;

import org.trade.saturn.stark.core.api.AdError;
import org.trade.saturn.stark.core.api.CacheAdInfo;
import org.trade.saturn.stark.interstitial.api.NVInterstitial;
import org.trade.saturn.stark.interstitial.api.NVInterstitialExEventListener;
import org.trade.saturn.stark.interstitial.api.NVInterstitialLoadListener;

public class InterstitialManager {

    private NVInterstitial      interstitial;
    private static volatile InterstitialManager instance;

    private InterstitialManager() {
    }

    /**
     * Uses the same double-checked locking as the other managers: the field is volatile and the
     * lock is taken only while the first instance is created.
     */
    public static InterstitialManager getInstance() {
        // 单例模式
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitial(final Activity activity, String interstitialId,final InterstitialCallBack callBack) {
        if (interstitial != null) {
            interstitial = null;
        }
        // Replacing the field means later show and close calls reach only the new ad.
        interstitial = new NVInterstitial(activity,interstitialId);
        // 加载回调
        interstitial.setInterstitialLoadListener(new NVInterstitialLoadListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // showInterstitial reads the field rather than this ad. If another load has
                // replaced the ad in the meantime, the newer ad is shown when it is ready.
                showInterstitial(activity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Load failure and close both end in callBack(), so the caller continues whether
                // or not an ad was seen. A null callBack is skipped.
                if (callBack != null) {
                    callBack.callBack();
                }
            }
        });
        // 广告交互回调
        interstitial.setInterstitialEventListener(new NVInterstitialExEventListener() {
            @Override
            public void onInterstitialAdClicked(CacheAdInfo cacheAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(CacheAdInfo cacheAdInfo) {
            }

            @Override
            public void onInterstitialAdClose(CacheAdInfo cacheAdInfo) {
                if (callBack != null) {
                    callBack.callBack();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(CacheAdInfo cacheAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(CacheAdInfo cacheAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(CacheAdInfo cacheAdInfo, boolean b) {
            }
        });
        // 加载广告
        interstitial.load(activity);

    }


    /**
     * 加载插屏广告
     */
    public void loadInterstitial(final Activity activity,String interstitialId, Boolean isOpen) {
        if (interstitial != null) {
            interstitial = null;
        }
        interstitial  = new NVInterstitial(activity,interstitialId);
        // isOpen must not be null, because the if unboxes it and a null value throws
        // NullPointerException. true selects the video type and false the normal type.
        if (isOpen) {
            interstitial.setInterstitialType("interstitial_video");
        } else {
            interstitial.setInterstitialType("interstitial_normal");
        }
        // 加载回调
        interstitial.setInterstitialLoadListener(new NVInterstitialLoadListener() {
            @Override
            public void onInterstitialAdLoaded() {
                showInterstitial(activity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
            }
        });
        // 广告交互回调
        interstitial.setInterstitialEventListener(new NVInterstitialExEventListener() {
            @Override
            public void onInterstitialAdClicked(CacheAdInfo cacheAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(CacheAdInfo cacheAdInfo) {
            }

            @Override
            public void onInterstitialAdClose(CacheAdInfo cacheAdInfo) {
                // Clearing the field makes later showInterstitial calls do nothing until the next
                // load.
                closeInterstitial();
            }

            @Override
            public void onInterstitialAdVideoStart(CacheAdInfo cacheAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(CacheAdInfo cacheAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(CacheAdInfo cacheAdInfo, boolean b) {
            }
        });
        // 加载广告
        interstitial.load(activity);
    }

    /**
     * 展示插屏广告
     */
    public void showInterstitial(Activity activity) {
        // If the ad is missing or not ready, the call does nothing and nothing is retried.
        if (interstitial != null && interstitial.isAdReady()) {
            interstitial.show(activity);
        }
    }


    /**
     * 关闭插屏广告
     */
    public void closeInterstitial() {
        // Only drops the reference; no method is called on the ad.
        if (interstitial != null) {
            interstitial = null;
        }
    }

}
