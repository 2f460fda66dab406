/*
 * Robolectric checks on SplashManager: with navigation it reports the load result, shows the
 * splash on the activity's window and, once skipped or failed, finishes the activity and starts
 * the next screen; without navigation a skip only removes the splash.
 */
package com.telsara.boot.adManger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.boot.faker.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashManagerTest {

    /**
     * A bare target activity, so the started intent can be told apart from MainActivity.
     */
    public static class GameActivity extends Activity {
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Boolean> loaded = new ArrayList<>();

    private ArrayList<View> onScreen(String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    /**
     * Shared path for both consent values: the load reports true synchronously, nothing is started
     * while the splash is up, and Skip removes it, finishes the activity and returns the started
     * class name.
     */
    private String launchSplash(Boolean isAgree) {
        SplashManager.getInstance().loadSplash(isAgree, "splash_launch", activity, GameActivity.class, loaded::add);
        assertEquals(List.of(true), loaded);
        assertEquals(1, onScreen("狂暴飞车").size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        onScreen("Skip").get(0).performClick();
        assertTrue(onScreen("狂暴飞车").isEmpty());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dismissedSplashOpensTheGoalActivityWhenAgreed() {
        assertEquals(GameActivity.class.getName(), launchSplash(true));
    }

    @Test
    public void dismissedSplashOpensMainActivityWhenNotAgreed() {
        assertEquals(MainActivity.class.getName(), launchSplash(false));
    }

    @Test
    public void failedLoadOpensMainActivityAtOnce() {
        // An empty id fails the load, which goes straight to MainActivity even though consent is
        // true.
        SplashManager.getInstance().loadSplash(true, "", activity, GameActivity.class, loaded::add);
        assertEquals(List.of(false), loaded);
        assertTrue(onScreen("狂暴飞车").isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashWithoutNavigationStaysOnTheActivity() {
        // This two-argument form is the one MainActivity calls on screen-on.
        SplashManager.getInstance().loadSplash("splash_screen_on", activity);
        onScreen("Skip").get(0).performClick();
        assertTrue(onScreen("狂暴飞车").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
