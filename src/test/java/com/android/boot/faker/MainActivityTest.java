/*
 * Robolectric checks on MainActivity's screen receiver: one ScreenBroadcastReceiver must be
 * registered for screen on, screen off and user present from setup until destroy, and only a
 * screen-on broadcast may put a splash ad on the window, found by its title and description text.
 */
package com.android.boot.faker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telsara.boot.adManger.ScreenBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Collects the ScreenBroadcastReceiver instances that the shadow application records as
     * registered with a filter naming the action; the count is checked rather than mere presence,
     * so a double registration would show.
     */
    private static List<ScreenBroadcastReceiver> screenReceivers(String action) {
        List<ScreenBroadcastReceiver> found = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof ScreenBroadcastReceiver && wrapper.intentFilter.hasAction(action)) {
                found.add((ScreenBroadcastReceiver) wrapper.broadcastReceiver);
            }
        }
        return found;
    }

    private static List<View> textsOnScreen(MainActivity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    @Test
    public void startRegistersTheScreenReceiverUntilDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, screenReceivers(Intent.ACTION_SCREEN_ON).size());
        assertEquals(1, screenReceivers(Intent.ACTION_SCREEN_OFF).size());
        assertEquals(1, screenReceivers(Intent.ACTION_USER_PRESENT).size());

        controller.destroy();
        // Checking one action is enough after destroy, because a single receiver carries all three
        // actions.
        assertTrue(screenReceivers(Intent.ACTION_SCREEN_ON).isEmpty());
    }

    @Test
    public void screenOnShowsASplashAdOverTheScreenAndOtherActionsDoNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Robolectric posts broadcast delivery to the main looper, so it must be idled before
        // onReceive has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textsOnScreen(activity, "狂暴飞车").isEmpty());

        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one title and one description mean the one screen-on broadcast produced a single
        // splash.
        assertEquals(1, textsOnScreen(activity, "狂暴飞车").size());
        assertEquals(1, textsOnScreen(activity, "有创意的好游戏").size());
    }
}
