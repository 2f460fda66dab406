package com.telsara.boot.callback;

/**
 * Handed in by the game to InterstitialManager.loadInterstitial; called when the ad closes or
 * fails to load.
 */
public interface InterstitialCallBack {
    void callBack();
}
