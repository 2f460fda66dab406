/*
 * Treats any display cutout as a notch; Display.getCutout needs API 29 or later.
 */
package com.telsara.boot.util;

import android.app.Activity;

public class NotchUtil {

    /**
     * 是否刘海屏(屏幕有 display cutout)
     */
    public static boolean getScreenType(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getCutout() != null;
    }
}
