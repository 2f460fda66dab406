/*
 * Looks the system dimension up by name; getIdentifier returns 0 when nothing matches, so only a
 * positive id is read.
 */
package com.telsara.boot.util;

import android.app.Activity;

public class CommUtils {

    /**
     * 状态栏高度(px)，取不到时为0
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
