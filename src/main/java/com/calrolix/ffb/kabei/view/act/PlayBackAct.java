/*
 * Shows a device's recorded track on a Baidu map and lets the user play it back. initView adds the
 * layout and creates the MapViewController, which initViews and bindListeners then need. initViews
 * waits for the map to load before handing over the route data from the intent. bindListeners
 * gives this activity to the TrackTimePresenter as its ListCallback, so results arrive through
 * onReady and onList. onList reads saved history points and splits them by signal type into a GPS
 * track and LBS/Wi-Fi icons. The check boxes and the speed popup then change overlays and the
 * refresh interval on that shared controller.
 */
package com.calrolix.ffb.kabei.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ListCallback;
import com.calrolix.ffb.kabei.presenter.TrackTimePresenter;
import com.calrolix.ffb.kabei.view.frag.IndexFrag;
import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;
import com.calrolix.ffb.libbaidumap.MapViewController;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

import java.util.ArrayList;
import java.util.List;

public class PlayBackAct extends BaseAct implements ListCallback, View.OnClickListener {
    private TextView speedText;
    private CheckBox startEndCheck;
    private CheckBox stayPointCheck;
    private CheckBox lbsWifiCheck;
    private View speedCtrlLayout;
    CheckBox playPauseCheck;
    TextView replayText;
    DiscreteSeekBar playLengthSeekBar;
    private MapView mapView;
    private View playBackCtrl;
    private MapViewController mapController;
    TrackTimePresenter presenter;

    /**
     * Hides the playback controls and clears the map, so a new query starts from an empty map
     * until onList shows the controls again.
     */
    @Override
    public void onReady() {
        playBackCtrl.setVisibility(View.GONE);
        mapController.getController().clearMap();
    }

