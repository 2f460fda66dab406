/*
 * Loads a splash ad and shows it as soon as it is ready. The five-argument loadSplash also moves
 * the user on. If loading fails it goes to MainActivity. After the shown ad is dismissed it goes
 * to goalActivity when isAgree is true, or to MainActivity otherwise. It finishes the current
 * activity each time, and a SplashCallBack learns whether the load succeeded. The two-argument
 * loadSplash only shows the ad and opens no other activity.
 */
package com.telsara.boot.adManger;

import android.app.Activity;
import android.content.Intent;

import com.android.boot.faker.MainActivity;
import com.telsara.boot.callback.SplashCallBack;

import org.trade.saturn.stark.core.api.AdError;
import org.trade.saturn.stark.core.api.CacheAdInfo;
import org.trade.saturn.stark.splash.api.NVSplashAd;
import org.trade.saturn.stark.splash.api.NVSplashEventListener;
import org.trade.saturn.stark.splash.api.NVSplashLoadListener;

public class SplashManager {

    private static volatile SplashManager instance;

    private NVSplashAd splashAd;

    private SplashManager() {
    }

    public static SplashManager getInstance() {
        // 单例模式
        if (instance == null) {
            synchronized (SplashManager.class) {
                if (instance == null) {
                    instance = new SplashManager();
                }
            }
        }
        return instance;
    }


    /**
     * isAgree is unboxed in onAdDismiss, so it must not be null by the time the ad is dismissed.
     */
    public void loadSplash(final Boolean isAgree, String SplashId, final Activity mActivity, final Class<?> goalActivity,final SplashCallBack callBack) {
        if (splashAd != null) {
            splashAd = null;
        }
        splashAd = new NVSplashAd(mActivity, SplashId, new NVSplashLoadListener() {
            @Override
            public void onAdLoaded() {
                //开屏广告加载请求成功回调，如需关闭开屏可在此处理
                if (callBack != null) {
                    callBack.isLoadSucceed(true);
                }
                // showSplash checks the current field, so if a newer loadSplash call has replaced
                // the ad, the newer ad is shown when ready.
                showSplash(mActivity); // 展示开屏
            }
            @Override
            public void onNoAdError(AdError adError) {
                //开屏广告加载请求失败回调，如需关闭开屏可在此处理
                if (callBack != null) {
                    callBack.isLoadSucceed(false);
                }
                // With no ad, navigation happens at once, right after the SplashCallBack is told
                // false.
                goUnityMain(mActivity);
            }
        });
        // 设置开屏点击跳过样式的标题(标题)文案
        splashAd.setTitle("狂暴飞车");
        // 设置开屏点击跳过样式的描述文案
        splashAd.setDescription("有创意的好游戏");
        //设置开屏接口回调
        splashAd.setSplashEventListener(new NVSplashEventListener() {
            @Override
            public void onAdShow(CacheAdInfo entity) {
            }

            @Override
            public void onAdClick(CacheAdInfo entity) {
            }

            @Override
            public void onAdDismiss(CacheAdInfo entity) {
                // Example: isAgree true opens goalActivity; isAgree false opens MainActivity,
                // whatever goalActivity is.
                if (isAgree) {
                    goUnityActivity(mActivity, goalActivity);
                } else {
                    goUnityMain(mActivity);
                }
            }
        });

        splashAd.loadAd();
    }

    /**
     * Has no callback and no target activity, so the current activity stays in place whether the
     * ad loads, fails or is dismissed.
     */
    public void loadSplash(String SplashId, final Activity mActivity) {
        if (splashAd != null) {
            splashAd = null;
        }
        splashAd = new NVSplashAd(mActivity, SplashId, new NVSplashLoadListener() {
            @Override
            public void onAdLoaded() {
                //开屏广告加载请求成功回调，如需关闭开屏可在此处理 加载成功
                showSplash(mActivity); // 展示开屏
            }
            @Override
            public void onNoAdError(AdError adError) {
                //开屏广告加载请求失败回调，如需关闭开屏可在此处理

            }
        });
        // 设置开屏点击跳过样式的标题(标题)文案
        splashAd.setTitle("狂暴飞车");
        // 设置开屏点击跳过样式的描述文案
        splashAd.setDescription("有创意的好游戏");
        //设置开屏接口回调
        splashAd.setSplashEventListener(new NVSplashEventListener() {
            @Override
            public void onAdShow(CacheAdInfo entity) {
            }

            @Override
            public void onAdClick(CacheAdInfo entity) {
            }

            @Override
            public void onAdDismiss(CacheAdInfo entity) {

            }
        });

        splashAd.loadAd();
    }



    public void showSplash(Activity activity) {
        if (splashAd != null && splashAd.isAdReady()) {
            splashAd.show(activity);
        }
    }

    private void goUnityActivity(Activity mActivity, Class<?> goalActivity) {
        // Starting the next activity and then finishing this one removes the splash activity from
        // the back stack, so Back does not return to it.
        mActivity.startActivity(new Intent(mActivity, goalActivity));
        mActivity.finish();
    }

    private void goUnityMain(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        mActivity.finish();
    }

}
