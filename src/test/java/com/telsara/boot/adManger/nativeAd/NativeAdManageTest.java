/*
 * Robolectric checks on NativeAdManage through the NativeAd stub: loading by id, filling
 * native_ad_layout in a container, relaying events, the 4-second skip timer and keeping ad data
 * under a key; events land in one list so their order can be asserted.
 */
package com.telsara.boot.adManger.nativeAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.my.own.ttt.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManageTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RelativeLayout container = new RelativeLayout(activity);
    private final List<String> events = new ArrayList<>();

    private final NativeAdShowListener showListener = new NativeAdShowListener() {
        public void onAdShow() { events.add("show"); }
        public void onAdClicked() { events.add("click"); }
        public void onClose() { events.add("close"); }
    };

    /**
     * The stub calls the listener before load returns, so the one-slot array already holds the
     * data; a failure records its message as an event and returns null.
     */
    private NativeAdData load(NativeAdManage manage) {
        NativeAdData[] loaded = new NativeAdData[1];
        manage.loadNativeAd(new NativeAdLoadListener() {
            public void onSelfRenderingAdLoaded(NativeAdData nativeAdData) { loaded[0] = nativeAdData; }
            public void onSelfRenderingAdLoadFail(String errorInfo) { events.add(errorInfo); }
        });
        return loaded[0];
    }

    /**
     * Advances Robolectric's main-looper clock, running only tasks due by then, so the skip timer
     * can be stepped to the millisecond.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void loadedAdShowsInTheContainerAndReportsItsEvents() {
        // The extra child checks that showAd empties the container before inflating, leaving
        // exactly one child.
        container.addView(new TextView(activity));
        NativeAdManage manage = new NativeAdManage("native_download");
        NativeAdData data = load(manage);

        manage.showAd(activity, container, R.layout.native_ad_layout, data, showListener);
        assertEquals(1, container.getChildCount());
        assertEquals("狂暴飞车", text(R.id.ad_title));
        assertEquals("有创意的好游戏", text(R.id.ad_desc));
        assertEquals("广告", text(R.id.iv_ad_label));
        assertEquals("立即下载", ((Button) container.findViewById(R.id.ad_click_btn)).getText().toString());
        assertEquals("跳过", text(R.id.ad_text_close));
        assertNotNull(((ImageView) container.findViewById(R.id.iv_ad_subject)).getDrawable());
        assertEquals(List.of("show"), events);

        // The container is the view the stub makes clickable, so its click becomes the click
        // event; both close views report close.
        container.performClick();
        container.findViewById(R.id.ad_close).performClick();
        container.findViewById(R.id.ad_text_close).performClick();
        assertEquals(List.of("show", "click", "close", "close"), events);

        // No automatic close follows once the ad has been closed by hand.
        idle(4000);
        assertEquals(4, events.size());

        // After destroy the stub drops its interaction listener, so container clicks add no event.
        manage.destroy();
        container.performClick();
        assertEquals(4, events.size());
    }

    @Test
    public void skipTextClosesOnceAfterFourSecondsUnlessReplacedOrDestroyed() {
        NativeAdManage manage = new NativeAdManage("native_download");
        NativeAdData data = load(manage);
        manage.showAd(activity, container, R.layout.native_ad_layout, data, showListener);
        // Trace: the first timer would fire at 4000 ms, but the second showAd at 3999 ms restarts
        // it, so the single close comes at 7999 ms, 4000 ms after the second show.
        idle(3999);
        manage.showAd(activity, container, R.layout.native_ad_layout, data, showListener);
        idle(3999);
        assertEquals(List.of("show", "show"), events);
        idle(1);
        assertEquals(List.of("show", "show", "close"), events);

        manage.showAd(activity, container, R.layout.native_ad_layout, data, showListener);
        // destroy cancels the timer of the third show, so idling 4 s adds no close.
        manage.destroy();
        idle(4000);
        assertEquals(List.of("show", "show", "close", "show"), events);
    }

    @Test
    public void buttonReadsViewDetailsForOtherAdTypes() {
        // The button text follows the ad id: native_detail gets a different label from
        // native_download.
        NativeAdManage manage = new NativeAdManage("native_detail");
        manage.showAd(activity, container, R.layout.native_ad_layout, load(manage), showListener);
        assertEquals("查看详情", ((Button) container.findViewById(R.id.ad_click_btn)).getText().toString());
    }

    @Test
    public void unknownAdIdReportsTheLoadFailure() {
        assertNull(load(new NativeAdManage("no_such_ad")));
        assertEquals(List.of("no ad for id no_such_ad"), events);
    }

    @Test
    public void adDataIsKeptUnderTheCurrentKey() {
        NativeAdManage manage = new NativeAdManage("native_download");
        NativeAdData data = load(manage);

        manage.putNativeAdData("GameActivity", data);
        // Neither getNativeAdData nor removeNativeAdData takes a key, so both act on the entry the
        // manager keeps as current.
        assertSame(data, manage.getNativeAdData());
        manage.removeNativeAdData();
        assertNull(manage.getNativeAdData());

        manage.putNativeAdData("GameActivity", data);
        manage.putNativeAdData("", data);
        assertSame(data, manage.getNativeAdData());
    }
}
