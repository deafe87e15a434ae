/*
 * Tests that a login result reported through ProxyBridge reaches a waiter on another thread. The
 * report helper clears the shared static status, posts the value from a new thread and returns
 * what waitForLoginOK gives back. The last step checks what a wait returns when nothing is
 * reported after a clear.
 */
package com.dortalor.android.fuhao.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyBridgeTest {
    /**
     * The status is cleared first so a value left from an earlier call cannot answer this wait.
     * The report comes from a separate thread while the test thread waits.
     */
    static boolean report(ProxyBridge page, int ok) {
        ProxyBridge.clearLoginStatus();
        new Thread(() -> page.onLoginOKChanged(ok)).start();
        return ProxyBridge.waitForLoginOK();
    }

    @Test
    public void waitsForThePageReport() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.addJavascriptInterface(new ProxyBridge(webView.getContext(), webView), "bridge");
        // The object is read back through the Robolectric shadow, so the test drives the same
        // instance the WebView registered as "bridge".
        ProxyBridge page = (ProxyBridge) shadowOf(webView).getJavascriptInterface("bridge");
        assertFalse(report(page, 0));
        // The interrupt flag is set before the next wait, and the reported 1 must still come back
        // as true.
        Thread.currentThread().interrupt();
        assertTrue(report(page, 1));
        // No report: after a second, the last value.
        ProxyBridge.clearLoginStatus();
        assertTrue(ProxyBridge.waitForLoginOK());
    }
}
