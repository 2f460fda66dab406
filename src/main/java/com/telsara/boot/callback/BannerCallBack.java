package com.telsara.boot.callback;

/**
 * Handed in by the game to BannerManager.loadBanner.
 */
public interface BannerCallBack {
    /**
     * banner被关闭
     */
    void isCloseBanner(boolean isClose);
}
