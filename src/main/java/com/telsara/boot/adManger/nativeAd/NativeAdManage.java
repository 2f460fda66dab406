/*
 * Wraps one native ad unit, adId, for ads the app renders itself. loadNativeAd fetches ad data and
 * passes it to a NativeAdLoadListener. showAd inflates a caller's layout, fills whichever known
 * views it contains from that data, puts the layout in the container, and registers the container
 * with the SDK so clicks and impressions reach a NativeAdShowListener. A main-thread handler runs
 * a 4-second auto-close when the layout has a skip text. putNativeAdData and getNativeAdData store
 * and return loaded data, but track only the most recent key. destroy cancels the timer and
 * destroys the SDK ad.
 */
package com.telsara.boot.adManger.nativeAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdkUtils;
import com.ironsource.sdk.utils.Logger;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.my.own.ttt.mi.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.trade.saturn.stark.nativead.api.NVNativeImageView;

public class NativeAdManage {
    private static final String TAG = NativeAdManage.class.getSimpleName();

    /**
     * 广告位id
     */
    private final String adId;

    /**
     * Key from the latest successful putNativeAdData call. getNativeAdData and removeNativeAdData
     * act only on this key.
     */
    private String mBeanKey;

    /**
     * Created in the constructor; loadNativeAd creates it again only when it is null.
     */
    private NativeAd mNativeAd;

    private final Map<String, NativeAdData> mNativeAdDataMap = new HashMap<>();

    private NativeAdLoadListener mNativeAdLoadListener;

    /**
     * Listener from the latest showAd. The close taps, the timer and the SDK callbacks read this
     * field when they fire, so after a new showAd they report to the new listener.
     */
    private NativeAdShowListener mNativeAdShowListener;

    /**
     * Bound to the main looper, so the skip timer runs on the UI thread.
     * removeCallbacksAndMessages(null) cancels every pending skip at once.
     */
    private final Handler mSkipHandler = new Handler(Looper.getMainLooper());

    public NativeAdManage(String adId) {
        this.adId = adId;
        this.init();
    }

    private void init() {
        mNativeAd = new NativeAd();
    }

    /**
     * 加载广告
     */
    public void loadNativeAd(NativeAdLoadListener nativeAdLoadListener) {
        if (mNativeAd == null) {
            init();
        }
        // Each load reports to the listener that it was given, even while an earlier one is pending.
        this.mNativeAdLoadListener = nativeAdLoadListener;
        mNativeAd.load(adId, new NativeAd.NativeAdLoadListener() {

            @Override
            public void onAdLoadSuccess(NativeAdData nativeAdData) {
                // Null data is dropped silently: the listener gets neither a loaded nor a failed
                // call.
                if (nativeAdData == null) {
                    return;
                }
                if (nativeAdLoadListener != null) {
                    nativeAdLoadListener.onSelfRenderingAdLoaded(nativeAdData);
                }
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String info = "广告标题:" + nativeAdData.getTitle() + "\n"
                                + "广告描述:" + nativeAdData.getDesc() + "\n"
                                + "广告主图:" + nativeAdData.getImageList() + "\n"
                                + "广告标识:" + nativeAdData.getAdMark() + "\n"
                                + "操作按钮文案:" + nativeAdData.getButtonText() + "\n"
                                + "广告图标:" + nativeAdData.getIconUrl() + "\n"
                                + "视频地址:" + nativeAdData.getVideoUrl() + "\n"
                                + "广告类别:" + nativeAdData.getAdStyle() + getAdStyleName(nativeAdData.getAdStyle()) + "\n"
                                + "广告类型:" + nativeAdData.getAdType() + getAdTypeName(nativeAdData.getAdType()) + "\n";
                    }
                });
            }

