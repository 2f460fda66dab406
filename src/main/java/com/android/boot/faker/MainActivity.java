package com.android.boot.faker;

/*
 * Plain stand-in for the game's own main screen: the game engine is not rebuilt here. It is the
 * launcher, and it shows a splash ad whenever the screen turns on.
 */

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.telsara.boot.adManger.ScreenBroadcastReceiver;
import com.telsara.boot.adManger.SplashManager;

public class MainActivity extends Activity implements ScreenBroadcastReceiver.NotificationActivity {

    private static final String SPLASH_ID = "splash_screen_on";

    private ScreenBroadcastReceiver screenReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenReceiver = new ScreenBroadcastReceiver();
        screenReceiver.setNotificationActivity(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public void showAdvertising() {
        SplashManager.getInstance().loadSplash(SPLASH_ID, this);
    }
}
