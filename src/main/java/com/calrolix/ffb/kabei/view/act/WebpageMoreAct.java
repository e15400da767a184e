/*
 * Hosts a JavaScript bridge web view that opens the page from the "websiteUrl" extra under the
 * title from the "title" extra. initViews sets up the web view, overlays a thin progress bar,
 * registers the "JsInterface" object and the "mobileTerminalCallback" bridge handler, and then
 * loads the page. An RxBus subscription for ChangeAnswerEvent lasts from initView until onDestroy.
 * The back key and the title back action both step through the web history, except on the bundled
 * 404 page, where they leave the screen.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.calrolix.ffb.jsbridge.BaseWebChromeClient;
import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class WebpageMoreAct extends BaseAct {
    BridgeWebView webView;
    ProgressBar progressBar;
    boolean loaded;

    private final String TAG = "WebpageIndexAct";
    private Subscription subscription; // 订阅事件
    String url = "";

    /**
     * Bundled error page; the back handlers match it with contains against the current URL.
     */
    String errorPageUrl = "file:///android_asset/404/404.html";
    private Object createJsInterface() {
        return new WebpageJsInterface(this);
    }

    private BaseWebChromeClient chromeClient;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_web_page_more);
        loaded = true;

        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new WebpageLoadListener(this));
    }


    @Override
    public void initViews() {
        setTitleText(getIntent().getStringExtra("title"));

        webView = (BridgeWebView) findViewById(R.id.bwv_mail_index);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The static debugging switch exists from API 19, so it is only called on those
            // releases.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        webView.setVisibility(View.VISIBLE);

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // Horizontal bar 7 px high at the web view's top left, as wide as the view, placed with
        // AbsoluteLayout parameters at x 0 and y 0.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7, 0, 0));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        webView.addView(progressBar);

        WebSettings webSetting = webView.getSettings();
        webSetting.setDatabaseEnabled(true);
        // App-private "database" directory, used as the geolocation database path.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(cacheDirPath);
        webSetting.setGeolocationEnabled(true);
        // With LOAD_NO_CACHE, each page load goes to the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();

        webView.addJavascriptInterface(createJsInterface(), "JsInterface");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebpageBridgeClient(this, webView));

        // A separate WebView instance is passed to the chrome client along with the context.
        WebView tempView = new WebView(getContext());
        chromeClient = new WebChromeCallback(this, getContext(), tempView);
        webView.setWebChromeClient(chromeClient);


        Map<String, String> param = new HashMap<>();


        // 在UA 中补充一个设备标识
        String ua = webSetting.getUserAgentString();
        // The marker is appended to the existing user agent, so pages still see the stock string
        // followed by " desn_android".
        webSetting.setUserAgentString(ua + " desn_android");

        String reFresh = getIntent().getStringExtra("websiteUrl");
        // Without the extra, url stays "" and that empty string is what gets loaded.
        if (!TextUtils.isEmpty(reFresh)) {
            url = reFresh;
        }

        webView.loadUrl(url);



        // The bridge handler is registered after loadUrl has been called.
        webView.registerHandler("mobileTerminalCallback", new WebpageBridgeHandler(this));
    }

    @Override
    public void onConnectionChanged(int id) {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onBack() {
        // With history, back goes one page back, unless the error page is showing; with no
        // history, or on the error page, the base back action runs.
        if (webView.canGoBack()) {
            if (webView.getUrl().contains(errorPageUrl)) {
                super.onBack();
            } else {
                webView.goBack();
            }
        } else {
            super.onBack();
        }
    }

    @Override
    protected void onDestroy() {

        if (webView != null) {
            // Detached from its parent before removeAllViews and destroy; removeAllViews also
            // drops the progress bar added in initViews.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
        }
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The base teardown runs last, after the web view and the subscription are released.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key with web history goes one page back and consumes the event, unless the
        // error page is showing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webView.getUrl().contains(errorPageUrl)) {
                return super.onKeyDown(keyCode, event);
            } else {
                webView.goBack();
                return true;
            }

        }

        // Any other key, and back with no history, goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 3 results are forwarded to the chrome client; other codes are ignored
            // here.
            case 3:
                chromeClient.onPermissionsResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
