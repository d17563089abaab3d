/*
 * Hosts a web page in a ProgressWebView set up from intent extras. One of the two static launchers
 * stores the URL and a bar-visibility status. onCreate finishes at once if either extra is empty;
 * otherwise it shows a title-and-back bar or hides the bar, configures the WebView, writes the
 * saved access token into a cookie for the URL's domain, and loads the URL. The public bar and
 * token methods use the same myWebView, URL and VISIBILITY fields, so they rely on onCreate having
 * set them, and the bar methods do nothing unless the bar was made visible.
 */
package com.neusoft.si.inspay.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.actionbar.SiActionBar;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.interfaces.WebAppInterface;
import com.neusoft.si.base.ui.activity.SiActivity;
import com.neusoft.si.base.ui.view.ProgressWebView;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;

public class SiWebViewActivity extends SiActivity {

    // 浏览器地址
    public static final String INTENT_PARAM_URL =
            "INTENT_PARAM_URL";
    // 标题栏可否见
    public static final String INTENT_PARAM_ACTION_BAR_VISIBLE =
            "INTENT_PARAM_ACTION_BAR_VISIABLE";
    /**
     * The status extra is compared with this value and INTENT_PARAM_ACTION_BAR_VISIBLE; any other
     * non-empty value leaves the bar untouched.
     */
    public static final String INTENT_PARAM_ACTION_BAR_GONE =
            "INTENT_PARAM_ACTION_BAR_GONE";
    // 控制 是否显示标题栏
    public static final String INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS =
            "INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS";
    // 标题栏标题内容
    public static final String INTENT_PARAM_TITLE =
            "INTENT_PARAM_TITLE";
    // URL
    private String URL;
    // 是否显示标题
    private String VISIBILITY;

