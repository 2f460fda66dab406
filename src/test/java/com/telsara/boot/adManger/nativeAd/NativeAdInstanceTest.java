/*
 * Checks the NativeAdInstance registry that maps a string key to one NativeAdManage: a put
 * replaces the earlier entry, removal and removeAll clear it, and an empty key or a null manager
 * is not stored.
 */
package com.telsara.boot.adManger.nativeAd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdInstanceTest {

    private final NativeAdInstance registry = NativeAdInstance.getInstance();
    private final NativeAdManage first = new NativeAdManage("native_download");
    private final NativeAdManage second = new NativeAdManage("native_detail");

    @Test
    public void registryKeepsOneManagerPerKey() {
        registry.putNativeAdManage("GameActivity", first);
        registry.putNativeAdManage("GameActivity", second);
        assertTrue(registry.containsKey("GameActivity"));
        assertSame(second, registry.getNativeAdManage("GameActivity"));

        registry.removeNativeAdManage("GameActivity");
        assertFalse(registry.containsKey("GameActivity"));
        assertNull(registry.getNativeAdManage("GameActivity"));

        registry.putNativeAdManage("GameActivity", first);
        registry.removeAll();
        assertNull(registry.getNativeAdManage("GameActivity"));
    }

    @Test
    public void emptyKeyOrNullManagerChangesNothing() {
        // The registry is a shared singleton, so it is emptied first and these checks do not
        // depend on entries left by another test.
        registry.removeAll();
        registry.putNativeAdManage("", first);
        registry.putNativeAdManage("GameActivity", null);
        assertFalse(registry.containsKey(""));
        assertFalse(registry.containsKey("GameActivity"));
        // Looking up the rejected empty key gives null rather than the manager offered for it.
        assertNull(registry.getNativeAdManage(""));
    }
}
