/*
 * Receives a login result from JavaScript in a WebView and lets another thread wait briefly for
 * it. onLoginOKChanged stores the result and sets a flag under loginLock, then wakes a waiter.
 * clearLoginStatus resets the flag before a new attempt, and waitForLoginOK blocks for up to one
 * second until the flag is set.
 */
package com.dortalor.android.fuhao.ui;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class ProxyBridge {
    private static final String TAG = "ProxyBridge";
    Context mContext;
    WebView mWebView;
    Handler mHandler;
    public static int loginOK;
    public static boolean loginResultStatus;
    public static final Object loginLock = new Object();

    public ProxyBridge(Context context, WebView wb) {
        mContext = context;
        mWebView = wb;
        mHandler = new Handler();
    }

    @JavascriptInterface
    public void onLoginOKChanged(int ok) {
        Log.d(TAG, "onLoginOKChanged " + ok);
        synchronized (loginLock) {
            loginResultStatus = true;
            loginOK = ok;
            loginLock.notify();
        }
    }

    public static void clearLoginStatus() {
        loginResultStatus = false;
    }

    public static boolean waitForLoginOK() {
        synchronized (loginLock) {
            // The deadline is fixed once, and left is recomputed after each wake, so early or
            // spurious wakeups never stretch the total wait past about 1000 ms.
            long left = 1000, end = System.currentTimeMillis() + left;
            while (!loginResultStatus && left > 0) {
                try {
                    loginLock.wait(left);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                left = end - System.currentTimeMillis();
            }
        }
        // On timeout, whatever loginOK holds from an earlier call decides the result; only the
        // value 1 counts as success.
        return loginOK == 1;
    }
}
