/*
 * Keeps one banner ad for the whole process. loadBanner destroys any previous banner, adds a new
 * SDK banner view over the activity's window at the top or bottom, and starts loading it. When the
 * SDK closes the banner, the caller's BannerCallBack is told. closeBanner destroys the banner,
 * clears the caller's Handler and, a minute later on a worker thread, sends TIMING_MESSAGE to that
 * Handler so the caller can react. onlyCloseBanner destroys the banner without scheduling
 * anything.
 */
package com.telsara.boot.adManger;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telsara.boot.callback.BannerCallBack;
import com.telsara.boot.util.CommUtils;
import com.telsara.boot.util.NotchUtil;
import com.xyz.network.task.TaskManager;
import com.xyz.network.task.Worker;

import org.trade.saturn.stark.banner.api.NVBannerEventListener;
import org.trade.saturn.stark.banner.api.NVBannerLoadListener;
import org.trade.saturn.stark.banner.api.NVBannerView;
import org.trade.saturn.stark.core.api.AdError;
import org.trade.saturn.stark.core.api.CacheAdInfo;

public class BannerManager {
    private NVBannerView        bannerView ;
    private FrameLayout         frameLayout;
    /**
     * Incremented by each closeBanner call. It is volatile so the sleeping worker reads the newest
     * value when it wakes.
     */
    private volatile int        closeCount;
    private static volatile BannerManager instance;

    private static final int TIMING_MESSAGE = 100012;
    /**
     * These are the bannerScreen values for loadBanner. Any value other than TOP puts the banner
     * at the bottom.
     */
    private static final int TOP = 0;
    private static final int BOTTOM = 1;
    private static final String IS_PREPARE_BANNER = "is_prepare_banner";
    private static final String IS_OPEN_BANNER = "is_open_banner";

    private BannerManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the lock lets only one thread construct it.
     */
    public static BannerManager getInstance() {
        // 单例模式
        if (instance == null) {
            synchronized (BannerManager.class) {
                if (instance == null) {
                    instance = new BannerManager();
                }
            }
        }
        return instance;
    }

    // 加载banner
    public void  loadBanner(final Activity activity,final int bannerScreen,String bannerId,final BannerCallBack bannerCallBack){

        // Only one banner is kept at a time, so a previous view is destroyed before a new one is
        // made.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        if (bannerView == null) {
            bannerView = new NVBannerView(activity);
            // Adding to the window's decor view lays the banner over the whole window content. It
            // spans the full width and takes only the height it needs.
            frameLayout = (FrameLayout) activity.getWindow().getDecorView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            if (bannerScreen == TOP) {
                // On a notched screen, a top banner gets a top margin equal to the status bar
                // height.
                if (NotchUtil.getScreenType(activity)) {
                    // 显示在布局的最上面需要考虑刘海屏
                    params.setMargins(0, CommUtils.getStatusBarHeight(activity), 0, 0);
                }
                params.gravity = Gravity.TOP;
            } else {
                params.gravity = Gravity.BOTTOM;
            }
            frameLayout.addView(bannerView, params);
            bannerView.setUnitId(bannerId); // banner点位ID
            bannerView.setBannerLoadListener(new NVBannerLoadListener() {
                @Override
                public void onBannerFailed(AdError adError) {
                }

                @Override
                public void onBannerLoaded() {

                }
            });
            bannerView.setBannerEventListener(new NVBannerEventListener() {
                @Override
                public void onBannerShow(CacheAdInfo cacheAdInfo) {
                }

                @Override
                public void onBannerClicked(CacheAdInfo cacheAdInfo) {

                }

                @Override
                public void onBannerClose(CacheAdInfo cacheAdInfo) {
                    // bannerCallBack is used without a null check, so a caller must pass one
                    // whenever the SDK may close the banner.
                    bannerCallBack.isCloseBanner(true);
                }
            });

            // Both listeners are set before the load starts, so they are in place for its events.
            bannerView.loadAd();
        }

    }

    /**
     * 关闭banner
     */
    public void closeBanner(Handler mHandler) {
        if (mHandler != null) {
            // Removing every callback and message drops a TIMING_MESSAGE that an earlier timer has
            // already queued. A timer that is still sleeping is handled by the closeCount check.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        // A worker thread sleeps 60 000 ms and then sends TIMING_MESSAGE, unless a later close has
        // started its own minute in the meantime.
        final int close = ++closeCount;
        TaskManager.getInstance().run(new Worker() {
            @Override
            public void work() {
                try {
                    Thread.sleep(60*1000);
                    if (mHandler != null && close == closeCount) {
                        mHandler.sendEmptyMessage(TIMING_MESSAGE);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the wait without sending the message.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Destroys the banner but leaves the Handler and closeCount alone. No new timed message is
     * scheduled, and a timer already running still fires.
     */
    public void onlyCloseBanner() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }


    public void showBanner() {

    }
}
