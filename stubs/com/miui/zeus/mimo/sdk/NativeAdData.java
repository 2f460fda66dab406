/*
 * Absent fields read as empty strings, so getAdStyle and getAdType then throw
 * NumberFormatException.
 */
package com.miui.zeus.mimo.sdk;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the Xiaomi SDK's native ad data: one ad as listed in mimo_ads.properties.
 */
public class NativeAdData {
    private final Properties ads;
    private final String adId;

    NativeAdData(Properties ads, String adId) {
        this.ads = ads;
        this.adId = adId;
    }

    private String get(String field) {
        return ads.getProperty(adId + "." + field, "");
    }

    public String getTitle() {
        return get("title");
    }

    public String getDesc() {
        return get("desc");
    }

    public List<String> getImageList() {
        return Arrays.asList(get("imageList").split(","));
    }

    public String getAdMark() {
        return get("adMark");
    }

    public String getButtonText() {
        return get("buttonText");
    }

    public String getIconUrl() {
        return get("iconUrl");
    }

    public String getVideoUrl() {
        return get("videoUrl");
    }

    public int getAdStyle() {
        return Integer.parseInt(get("adStyle"));
    }

    public int getAdType() {
        return Integer.parseInt(get("adType"));
    }
}
