/*
 * Robolectric checks on InterstitialManager through the NVInterstitial stub, which loads
 * synchronously: shown and failed loads, the close callback, and clearing typed ads by close or by
 * closeInterstitial.
 */
package com.telsara.boot.adManger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final InterstitialManager manager = InterstitialManager.getInstance();
    private int callBacks;

    private static View shownText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, views.size());
        return views.get(0);
    }

    @Test
    public void interstitialShowsOnceLoadedAndCallsBackWhenClosed() {
        // The game callback runs only when the stub's Close button dismisses the dialog, not when
        // the dialog shows.
        manager.loadInterstitial(activity, "interstitial_id", () -> callBacks++);
        assertEquals(0, callBacks);

        shownText("Close").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, callBacks);
    }

    @Test
    public void failedInterstitialCallsBackAtOnce() {
        // With an empty id the stub fails synchronously, so no dialog is built and the callback
        // has already run once.
        manager.loadInterstitial(activity, "", () -> callBacks++);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, callBacks);
    }

    @Test
    public void typedInterstitialIsClearedWhenClosed() {
        manager.loadInterstitial(activity, "interstitial_id", true);
        // Text search matches substrings ignoring case, so the type chosen by the boolean is found
        // inside the stub's "Ad (type)" label.
        shownText("interstitial_video");
        shownText("Close").performClick();

        // No new dialog opens here: the latest one is still the dismissed ad, so the ad was
        // dropped on close.
        manager.showInterstitial(activity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void normalInterstitialIsClearedByCloseInterstitial() {
        manager.loadInterstitial(activity, "interstitial_id", false);
        shownText("interstitial_normal");
        Dialog first = ShadowDialog.getLatestDialog();
        // Dismissing the dialog directly skips the stub's close callback, leaving
        // closeInterstitial to clear the ad before showInterstitial.
        first.dismiss();

        manager.closeInterstitial();
        manager.showInterstitial(activity);
        assertEquals(first, ShadowDialog.getLatestDialog());
    }
}