    @Override
    public void onList(List list) {
        playBackCtrl.setVisibility(View.VISIBLE);
        // The drawn points come from the DAO's history store, not from the list argument.
        List<DeviceInfo> historyList = DaoProvider.getInstance(getContext()).getHistory().findAll(new DeviceInfo());
        List<DeviceInfo> gpsList = new ArrayList<>();
        List<DeviceInfo> nonGpsList = new ArrayList<>();
        List<Object> exceptionList = new ArrayList<>();
        for (DeviceInfo info : historyList) {
            // Signal type "0" marks a GPS fix; every other value, including an empty string, goes
            // to the LBS/Wi-Fi list.
            if (info.getSetSignalType().equals("0")) {
                gpsList.add(info);
            } else {
                nonGpsList.add(info);
            }
            info.getHistoryOtherMsg();
        }
        int count = gpsList.size();
        // The seek bar gets one step per GPS point, e.g. 120 GPS fixes give a maximum of 120.
        playLengthSeekBar.setMax(count);
        mapController.getController().refreshMarkers(stayPointCheck.isChecked());
        // With GPS points, play and replay are enabled and the LBS/Wi-Fi check starts off; with
        // none, both are disabled and the check is turned on, so the non-GPS points are what the
        // user sees.
        if (count > 0) {
            mapController.getController().addDeviceMarker(gpsList, -1, R.mipmap.im_his_start_marker, R.mipmap.im_his_end_marker,
                    R.mipmap.im_device_loc, true);
            mapController.getController().setEndpointsVisible(startEndCheck.isChecked());
            playPauseCheck.setClickable(true);
            lbsWifiCheck.setChecked(false);
            replayText.setClickable(true);
        } else {
            playPauseCheck.setClickable(false);
            lbsWifiCheck.setChecked(true);
            replayText.setClickable(false);
        }
        if (nonGpsList.size() > 0) {
            // Non-GPS markers take their visibility from lbsWifiCheck, which the branch above has
            // just set.
            mapController.getController().showDeviceList(nonGpsList, R.mipmap.im_lbs, R.mipmap.im_wifi, lbsWifiCheck.isChecked());
        }
        // Labels are hidden here only when the check is off; when it is on, showDeviceList has
        // already received true.
        if (!lbsWifiCheck.isChecked()) {
            mapController.getController().setLabelsVisible(lbsWifiCheck.isChecked());
        }
        count = exceptionList.size();

    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_trajectory));
        getRightButton().setText(getString(R.string.choose_time));
        mapView = findView(R.id.mv_playback);
        playPauseCheck = findView(R.id.cb_play_pause);
        stayPointCheck = findView(R.id.cb_stay_point);
        lbsWifiCheck = findView(R.id.cb_lbs_wifi_point);
        speedCtrlLayout = findView(R.id.rl_speed_ctrl);
        startEndCheck = findView(R.id.cb_start_end_point);
        playLengthSeekBar = findView(R.id.dsb_play_length);
        replayText = findView(R.id.tv_replay);
        speedText = findView(R.id.tv_speed);
        playBackCtrl = findView(R.id.fl_play_back_ctrl);
        // initMap needs the MapView found above, so it must come after the findView calls; 16 is
        // the starting zoom level.
        mapController.initMap(mapView, 16.0F);
        // Playback starts at interval 666 with whatever speed label the layout holds.
        setSpeedText(speedText.getText().toString(), 666);
        Intent intent = getIntent();
        String date = intent.getStringExtra("date");
        AllTrip.RouteData routeData = (AllTrip.RouteData) intent.getSerializableExtra("routeData");
        // Track loading waits until the map has loaded; the callback receives the route data
        // passed in the intent.
        mapView.getMap().setOnMapLoadedCallback(new PlayBackMapLoadedCallback(this, routeData));
    }

    /**
     * Sets the speed label and the controller's refresh interval together, so the label shown
     * matches the playback rate.
     */
    void setSpeedText(String text, int intervalTime) {
        speedText.setText(text);
        mapController.getController().setRefreshInterval(intervalTime);
    }

    @Override
    public void bindListeners() {
        presenter = new TrackTimePresenter(getContext(), this);
        replayText.setOnClickListener(this);
        startEndCheck.setOnClickListener(this);
        stayPointCheck.setOnClickListener(this);
        lbsWifiCheck.setOnClickListener(this);
        speedCtrlLayout.setOnClickListener(this);
        playPauseCheck.setOnClickListener(this);
        // Initial state: paused, start/end and stay points shown, and controls hidden until onList
        // makes them visible.
        playPauseCheck.setChecked(false);
        // The progress listener holds this activity, so controller state changes can reach its
        // seek bar and buttons.
        mapController.getController().setStateListener(new PlayBackProgressListener(this));
        startEndCheck.setChecked(true);
        stayPointCheck.setChecked(true);
        playBackCtrl.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == playPauseCheck) {
            // The play/pause check state is passed to setOverlayVisible, so checking plays and
            // unchecking pauses through the same call.
            mapController.getController().setOverlayVisible(playPauseCheck.isChecked());
        } else if (v == replayText) {
            // Replay stops taking clicks and a PlayBackClickableReset task is posted to the main
            // looper 200 ms later, so a quick second tap does not reach rebuildTrack again.
            replayText.setClickable(false);
            new Handler(Looper.getMainLooper()).postDelayed(new PlayBackClickableReset(this), 200);
            // Replay also checks play/pause, so the button shows the playing state while the track
            // is rebuilt.
            playPauseCheck.setChecked(true);
            mapController.getController().rebuildTrack();
        } else if (v == startEndCheck) {
            mapController.getController().setEndpointsVisible(startEndCheck.isChecked());
        } else if (v == stayPointCheck) {
            mapController.getController().refreshMarkers(stayPointCheck.isChecked());
        } else if (v == lbsWifiCheck) {
            mapController.getController().setLabelsVisible(lbsWifiCheck.isChecked());
        } else if (v == speedCtrlLayout) {
            // A new popup is built on each tap and positioned above the speed control.
            SpeedPopup popup = new SpeedPopup(getContext());
            popup.showAbove(speedCtrlLayout);
        }
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step has its own try, so a failure while clearing devices does not skip
        // destroying the MapView, and super.onDestroy in finally runs in every case.
        try {
            mapController.getController().clearDevice();
        } catch (Exception e) {

        }
        try {
            mapView.removeAllViews();
            mapView.onDestroy();

            //发送消息刷新定位
            ChangeAnswerEvent ans = new ChangeAnswerEvent();
            // The answer is IndexFrag's class name followed by "refreshLoc", so a subscriber can
            // match it to that fragment.
            ans.setAnswer(IndexFrag.class.getName() + "refreshLoc");
            RxBus.getInstance().post(ans);
        } catch (Exception e) {

        } finally {
            super.onDestroy();

        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_play_back);
        // The controller is created here because initViews and bindListeners both use it.
        mapController = MapViewController.create(getContext());

    }

    @Override
    public void onConnectionChanged(int which) {
        // Any connection change reopens the track menu, whatever which holds; presenter must
        // already be set by bindListeners.
        presenter.showTrackMenu();
    }

    /**
     * Popup with three speed choices; it measures its content once in the constructor so that
     * showAbove can center it over the anchor.
     */
    public class SpeedPopup extends PopupWindow {

        private int popupWidth;
        private int popupHeight;

        public SpeedPopup(Activity context) {
            super(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_play_speed_ctrl, null);
            setFocusable(true);
            setTouchable(true);
            setOutsideTouchable(true);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            setAnimationStyle(R.style.PopupAnimation);
            setContentView(contentView);
            // measure(0, 0) is an unspecified measure pass that yields the wrap-content size
            // before the popup is shown, which the positioning needs.
            contentView.measure(0, 0);
            popupHeight = contentView.getMeasuredHeight();
            popupWidth = contentView.getMeasuredWidth();

            RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.rg_play_speed_ctrl);
            RadioButton rbFastPlay = (RadioButton) contentView.findViewById(R.id.rb_fast_play);
            RadioButton rbMediumPlay = (RadioButton) contentView.findViewById(R.id.rb_medium_speed_play);
            RadioButton rbSlowPlay = (RadioButton) contentView.findViewById(R.id.rb_slow_speed_play);

            // One listener serves all three buttons and holds both the popup and the activity;
            // dismissal goes to a separate listener holding the same two.
            PlaybackSpeedClickListener speedListener = new PlaybackSpeedClickListener(this, PlayBackAct.this, rbFastPlay, rbMediumPlay, rbSlowPlay);
            rbFastPlay.setOnClickListener(speedListener);
            rbMediumPlay.setOnClickListener(speedListener);
            rbSlowPlay.setOnClickListener(speedListener);
            setOnDismissListener(new PlaybackPopupDismissListener(this, PlayBackAct.this));
        }

        public void showAbove(View anchor) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Centers the popup on the anchor and puts its bottom edge at the anchor's top, e.g.
            // anchor x=100 and width 200 with popup width 120 gives x=100+100-60=140, and y is the
            // anchor top minus the popup height.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
        }
    }

}
