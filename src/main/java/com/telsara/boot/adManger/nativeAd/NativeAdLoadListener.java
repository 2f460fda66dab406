/*
 * Receives a native ad load's result: its data, or the failure message.
 */
package com.telsara.boot.adManger.nativeAd;

import com.miui.zeus.mimo.sdk.NativeAdData;

public interface NativeAdLoadListener {
    void onSelfRenderingAdLoaded(NativeAdData nativeAdData);
    void onSelfRenderingAdLoadFail(String errorInfo);
}
