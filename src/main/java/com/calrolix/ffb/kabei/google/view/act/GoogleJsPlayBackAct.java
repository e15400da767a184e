/*
 * Replays a device's stored track on a map page shown in a BridgeWebView. initViews loads the page
 * from the app's assets, centered on the stored device position when one exists. onList then reads
 * the history store and sends the page a track line, stay-point, LBS and WiFi markers, and start
 * and end markers. Every message to the page is a JSON object holding a moduleName and a data
 * array, passed to the page's "javascriptHandler". Checkbox taps send visibility messages,
 * MapManager drives play, pause, replay and speed, and addresses are looked up asynchronously into
 * addrText.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ListCallback;
import com.calrolix.ffb.kabei.display.DeviceInfoText;
import com.calrolix.ffb.kabei.presenter.TrackTimePresenter;
import com.calrolix.ffb.kabei.view.frag.IndexFrag;
import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libbasemap.core.MapManager;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;
import com.calrolix.timepicker.common.DateFormatter;
import com.galdeno.db.dao.Dao;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives onReady, onList and onConnectionChanged through ListCallback, and handles taps on its
 * own controls in onClick.
 */
public class GoogleJsPlayBackAct extends BaseAct implements ListCallback, View.OnClickListener {
    TrackTimePresenter controller;
    /**
     * Package-private, like webView, playPauseBox and playSeekBar, so helper classes in this
     * package can use them; AddressUpdateCallback writes lookup results here.
     */
    TextView addrText;
    BridgeWebView webView;
    CheckBox playPauseBox;
    private CheckBox stayPointBox;
    private CheckBox lbsWifiBox;
    private View speedCtrlLayout;
    private CheckBox startEndBox;
    DiscreteSeekBar playSeekBar;
    private TextView replayView;
    private TextView speedText;
    private View ctrlLayout;
    /**
     * Created in initViews; showSpeed and onClick check it for null before use.
     */
    private MapManager mapManager;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_googlejs_play_back);
    }


    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_trajectory));
        getRightButton().setText(getString(R.string.choose_time));
        addrText = (TextView) findView(R.id.tv_addr);
        webView = (BridgeWebView) findView(R.id.bwv_playback);
        playPauseBox = (CheckBox) findView(R.id.cb_play_pause);
        stayPointBox = (CheckBox) findView(R.id.cb_stay_point);
        lbsWifiBox = (CheckBox) findView(R.id.cb_lbs_wifi_point);
        speedCtrlLayout = findView(R.id.rl_speed_ctrl);
        startEndBox = (CheckBox) findView(R.id.cb_start_end_point);
        playSeekBar = (DiscreteSeekBar) findView(R.id.dsb_play_length);
        replayView = (TextView) findView(R.id.tv_replay);
        speedText = (TextView) findView(R.id.tv_speed);
        ctrlLayout = findView(R.id.fl_play_back_ctrl);
        // This runs before mapManager is created on the next line, so the null check in showSpeed
        // skips setSpeed and only the label text is set here.
        showSpeed(speedText.getText().toString(), 666);
        mapManager = new MapManager();
        Intent intent = getIntent();
        String date = intent.getStringExtra("date");
        AllTrip.RouteData itemEntity = (AllTrip.RouteData) intent.getSerializableExtra("routeData");
        WebView webviewChromeClient = new WebView(getContext());
        webView.setWebChromeClient(new PlayBackChromeClient(this,webviewChromeClient));
        // getSerializableExtra returns null when the intent has no "routeData" extra, so the
        // handler can receive a null route.
        webView.registerHandler("mobileTerminalCallback", new PlayBackBridgeHandler(this, itemEntity));

        Dao dao = DaoProvider.getInstance(getContext()).getUserDevices();
        // With no stored device, the page loads without a start position and the address line is
        // hidden. Otherwise the address lookup starts alongside the page load.
        DeviceInfo deviceInfo = (DeviceInfo) dao.findOne(new DeviceInfo());
        if (deviceInfo == null) {
            addrText.setVisibility(View.GONE);//隐藏地址控件
            webView.loadUrl("file:///android_asset/map/mapv3.html");
        } else {
            updateAddress(deviceInfo.getLat(), deviceInfo.getLng());
            // The page gets the start position and the current map type as query parameters.
            webView.loadUrl("file:///android_asset/map/mapv3.html?lat=" + deviceInfo.getLat() + "&lng=" + deviceInfo.getLng() + "&mapType=" + MapConfig.mapType);
            addrText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindListeners() {
        // initViews must run first, because mapManager and every view used here are assigned
        // there.
        controller = new TrackTimePresenter(getContext(), this);
        replayView.setOnClickListener(this);
        startEndBox.setOnClickListener(this);
        stayPointBox.setOnClickListener(this);
        lbsWifiBox.setOnClickListener(this);
        speedCtrlLayout.setOnClickListener(this);
        playPauseBox.setOnClickListener(this);
        playPauseBox.setChecked(false);//默认暂停
        mapManager.setMapCallback(new PlayBackMapCallback(this));
        mapManager.setDeviceCallback(new PlayBackDeviceCallback(this));
        // Start/end and stay-point markers begin visible; buildMarkerJson and the stay loop in
        // onList read these states when the markers are built.
        startEndBox.setChecked(true);
        stayPointBox.setChecked(true);
        ctrlLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReady() {
        // Hides the playback controls and sends the page the same onDestroy message that onDestroy
        // sends.
        ctrlLayout.setVisibility(View.GONE);
        notifyJsDestroy();
    }

    @Override
    public void onList(List list) {
        ctrlLayout.setVisibility(View.VISIBLE);
        addrText.setVisibility(View.VISIBLE);
        // The playback path comes from the history store, not from the list argument. It is the
        // rows queried with setSignalType "0", and their count becomes the seek bar's maximum.
        Dao mMDS = DaoProvider.getInstance(getContext()).getHistory();
        List<DeviceInfo> tracks = mMDS.queryWhere(new DeviceInfo(),
                new String[]{"setSignalType"}, new String[]{"0"},
                null, null, null);
        int size = tracks.size();
        playSeekBar.setMax(size);
        // LBS and WiFi rows are those whose type is in the list "1,16"; below, "16" goes to lbs and
        // every other type goes to wifi.
        List<DeviceInfo> lbsAndWifi = mMDS.queryIn(new DeviceInfo(),
                new String[]{"setSignalType"}, new String[]{"1,16"},
                null, null, null);
        JSONArray stays = new JSONArray();
        // With no path rows, the line and stay points are skipped and play and replay become
        // unclickable. The LBS/WiFi box is also checked, so those markers are sent visible
        // instead.
        if (size > 0) {
            JSONArray latLngs = new JSONArray();
            mapManager.clearTrack();
            // Zero marks that no earlier row has been seen yet, so the first row never yields a
            // stay point.
            long startDatetime = 0;
            for (DeviceInfo info : tracks) {
                JSONObject j = new JSONObject();
                try {
                    j.put("lat", info.getLat());
                    j.put("lng", info.getLng());
                    latLngs.put(j);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mapManager.addTrackPoint(info);
                long endDatetime = info.getDatetime();
                long delay = endDatetime - startDatetime;
                long dateMinute = delay / 1000 / 60;
                //停留点
                if (startDatetime != 0 && dateMinute >= 5) {
                    JSONObject stayJson = new JSONObject();
                    // The stay point reuses the later row, which is changed in place before
                    // buildDescription is called on it. user_name receives the stay text and
                    // sim_id the stay start time, which becomes the marker's "time".
                    info.setMyLoc(true);
                    info.setEnable(true);
                    info.setExpire(false);
                    info.setHangxiang(0);
                    String value = getContext().getString(R.string.str_stay_point);
                    // The stay text joins the formatted duration, start time and end time with
                    // "</br>" line breaks.
                    value = String.format(value, DateFormatter.getInstance().formatDuration(getContext(), delay));
                    value += "</br>" + String.format(getContext().getString(R.string.str_stay_start), DateFormatter.getInstance().formatDate(startDatetime, "yyyy-MM-dd HH:mm:ss"));
                    value += "</br>" + String.format(getContext().getString(R.string.str_stay_end), DateFormatter.getInstance().formatDate(endDatetime, "yyyy-MM-dd HH:mm:ss"));
                    info.setUser_name(value);
                    info.setSim_id(startDatetime + "");
                    try {
                        stayJson.put("time", info.getSim_id());
                        stayJson.put("lat", info.getLat());
                        stayJson.put("lng", info.getLng());
                        stayJson.put("isVisible", stayPointBox.isChecked());
                        stayJson.put("msg", DeviceInfoText.getInstance(getContext()).buildDescription(getContext(), info));
                        stays.put(stayJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Advancing the previous time here keeps each gap measured between adjacent rows
                // only.
                startDatetime = endDatetime;
            }
            drawHistoryLines(latLngs);
            playPauseBox.setClickable(true);
            // This is set before the LBS/WiFi loop below reads it, so when there is a track those
            // markers are sent hidden.
            lbsWifiBox.setChecked(false);
            replayView.setClickable(true);
        } else {
            playPauseBox.setClickable(false);
            lbsWifiBox.setChecked(true);
            replayView.setClickable(false);
        }

        JSONArray lbs = new JSONArray();
        JSONArray wifi = new JSONArray();
        if (lbsAndWifi != null) {
            if (lbsAndWifi.size() > 0) {
                for (DeviceInfo info : lbsAndWifi) {
                    if (info.getSetSignalType().equals("16")) {
                        lbs.put(buildMarkerJson(info, lbsWifiBox.isChecked()));
                    } else {
                        wifi.put(buildMarkerJson(info, lbsWifiBox.isChecked()));
                    }
                }
            }
        }

        // Sent even when all three arrays are empty.
        addMarkers(stays, lbs, wifi);

        // Start and end markers need at least two rows; a single row gets neither.
        if (size > 1) {
            DeviceInfo first = tracks.get(0);
            DeviceInfo end = tracks.get(size - 1);
            JSONObject fistMarker = buildMarkerJson(first, startEndBox.isChecked());
            JSONObject endMaker = buildMarkerJson(end, startEndBox.isChecked());
            addMarker(fistMarker, "im_his_start_marker");
            addMarker(endMaker, "im_his_end_marker");
        }
    }

    /**
     * Starts an asynchronous place lookup for the point with the current map type.
     * AddressUpdateCallback later fills or clears addrText, so this returns before the text
     * changes.
     */
    public void updateAddress(double lat, double lng) {
        String mapType = MapConfig.mapType;
        PoiRequest.queryPoi(getContext(), false, lat ,lng ,mapType, new AddressUpdateCallback(this));
    }

    /**
     * Because the return sits in finally, a failing put still yields the object, holding only the
     * keys put before the failure.
     */
    private JSONObject buildMarkerJson(DeviceInfo info, boolean isVisible) {
        JSONObject markerJson = new JSONObject();
        try {
            markerJson.put("time", info.getSim_id());
            markerJson.put("lat", info.getLat());
            markerJson.put("lng", info.getLng());
            markerJson.put("isVisible", isVisible);
            markerJson.put("msg", DeviceInfoText.getInstance(getContext()).buildDescription(getContext(), info));
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            return markerJson;
        }
    }

    /**
     * Looks up the address of the first point in the array. An empty array does nothing, and a
     * first element without lat or lng throws JSONException.
     */
    private void centerOnFirst(JSONArray latLngs) throws JSONException {
        int length = latLngs.length();
        if (length > 0) {
            if (length > 0) {
                JSONObject latlng = latLngs.getJSONObject(0);
                updateAddress(latlng.getDouble("lat"), latlng.getDouble("lng"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Replay restarts playback in mapManager and checks the play box to match; the return
        // skips the other checks.
        if (v == replayView) {
            if (mapManager != null) {
                mapManager.replay();
                playPauseBox.setChecked(true);
            }
            return;
        }
        // Passes the box's new checked state, with true meaning play. No return follows, but none
        // of the later checks can match this view.
        if (v == playPauseBox) {
            if (mapManager != null) {
                mapManager.setPlaying(playPauseBox.isChecked());
            }
        }

        if (v == startEndBox) {
            setMarkerVisible("im_his_start_marker", startEndBox.isChecked());
            setMarkerVisible("im_his_end_marker", startEndBox.isChecked());
            return;
        }
        if (v == stayPointBox) {
            setMarkerVisible("p", stayPointBox.isChecked());
            return;
        }
        if (v == lbsWifiBox) {
            setMarkerVisible("lbsWifi", lbsWifiBox.isChecked());
            return;
        }
        //调节速度
        if (v == speedCtrlLayout) {
            // Opens the speed choices just above the speed control.
            new SpeedPopup(getContext()).showAbove(speedCtrlLayout);
        }
    }

    /**
     * Updates the speed label and, once mapManager exists, its playback speed.
     */
    void showSpeed(String text, int speed) {
        speedText.setText(text);
        if (mapManager != null) mapManager.setSpeed(speed);
    }


    /**
     * google maps
     */
    void drawHistoryLines(JSONArray latLngs) {
        // Sends {"moduleName":"DrawHistoryLines","data":[{"latLngs":[...],"mapType":...}]}, where
        // each latLngs entry is {"lat":...,"lng":...} in track order.
        try {
            JSONObject j = new JSONObject();
            j.put("moduleName", "DrawHistoryLines");
            JSONArray data = new JSONArray();
            JSONObject d = new JSONObject();
            d.put("latLngs", latLngs);
            d.put("mapType", MapConfig.mapType);
            data.put(d);
            j.put("data", data);
            String json = j.toString();
            webView.callHandler("javascriptHandler", json, new PlayBackAddrBridge(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The page receives all stay, LBS and WiFi markers in one AddMarkers message, keyed "stays",
     * "lbses" and "wifis".
     */
    private void addMarkers(JSONArray stays, JSONArray lbs, JSONArray wifi) {
        try {
            JSONObject j = new JSONObject();
            j.put("moduleName", "AddMarkers");
            JSONArray data = new JSONArray();
            JSONObject d = new JSONObject();
            d.put("stays", stays);
            d.put("lbses", lbs);
            d.put("wifis", wifi);
            d.put("mapType", MapConfig.mapType);
            data.put(d);
            j.put("data", data);
            String json = j.toString();
            webView.callHandler("javascriptHandler", json, new PlayBackAddrBridgeTwo(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * markerType names the marker kind, using the same names that setMarkerVisible later uses to
     * show or hide it.
     */
    private void addMarker(JSONObject marker, String type) {
        try {
            JSONObject j = new JSONObject();
            j.put("moduleName", "AddMarker");
            JSONArray data = new JSONArray();
            JSONObject d = new JSONObject();
            d.put("markerInfo", marker);
            d.put("markerType", type);
            d.put("mapType", MapConfig.mapType);
            data.put(d);
            j.put("data", data);
            String json = j.toString();
            webView.callHandler("javascriptHandler", json, new PlayBackAddrBridgeThree(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null row is ignored. Otherwise the row's position and description are sent as a
     * PlayBackTrack message, with index and center passed through unchanged.
     */
    void playTrack(DeviceInfo deviceInfo, int index, boolean isCenter) {
        if (deviceInfo == null) return;
        try {
            JSONObject j = new JSONObject();
            j.put("moduleName", "PlayBackTrack");
            JSONArray data = new JSONArray();
            JSONObject d = new JSONObject();
            d.put("mapType", MapConfig.mapType);
            d.put("macId", deviceInfo.getSim_id());
            String address = "";
            // The lookup is asynchronous, so "address" is sent as an empty string and the place
            // name reaches addrText later through AddressUpdateCallback.
            updateAddress(deviceInfo.getLat(), deviceInfo.getLng());
            d.put("latitude", deviceInfo.getLat());
            // Longitude is sent as a string while latitude stays a number.
            d.put("longitude", "" + deviceInfo.getLng());
            d.put("index", index);
            d.put("center", isCenter);
            d.put("msg", DeviceInfoText.getInstance(getContext()).buildDescription(getContext(), deviceInfo));
            d.put("address", address);
            data.put(d);
            j.put("data", data);
            final String json = j.toString();
            // runOnUiThread runs the call at once on the UI thread, or posts it there when
            // playTrack is called from another thread.
            runOnUiThread(new JsCallbackRunnable(this, json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * markerType selects a group on the page, such as "p" for stay points or "lbsWifi"; this
     * message carries no mapType.
     */
    private void setMarkerVisible(String markerType, boolean visible) {
        try {
            JSONObject j = new JSONObject();
            j.put("moduleName", "VisibleMarkers");
            JSONArray data = new JSONArray();
            JSONObject d = new JSONObject();
            d.put("markerType", markerType);
            d.put("visible", visible);
            data.put(d);
            j.put("data", data);
            final String json = j.toString();
            runOnUiThread(new EvaluateJsRunnable(this, json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The page is told first, while webView still exists, and MapManager is released before
        // the view is destroyed.
        notifyJsDestroy();
        if (mapManager != null) {
            mapManager.release();
        }
        if (webView != null) {
            // The view is detached from its parent before destroy, and its child views are
            // removed.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        //通知首页刷新定位
        ChangeAnswerEvent changeAnswerEvent = new ChangeAnswerEvent();
        // The answer string is IndexFrag's class name followed by "refreshLoc". It is posted on
        // RxBus before the superclass teardown runs.
        changeAnswerEvent.setAnswer(IndexFrag.class.getName() + "refreshLoc");
        RxBus.getInstance().post(changeAnswerEvent);
        super.onDestroy();
    }

    @Override
    public void onConnectionChanged(int progress) {
        // Any change asks the presenter to show the track menu, whatever the progress value.
        controller.showTrackMenu();
    }


    /**
     * Sends {"moduleName":"onDestroy","data":[]}; it is called from both onReady and onDestroy.
     */
    private void notifyJsDestroy() {
        try {
            JSONObject j = new JSONObject();
            j.put("moduleName", "onDestroy");
            JSONArray data = new JSONArray();
            j.put("data", data);
            String json = j.toString();
            this.webView.callHandler("javascriptHandler", json, new PlayBackAddrBridgeAlt(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Popup offering three playback speeds. It is focusable and closes on outside touches, and its
     * choices and dismissal are handled by listeners given this popup and the activity.
     */
    public class SpeedPopup extends PopupWindow {

        private int popupWidth, popupHeight;

        public SpeedPopup(Activity context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_play_speed_ctrl, null);
            setFocusable(true);
            setTouchable(true);
            setOutsideTouchable(true);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            setAnimationStyle(R.style.PopupAnimation);
            setContentView(view);
            //计算view的宽高
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Measured once here so showAbove knows the size before the popup is ever shown.
            popupHeight = view.getMeasuredHeight();
            popupWidth = view.getMeasuredWidth();
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_play_speed_ctrl);
            RadioButton rb_fast_play = (RadioButton) view.findViewById(R.id.rb_fast_play);
            RadioButton rb_medium_speed_play = (RadioButton) view.findViewById(R.id.rb_medium_speed_play);
            RadioButton rb_auto_speed_play = (RadioButton) view.findViewById(R.id.rb_slow_speed_play);
            // One listener serves all three buttons and receives them so it can tell which was
            // tapped.
            PlayBackRadioClickListener radioClickListener = new PlayBackRadioClickListener(this, GoogleJsPlayBackAct.this, rb_fast_play, rb_medium_speed_play, rb_auto_speed_play);
            rb_fast_play.setOnClickListener(radioClickListener);
            rb_medium_speed_play.setOnClickListener(radioClickListener);
            rb_auto_speed_play.setOnClickListener(radioClickListener);
            setOnDismissListener(new PlayBackPopupDismissListener(this, GoogleJsPlayBackAct.this));
        }

        public void showAbove(View anchorView) {
            int[] location = new int[2];
            //获得位置 这里的location是以(0,0)为参照物
            anchorView.getLocationOnScreen(location);
            // Centers the popup horizontally on the anchor and puts its bottom edge at the
            // anchor's top. For example, an anchor at x 100, y 800 and 200 wide with a 120 by 300
            // popup gives x 100 + 100 - 60 = 140 and y 800 - 300 = 500.
            showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
        }
    }


}
