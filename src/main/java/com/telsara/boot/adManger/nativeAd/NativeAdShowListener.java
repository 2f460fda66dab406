/*
 * Callbacks for a shown native ad: impression, click, and close by tap or timer.
 */
package com.telsara.boot.adManger.nativeAd;

public interface NativeAdShowListener {
    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 广告点击
     */
    void onAdClicked();

    /**
     * 广告关闭
     */
    void onClose();
}
