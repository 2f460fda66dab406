package com.telsara.boot.callback;

/**
 * Handed in by the game to SplashManager.loadSplash.
 */
public interface SplashCallBack {
    /**
     * 开屏广告是否加载成功
     */
    void isLoadSucceed(boolean isSucceed);
}
