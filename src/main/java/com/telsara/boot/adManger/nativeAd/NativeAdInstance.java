/*
 * Maps an activity key to its NativeAdManage, so a screen can find the manager that loaded its ad.
 * Every method that takes a key rejects an empty or null key: it logs and returns null, false or
 * nothing. putNativeAdManage replaces any manager already stored under the key.
 */
package com.telsara.boot.adManger.nativeAd;

import android.text.TextUtils;

import com.ironsource.sdk.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class NativeAdInstance {
    private static final String TAG = NativeAdInstance.class.getSimpleName();

    private final Map<String, NativeAdManage> mNativeAdManage = new HashMap<>();

    private static NativeAdInstance mInstance;

    private NativeAdInstance() {
    }

    public static NativeAdInstance getInstance() {
        // The instance is created lazily on the first call.
        if (mInstance == null) {
            synchronized (NativeAdInstance.class) {
                if (mInstance == null) {
                    mInstance = new NativeAdInstance();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取NativeAdManage
     */
    public NativeAdManage getNativeAdManage(String activityKey) {
        if (TextUtils.isEmpty(activityKey)) {
            Logger.i(TAG, "getNativeAdManage,activityKey is empty");
            return null;
        }
        if (!mNativeAdManage.containsKey(activityKey)) {
            return null;
        }

        return mNativeAdManage.get(activityKey);
    }

    /**
     * 保存NativeAdManage，替换同key的旧值
     *
     * @param activityKey activityKey
     * @param value       NativeAdManage
     */
    public void putNativeAdManage(String activityKey, NativeAdManage value) {
        if (TextUtils.isEmpty(activityKey)) {
            Logger.i(TAG, "putNativeAdManage,activityKey is empty");
            return;
        }
        if (value == null) {
            Logger.i(TAG, "putNativeAdManage,NativeAdManage is null");
            return;
        }
        // Removing first makes the containsKey check below false, so value is stored every time.
        // Example: put("a", m1) then put("a", m2) leaves a → m2.
        removeNativeAdManage(activityKey);
        if (!containsKey(activityKey)) {
            mNativeAdManage.put(activityKey, value);
        }
    }

    public void removeNativeAdManage(String activityKey) {
        if (TextUtils.isEmpty(activityKey)) {
            Logger.i(TAG, "removeNativeAdManage,activityKey is empty");
            return;
        }
        if (containsKey(activityKey)) {
            mNativeAdManage.remove(activityKey);
        }
    }

    public void removeAll() {
        // Empties the map without calling destroy on any manager in it.
        mNativeAdManage.clear();
    }

    public boolean containsKey(String activity) {
        if (TextUtils.isEmpty(activity)) {
            Logger.i(TAG, "containsKey,activity is null");
            return false;
        }
        return mNativeAdManage.containsKey(activity);
    }

}
