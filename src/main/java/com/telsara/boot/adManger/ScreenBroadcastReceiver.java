/*
 * Turns a screen-on broadcast into a showAdvertising call on the registered NotificationActivity.
 * Screen-off and user-present broadcasts are matched but do nothing. setNotificationActivity must
 * be called before any screen-on broadcast arrives, because onReceive uses the field without a
 * null check.
 */
package com.telsara.boot.adManger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private String action = null;
    private NotificationActivity mNotificationActivity;
    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
            mNotificationActivity.showAdvertising();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {  // 锁屏
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {  // 解锁
        }
    }


    public void setNotificationActivity(NotificationActivity notificationActivity) {
        mNotificationActivity = notificationActivity;
    }

    public interface NotificationActivity{
        /**
         * 监听屏幕唤醒后显示广告
         */
        void showAdvertising();
    }
}
