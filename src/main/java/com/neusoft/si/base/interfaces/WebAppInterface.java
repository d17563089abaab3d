/*
 * Page JavaScript calls these annotated methods, and each one forwards to the hosting
 * SiWebViewActivity by posting a Runnable to the UI thread. The posting is needed because
 * JavaScript interface calls arrive on a WebView background thread, while the activity's action
 * bar and token work must run on the UI thread. No method returns a value to the page.
 */
package com.neusoft.si.base.interfaces;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.neusoft.si.inspay.activity.SiWebViewActivity;

/**
 * 供页面JS调用的本地方法（以 "Native" 名称注入），均在UI线程上转交给 SiWebViewActivity
 */
public class WebAppInterface {

    /**
     * Set by a cast in the constructor, so the activity passed in must be a SiWebViewActivity or
     * construction throws ClassCastException; the WebView argument is not kept.
     */
    private SiWebViewActivity activity;

    public WebAppInterface(Activity activity, WebView webView) {
        this.activity = (SiWebViewActivity) activity;
    }

    @JavascriptInterface
    public void setActionBarTitle(final String title) {
        // title is captured as final so the posted Runnable can read it after this method has
        // returned.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setActionBarTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void setActionBarBackFuctionNative() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setActionBarBackFuctionNative();
            }
        });
    }

    @JavascriptInterface
    public void setActionBarBackFunctionWeb() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setActionBarBackFunctionWeb();
            }
        });
    }

    @JavascriptInterface
    public void setNativeAccessToken() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setNativeAccessToken();
            }
        });
    }

    @JavascriptInterface
    public void requestRefreshCookie() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.requestRefreshCookie();
            }
        });
    }
}
