package com.calrolix.ffb.cmd.view.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.calrolix.ffb.cmd.BaseAct;
import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.cmd.entity.Cmd;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web command index: a bridge WebView, a login made with the current user, and JS handlers that
 * can open the voice screens.
 */
public class WebpageIndexAct extends BaseAct {

    private final String TAG = "WebpageIndexAct";

    ProgressBar progressBar;
    BridgeWebView webView;

    BridgeCallback bridgeHandler;

    boolean initialized;

    /**
     * With no session user, empty user info is passed on. Login is skipped when no current user is
     * stored.
     */
    final void loadUserInfo() {
        UserInfo userInfo = UserSessionManager.getInstance(getContext()).getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo("", "", "", "", "");
        }

        User user = LoginRequest.getCurrentUser(getContext());

        if (user == null) {
            return;
        }
        LoginRequest.login(getContext(), true, user, HttpRequestManager.getInstance().getTag(), new WebpageIndexLoadCallback(this, userInfo));
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.str_send_com_title));
        getRightButton().setText(getString(R.string.send_record));
        webView = (BridgeWebView) findViewById(R.id.bwv_mail_index);

        webView.setVisibility(View.VISIBLE);

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // A progress bar 7 px tall and full width, placed over the top of the page.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7, 0, 0));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);

        webView.addView(progressBar);

        WebSettings webSetting = webView.getSettings();

        webSetting.setDatabaseEnabled(true);
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        webSetting.setGeolocationDatabasePath(dir);
        webSetting.setGeolocationEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new BridgeWebViewClient(this, webView));

        WebView subWebView = new WebView(getContext());
        WebChromeClient chromeClient = new WebpageIndexChromeClient(this, subWebView);
        webView.setWebChromeClient(chromeClient);
        String oldUA = webSetting.getUserAgentString();
        // Appends " desn_android" to the default user agent string.
        webSetting.setUserAgentString(oldUA + " desn" + "_android");

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        loadUserInfo();


        webView.registerHandler("mobileTerminalCallback", new WebpageIndexBridgeHandler(this));

    }

    @Override
    public void initData() {
    }


    @Override
    public void onDestroy() {
        // The WebView is taken out of its parent before destroy(), as WebView destroy requires it
        // to be detached.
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
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK: it goes back in web history first and closes the screen only
        // when there is no page to go back to.
        if (keyCode == 4 && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {
        super.onActCreate(savedInstanceState);
        addBottomView(R.layout.act_cmd_web_page_index);
        initialized = true;
    }

    @Override
    public void onTitleRightClick(int i) {
        startActivityWithExtras(getContext(), WebpageRecordsAct.class, null);
    }


    /**
     * Only the first array element is used; the loop breaks before any later one. getString and
     * parseInt throw on missing or non-numeric fields.
     */
    void openCmdAct(JSONArray resultGson) throws JSONException {
        int count = resultGson.length();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                break;
            }

            JSONObject jsonObject = resultGson.getJSONObject(i);
            String commandId = jsonObject.getString("CommandId");
            String macId = jsonObject.getString("MacId");
            String cmdType = jsonObject.getString("CmdType");
            String cmdAct = jsonObject.getString("CmdAct");
            String cmdTitle = jsonObject.getString("Title");
            String parms = jsonObject.getString("Parameters");

            if (cmdType.equals("singleRecord")) {
                User user = LoginRequest.getCurrentUser(getContext());
                if (user == null) {
                    return;
                }

                Intent intent = new Intent(getContext(), SendVoiceAct.class);

                Cmd cmd = new Cmd();

                cmd.setCmd(cmdAct);
                cmd.setId(Integer.parseInt(commandId));
                cmd.setExplain(cmdTitle);
                cmd.setParameters(parms);

                intent.putExtra("cmd", cmd);

                startActivity(intent);
            } else if (cmdType.equals("twoWayRecord")) {
                User user = LoginRequest.getCurrentUser(getContext());
                if (user == null) {
                    return;
                }

                Intent intent = new Intent(getContext(), SendTwoWayVoiceAct.class);

                Cmd cmd = new Cmd();

                cmd.setCmd(cmdAct);
                cmd.setId(Integer.parseInt(commandId));
                cmd.setExplain(cmdTitle);
                cmd.setParameters(parms);

                intent.putExtra("cmd", cmd);

                startActivity(intent);

            } else if (cmdType.equals("videoPreview")) {
            }
        }
    }
}
