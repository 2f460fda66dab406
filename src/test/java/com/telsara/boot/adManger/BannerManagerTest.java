/*
 * Robolectric checks on BannerManager through the NVBannerView stub: the banner's edge, the top
 * margin on notch screens, both ways of closing, and the timing message sent after closeBanner.
 * Banners are found as direct children of the decor view.
 */
package com.telsara.boot.adManger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telsara.boot.util.CommUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.trade.saturn.stark.banner.api.NVBannerView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BannerManager manager = BannerManager.getInstance();
    private final List<Boolean> closed = new ArrayList<>();

    private List<NVBannerView> banners() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<NVBannerView> banners = new ArrayList<>();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof NVBannerView) banners.add((NVBannerView) decor.getChildAt(i));
        }
        return banners;
    }

    /**
     * bannerScreen 1 gives Gravity.BOTTOM and 0 gives Gravity.TOP here; exactly one banner must
     * sit on the decor view afterwards.
     */
    private FrameLayout.LayoutParams load(int bannerScreen) {
        manager.loadBanner(activity, bannerScreen, "banner_id", closed::add);
        assertEquals(1, banners().size());
        return (FrameLayout.LayoutParams) banners().get(0).getLayoutParams();
    }

    private static View shownText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, views.size());
        return views.get(0);
    }

    @Test
    public void bannerShowsAtTheBottomAndCallsBackWhenClosed() {
        assertEquals(Gravity.BOTTOM, load(1).gravity);

        // The stub's Close button removes only its strip, so the banner view stays on the decor
        // view with no children while the callback gets true.
        shownText(banners().get(0), "Close").performClick();
        assertEquals(List.of(true), closed);
        assertEquals(0, banners().get(0).getChildCount());
    }

    @Test
    public void topBannerTakesTheStatusBarMarginOnlyOnANotchScreen() {
        FrameLayout.LayoutParams plain = load(0);
        assertEquals(Gravity.TOP, plain.gravity);
        assertEquals(0, plain.topMargin);

        // An 80-pixel top inset makes getCutout non-null, so NotchUtil reports a notch; the
        // expected margin is the status bar height, not the inset.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayCutout(
                new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null));
        // load asserts a single banner, so this second load must replace the first one.
        FrameLayout.LayoutParams notch = load(0);
        assertEquals(Gravity.TOP, notch.gravity);
        assertTrue(notch.topMargin > 0);
        assertEquals(CommUtils.getStatusBarHeight(activity), notch.topMargin);
    }

    @Test
    public void bannerWithAnEmptyIdShowsNoAd() {
        manager.loadBanner(activity, 1, "", closed::add);
        // The stub adds nothing for an empty unit id, but the banner view itself still lands on
        // the decor view.
        assertEquals(0, banners().get(0).getChildCount());
    }

    @Test
    public void onlyCloseBannerTakesItOffTheScreen() {
        load(1);
        // Unlike the Close button, onlyCloseBanner removes the whole banner view from the decor
        // view.
        manager.onlyCloseBanner();
        assertTrue(banners().isEmpty());
    }

    @Test(timeout = 90_000)
    public void closeBannerClearsTheHandlerAndSendsTheTimingMessageAMinuteLater() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.sendEmptyMessageDelayed(1, 10_000);
        load(0);

        long closedAt = System.currentTimeMillis();
        manager.closeBanner(handler);
        assertTrue(banners().isEmpty());
        assertFalse(handler.hasMessages(1));
        // closeBanner clears earlier messages, as the vanished what-1 message shows; real time is
        // then polled because 100012 must appear no sooner than 60 s after the call, which a
        // delayed message posted at once would fail.
        while (!handler.hasMessages(100012)) {
            Thread.sleep(200);
        }
        assertTrue(System.currentTimeMillis() - closedAt >= 60_000);
    }
}