    // 展示HTML界面
    ProgressWebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_test);
        // 获取 全路径 URL
        URL = getIntent().getStringExtra(INTENT_PARAM_URL);
        // Both values are required; without them the activity cannot pick a bar mode or a page.
        VISIBILITY = getIntent().getStringExtra(INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS);
        // 特殊处理
        if (StrUtil.isEmpty(URL)
                || StrUtil.isEmpty(VISIBILITY)) {
            // 参数异常
            Toast.makeText(
                    this, "param missing", Toast.LENGTH_SHORT)
                    .show();
            // Returning right after finish skips WebView setup, which would otherwise load an
            // empty URL.
            finish();
            // 结束
            return;
        }
        // 根据 INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS 的值来处理标题
        if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_VISIBLE)) {
            // 设置 标题
            String title = getIntent().getStringExtra(INTENT_PARAM_TITLE);
            SiActionBar.getTitleAndBackActionBar(
                    getActionBar(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bar's back arrow steps back through the page history first and
                            // leaves the activity only when there is none.
                            if (myWebView.canGoBack()) {
                                myWebView.goBack();
                            } else {
                                onBackPressed();
                            }
                        }
                    }, title);
        } else if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_GONE)) {
            // ACTION_BAR_GONE
            ActionBar actionBar = getActionBar();
            // 特殊处理
            if (actionBar != null) {
                // 隐藏
                actionBar.hide();
            }
        }

        // Bound after the bar setup, but before any click handler or later method can use it.
        myWebView = (ProgressWebView) findViewById(R.id.webview);
        // init web view
        initWebView(myWebView);
        // load URL
        myWebView.loadUrl(URL);

    }

    /**
     * Launches with a visible bar showing the given title, which onCreate reads back from
     * INTENT_PARAM_TITLE.
     */
    public static void startActivityWithActionBar(
            Context context,
            String URL, String title) {
        Intent intent = new Intent();
        intent.setClass(context, SiWebViewActivity.class);
        intent.putExtra(INTENT_PARAM_URL, URL);
        intent.putExtra(INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS,
                INTENT_PARAM_ACTION_BAR_VISIBLE);
        // 设置 标题
        intent.putExtra(INTENT_PARAM_TITLE, title);
        context.startActivity(intent);
    }


    /**
     * Launches with the bar hidden and no title extra.
     */
    public static void startActivityWithoutActionBar(Context context,
                                                     String URL) {
        Intent intent = new Intent();
        intent.setClass(context, SiWebViewActivity.class);
        intent.putExtra(INTENT_PARAM_URL, URL);
        intent.putExtra(INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS,
                INTENT_PARAM_ACTION_BAR_GONE);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    private void initWebView(final ProgressWebView myWebView) {
        final WebSettings webSettings = myWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        // cache setting
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // set UA
        webSettings.setUserAgentString("User-Agent: MicroMessenger-A");
        // 同步cookie
        syncCookie(this, URL, getSysInnerToken());
        // 增加jsInterface交互
        myWebView.addJavascriptInterface(new WebAppInterface(this, myWebView), "Native");
    }


    /**
     * 覆写 按钮监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also steps back through the page history before falling through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置标题栏
     *
     * @param title
     */
    public void setActionBarTitle(String title) {
        // The custom bar view exists only in the visible mode, so the lookup is guarded by the
        // same check.
        if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_VISIBLE)) {
            TextView inner_title = (TextView) getActionBar()
                    .getCustomView().findViewById(R.id.textViewTitle);
            inner_title.setText(title);
        }
    }


    /**
     * 设置标题栏 返回按钮的处理功能
     * 由本地来处理
     */
    public void setActionBarBackFuctionNative() {
        if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_VISIBLE)) {
            ImageView inner_back = (ImageView) getActionBar()
                    .getCustomView().findViewById(R.id.imageViewBack);
            // Native handling: the back arrow leaves the activity without consulting the page
            // history.
            inner_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 设置标题栏 返回按钮的处理功能
     * 由页面JS来处理
     */
    public void setActionBarBackFunctionWeb() {
        if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_VISIBLE)) {
            ImageView inner_back = (ImageView) getActionBar()
                    .getCustomView().findViewById(R.id.imageViewBack);
            // Web handling: the back arrow goes back in the page history when possible, the same
            // as the arrow installed in onCreate.
            inner_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();
                    } else {
                        onBackPressed();
                    }
                }
            });
        }
    }

    public void setNativeAccessToken() {
        String token = getSysInnerToken();
        // Calls the page function J2J.saveNativeAccessToken with the token inside single quotes;
        // the token is an empty string when no cookie is stored.
        myWebView.loadUrl("javascript:J2J.saveNativeAccessToken('" + token + "')");
    }

    /**
     * Repeats the cookie write with the current token, for example after the stored token has
     * changed.
     */
    public void requestRefreshCookie() {
        syncCookie(this, URL, getSysInnerToken());
    }

    private void syncCookie(Context context, String url,
                            String token) {
        // With no token the write is skipped, so any cookie set earlier stays as it was.
        if (StrUtil.isEmpty(token)) {
            return;
        }
        try {
            String domain = getDomainName(url);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, "access_token=" + token + "; domain=" + domain);
            // flush writes the cookie to persistent storage instead of leaving it only in memory.
            cookieManager.flush();
        } catch (Exception e) {
            // A URL that cannot be parsed, or that has no host, ends here as a printed exception
            // and no cookie is set.
            e.printStackTrace();
        }
    }

    public static String getDomainName(String url) throws URISyntaxException {
        URI uri = new URI(url);
        String domain = uri.getHost();
        if (domain.startsWith("www.")) {
            return domain.substring(4);
        }
        return domain;
    }

    public String getSysInnerToken() {
        HttpCookie cookie = AuthTokenHelper.loadHttpCookie(this);
        // The token is the value of the cookie saved by AuthTokenHelper, or an empty string when
        // none is stored.
        return cookie == null ? "" : cookie.getValue();
    }

}