            @Override
            public void onAdLoadFailed(int loadCode, String loadMessage) {
                if (nativeAdLoadListener != null) {
                    // Only the message reaches the listener; loadCode is not passed on.
                    nativeAdLoadListener.onSelfRenderingAdLoadFail(loadMessage);
                }
            }
        });
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        // Cancels a pending auto-close so that onClose cannot fire after destroy.
        mSkipHandler.removeCallbacksAndMessages(null);
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
    }


    public void showAd(final Activity mActivity, RelativeLayout adContainer, int layoutId, NativeAdData nativeAdData,NativeAdShowListener nativeAdShowListener) {
        // Returns quietly when the SDK object, the data or the container is missing, so no
        // listener is stored and no timer starts.
        if (mNativeAd == null || nativeAdData == null || adContainer == null) return;
        this.mNativeAdShowListener = nativeAdShowListener;
        // Cancels any auto-close left from a previous showAd, so at most one 4000 ms timer is
        // pending.
        mSkipHandler.removeCallbacksAndMessages(null);
        // Inflating with attachToRoot false uses the container only for layout params; the view is
        // added further down, after the old views are removed.
        View customLayoutView = LayoutInflater.from(mActivity).inflate(layoutId, adContainer, false);
        // Each view is optional. findViewById returns null when the layout lacks that id, and
        // every use below checks for null.
        ImageView close = customLayoutView.findViewById(R.id.ad_close); // 关闭按钮
        TextView textClose = customLayoutView.findViewById(R.id.ad_text_close); // 关闭按钮
        TextView title = customLayoutView.findViewById(R.id.ad_title); // 广告标题
        NVNativeImageView adSubject = customLayoutView.findViewById(R.id.iv_ad_subject); // 广告主体
        TextView adLabel = customLayoutView.findViewById(R.id.iv_ad_label);
        TextView desc = customLayoutView.findViewById(R.id.ad_desc); // 广告描述
        Button clickBtn = customLayoutView.findViewById(R.id.ad_click_btn);

        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling first stops the timer from reporting a second onClose after this
                    // tap.
                    mSkipHandler.removeCallbacksAndMessages(null);
                    if (mNativeAdShowListener != null) {
                        mNativeAdShowListener.onClose();
                    }
                }
            });
        }

        if (textClose != null) {
            textClose.setText("跳过");

            // If the layout has the skip text, onClose fires 4000 ms after showing. A tap on either
            // close view, the next show and destroy cancel the timer.
            mSkipHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mNativeAdShowListener != null) {
                        mNativeAdShowListener.onClose();
                    }
                }
            },4000);

            textClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSkipHandler.removeCallbacksAndMessages(null);
                    if (mNativeAdShowListener != null) {
                        mNativeAdShowListener.onClose();
                    }
                }
            });
        }


        if (adSubject != null) {
            // Only the first image URL is shown. A null or empty list, or an empty first URL,
            // leaves the view untouched.
            List<String> imageUrls = nativeAdData.getImageList();
            if (imageUrls != null && !imageUrls.isEmpty() ){
                String url = imageUrls.get(0);
                if (!TextUtils.isEmpty(url)) {
                    adSubject.setImage(url);
                }
            }

        }

        if (adLabel != null) {
            adLabel.setText(nativeAdData.getAdMark());
        }

        if (desc != null) {
            desc.setText(nativeAdData.getDesc());
        }

        if (clickBtn != null) {
            // The button label comes from the ad type through getAdTypeName.
            clickBtn.setText(getAdTypeName(nativeAdData.getAdType()));
        }

        if (title != null) {
            title.setText(nativeAdData.getTitle());
        }

        // Clearing first leaves the container holding only this ad layout.
        adContainer.removeAllViews();
        adContainer.addView(customLayoutView);

        // The container is registered with the SDK, and its click and show callbacks are passed to
        // the current mNativeAdShowListener.
        mNativeAd.registerAdView(adContainer, new NativeAd.NativeAdInteractionListener() {
            @Override
            public void onAdClick() {
                if (mNativeAdShowListener != null) {
                    mNativeAdShowListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (mNativeAdShowListener != null) {
                    mNativeAdShowListener.onAdShow();
                }
            }
        });
    }


    /**
     * 保存NativeAdData，替换同key的旧值
     *
     * @param activityKey activityKey
     * @param value       NativeAdData
     */
    public void putNativeAdData(String activityKey, NativeAdData value) {
        // An empty key or null value leaves the current key as it was. Entries under earlier keys
        // stay in the map but getNativeAdData cannot reach them.
        if (TextUtils.isEmpty(activityKey)) {
            Logger.i(TAG, "putFeedManager,activityKey is empty");
            return;
        }
        if (value == null) {
            Logger.i(TAG, "putFeedManager,AdFeedManager is null");
            return;
        }
        mBeanKey = activityKey;
        // Runs after mBeanKey is set, so it removes any entry already under the new key.
        // containsKey below is then false and value is stored. Example: put("a", d1) then put("a",
        // d2) leaves a → d2; a later put("b", d3) makes getNativeAdData return d3.
        removeNativeAdData();
        if (!containsKey(activityKey)) {
            mNativeAdDataMap.put(activityKey, value);
        }
    }

    /**
     * 获取NativeAdData
     */
    public NativeAdData getNativeAdData() {
        // Returns null until a put has succeeded, and again after removeNativeAdData.
        if (TextUtils.isEmpty(mBeanKey)) {
            Logger.i(TAG, "getFeedManager,activityKey is empty");
            return null;
        }
        if (!mNativeAdDataMap.containsKey(mBeanKey)) {
            return null;
        }

        return mNativeAdDataMap.get(mBeanKey);
    }

    public void removeNativeAdData() {
        if (TextUtils.isEmpty(mBeanKey)) {
            Logger.i(TAG, "removeFeedManager,activityKey is empty");
            return;
        }
        if (containsKey(mBeanKey)) {
            mNativeAdDataMap.remove(mBeanKey);
        }
    }

    private boolean containsKey(String activity) {
        if (TextUtils.isEmpty(activity)) {
            Logger.i(TAG, "containsKey,activity is null");
            return false;
        }
        return mNativeAdDataMap.containsKey(activity);
    }

    /**
     * Gives a label for each style code from 211 to 215 and 未知 for any other code. It is used only
     * in the info text built on a successful load.
     */
    private String getAdStyleName(int adStyle) {
        String reStr;

        switch (adStyle) {
            case 211:
                reStr = "大图";
                break;
            case 212:
                reStr = "小图";
                break;
            case 213:
                reStr = "组图";
                break;
            case 214:
                reStr = "视频";
                break;
            case 215:
                reStr = "图片和视频";
                break;
            default:
                reStr = "未知";
                break;
        }

        return reStr;
    }

    /**
     * Returns 立即下载 only for 2; 1 and every other value give 查看详情.
     */
    private String getAdTypeName(int adType) {
        String reStr;

        switch (adType) {
            case 1:
                reStr = "查看详情";
                break;
            case 2:
                reStr = "立即下载";
                break;
            default:
                reStr = "查看详情";
                break;
        }
        return reStr;
    }

}
