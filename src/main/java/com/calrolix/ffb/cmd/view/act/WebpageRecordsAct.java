/*
 * Shows a page of sent records in a BridgeWebView. initView places a thin progress bar inside the
 * web view and sets storage, geolocation, caching and window options. It then installs the records
 * client classes, starts a login through requestRecords and registers the mobileTerminalCallback
 * handler for calls from the page. onDestroy detaches and destroys the web view, and Back steps
 * through the web history before leaving the activity.
 */
package com.calrolix.ffb.cmd.view.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.calrolix.ffb.cmd.BaseAct;
import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebpageRecordsAct extends BaseAct {
    private final String TAG = WebpageIndexAct.class.getSimpleName();
    ProgressBar progressBar;
    BridgeWebView webView;
    BridgeCallback webCallback;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String mailName = getString(R.string.send_record);
        setTitleText(mailName);
        webView = findViewById(R.id.bwv_mail_index);
        webView.setVisibility(View.VISIBLE);

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params take width, height, x and y: full width, 7 pixels tall, pinned to
        // the top-left corner of the web view.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                7, 0, 0);
        progressBar.setLayoutParams(params);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        webView.addView(progressBar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", MODE_PRIVATE).getPath());
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load come from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        // This second WebView is handed to RecordsChromeClient rather than added to the layout.
        WebView win = new WebView(getContext());

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new RecordsBridgeWebViewClient(this, webView));
        webView.setWebChromeClient(new RecordsChromeClient(this, win));
        // The default user agent is kept, and " desn_android" is appended as a marker the page can
        // read.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " desn_android");
        requestRecords();
        webView.registerHandler("mobileTerminalCallback", new RecordsBridgeHandler(this));
    }

    /**
     * Needs a current User from LoginRequest and returns without a request when there is none. A
     * missing session UserInfo is replaced by one built from five empty strings, so
     * RecordsLoadCallback always gets an object on this path.
     */
    final void requestRecords() {
        UserInfo userInfo = UserSessionManager.getInstance(getContext()).getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo("", "", "", "", "");
        }
        User user = LoginRequest.getCurrentUser(getContext());
        if (null == user) {
            return;
        }

        RecordsLoadCallback callback = new RecordsLoadCallback(this, userInfo);
        LoginRequest.login(getContext(), true, user, HttpRequestManager.getInstance().getTag(), callback);
    }

    /**
     * 解析消息记录
     */
    void parseRecords(JSONArray jsonArray) throws JSONException {
        // Only the first element is read, for its CommandId and MacId strings; an empty array does
        // nothing, and a missing key throws JSONException to the caller.
        int recordCount = jsonArray.length();
        if (recordCount > 0) {
            if (recordCount > 0) {
                JSONObject msgObj = jsonArray.getJSONObject(0);
                String cmdId = msgObj.getString("CommandId");
                String mac = msgObj.getString("MacId");
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is taken out of its parent and its child views, including the progress bar,
        // are removed before destroy(); super.onDestroy runs last.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {
        super.onActCreate(savedInstanceState);
        addBottomView(R.layout.act_cmd_web_page_records);
        // created becomes true only after the superclass setup and addBottomView have finished.
        created = true;
    }

    @Override
    public void onTitleRightClick(int position) {

    }

    boolean created;
}
