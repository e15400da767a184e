/*
 * Runs the vehicle check screen. A tap on the detect button or the history link asks
 * PollingPresenter for device status, and onResult records power and motion state before posting
 * UI work to the main thread. onCommand shows a progress dialog and posts the command to
 * delayHandler three seconds later. onDetection groups the returned fault codes under their
 * systems for the expandable list, then drives progressHandler with message 1 or 2. The helper
 * handlers and listeners are given this activity and share its flags, such as isTesting,
 * isHistoryMode, hasPendingResult and resultState.
 */
package com.calrolix.ffb.kabei.view.act;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.CommandCallback;
import com.calrolix.ffb.kabei.adapter.DetectionAdapter;
import com.calrolix.ffb.kabei.presenter.PollingPresenter;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libcustomlayout.view.ProgressLayerView;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.AllDetectionInfo;
import com.calrolix.ffb.libhttpserverapi.request.CommandResultsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆检测界面
 */
public class DetectionAct extends BaseAct implements CommandCallback, View.OnClickListener {

    private ImageView detectionButton;
    private View detectionLayout;
    ProgressLayerView progressView;

    View bgView;
    View detectionView;

    TextView progressText;
    TextView infoText;
    TextView gotoRepairText;
    TextView historyText;
    TextView inforText;
    TextView carStateText;
    ExpandableListView expandableList;
    ImageView warnImage;
    View warnView;

    /**
     * Only while this is true does a detect-button tap start a check; otherwise a warning tip is
     * shown.
     */
    boolean isTesting = false;
    boolean isHistoryMode = false;
    boolean hasPendingResult = false;//是否有待显示的检测结果
    int testState;
    /**
     * Set to 0 for a live check and to 101 when history results are shown.
     */
    int resultState = 0;
    boolean isFirstRun = true;
    /**
     * The score text from the last result, or empty when the result has none.
     */
    String fraction = "";

    Dialog progressDialog;
    PollingPresenter detectionPresenter;
    DetectionAdapter adapter;
    List<AllDetectionInfo.Obdcode> obdCodes = new ArrayList<>();
    List<String> sysIds = new ArrayList<>();
    CommonDialog tipDialog;
    private Animation rotateAnimation;
    boolean isPowerOn;
    boolean isStationary;
    /**
     * currentGroup restarts at 0 for each result, and sysCount holds the number of systems in that
     * result.
     */
    int currentGroup;
    int sysCount;

    /**
     * Animates the check progress. Messages 1, 2 and 4 are the ones resetView cancels, and
     * progressCount belongs to this handler's work.
     */
    Handler progressHandler = new DetectionProgressHandler(this);
    int progressCount = 0;
    Handler delayHandler = new DetectionPollHandler(this);

    private DialogInterface.OnKeyListener keyListener = new DetectionBackKeyListener(this);

    /**
     * The animation is loaded only once and keeps its end state (fillAfter); each call then posts
     * message 1 after 100 ms.
     */
    private void startProgressAnimation() {
        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.car_testing);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
        }
        progressHandler.sendEmptyMessageDelayed(1, 100);
    }

    final void resetView() {
        // A waiting result produces the test tip only once, because the flag is cleared first.
        if (hasPendingResult) {
            hasPendingResult = false;
            showTipDialog(String.format(getString(R.string.test_tip)));
        }
        detectionButton.setEnabled(true);
        warnView.setVisibility(View.GONE);
        expandableList.setVisibility(View.VISIBLE);
        gotoRepairText.setVisibility(View.GONE);

        // Removing these messages stops pending progress steps from updating views after the
        // reset.
        progressHandler.removeMessages(1);
        progressHandler.removeMessages(2);
        progressHandler.removeMessages(4);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == detectionButton) {
            // A new check clears the result state and returns silently when no stored device is
            // found.
            if (isTesting) {
                setBgColor(getResources().getColor(R.color.cl_base_title_bar));
                resultState = 0;
                testState = 0;
                isFirstRun = true;
                gotoRepairText.setVisibility(View.GONE);
                DeviceInfo deviceInfo = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());

                if (deviceInfo == null) {
                    return;
                }

                detectionPresenter.queryDeviceStatus();
                isHistoryMode = false;
            } else {
                showTipDialog(getString(R.string.text_warning_tip));
            }
        } else if (v == historyText) {
            // The history link hides itself and switches to history mode before the status query,
            // so the next result is shown as already complete.
            historyText.setVisibility(View.GONE);

            isHistoryMode = true;
            detectionPresenter.queryDeviceStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's refresh so it does not call back into a destroyed screen.
        detectionPresenter.stopRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every resume, not only on the first start.
        detectionPresenter.checkDevices(false);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        setTitleText("车体检");
        detectionView = findView(R.id.view_detection);
        carStateText = (TextView) findView(R.id.tv_car_state);
        detectionLayout = findView(R.id.rl_detection);
        detectionButton = (ImageView) findView(R.id.img_detection);
        progressView = (ProgressLayerView) findView(R.id.pv);
        progressView.setDirection(ProgressLayerView.DIRECT.DOWN);
        progressText = (TextView) findView(R.id.tv_progress);
        infoText = (TextView) findView(R.id.tv_testing_infor);
        gotoRepairText = (TextView) findView(R.id.tv_goto_wei_xiu);
        expandableList = (ExpandableListView) findView(R.id.expandListView);
        warnView = findView(R.id.view_warn);
        warnView.setVisibility(View.GONE);
        warnImage = (ImageView) findView(R.id.img_warn);
        inforText = (TextView) findView(R.id.tv_infor);
        historyText = (TextView) findView(R.id.tv_history_test);
        // bgView is the top layout, so setBgColor tints the title area and the detection view
        // together.
        bgView = getTopLayout();
        adapter = new DetectionAdapter(getContext());
        expandableList.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        detectionPresenter = new PollingPresenter(getContext(), this);

        // Click listeners are attached only after the presenter exists, because onClick uses it.
        historyText.setOnClickListener(this);
        detectionButton.setOnClickListener(this);
    }

    public void showTipDialog(String text) {
        // While tipDialog is non-null, further calls are ignored, so at most one tip is shown at a
        // time.
        if (tipDialog != null) {
            return;
        }
        tipDialog = new CommonDialog(getContext());
        tipDialog.setTitleText(getString(R.string.str_bm_tip));
        tipDialog.setMessage(text);
        tipDialog.addButton(getString(R.string.i_know), new DetectionDialogDismissClick(this));
        tipDialog.show();
        tipDialog.setOnDismissListener(new DetectionPopupDismissListener(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_detection);
    }

    @Override
    public void onDetection(AllDetectionInfo info) {
        // A null result is ignored and leaves every view unchanged.
        if (info != null) {
            fraction = TextUtils.isEmpty(info.getFraction()) ? "" : info.getFraction();
            obdCodes = (List) info.getData();

            List<AllDetectionInfo.ObdTitle> obdtitles = info.getObdSys();
            if (obdtitles == null || obdtitles.size() == 0) {
                expandableList.setVisibility(View.GONE);
                gotoRepairText.setVisibility(View.GONE);
            } else {
                // Builds a map from each system id to an empty list and then files each code under
                // its system. Codes whose system id has no title are dropped; with titles A and B
                // and codes (A,x), (C,y), (A,z), the result is A:[x,z] and B:[].
                Map obdSysMap = new HashMap<>();
                int len = obdtitles.size();
                List<AllDetectionInfo.Obdcode> item;
                for (int i = 0; i < len; i++) {
                    item = new ArrayList<>();
                    obdSysMap.put(obdtitles.get(i).getSysId(), item);
                }

                if (obdCodes != null) {
                    len = obdCodes.size();
                    for (int i = 0; i < len; i++) {
                        AllDetectionInfo.Obdcode obdcode = obdCodes.get(i);
                        if (obdcode != null && obdSysMap.containsKey(obdcode.getSysId())) {
                            item = (List<AllDetectionInfo.Obdcode>) obdSysMap.get(obdcode.getSysId());
                            item.add(obdcode);
                            obdSysMap.put(obdcode.getSysId(), item);
                        }
                    }

                    historyText.setVisibility(View.GONE);
                    warnView.setVisibility(View.GONE);
                    expandableList.setVisibility(View.VISIBLE);

                    sysCount = obdtitles.size();
                    int selectedIndex = 0;

                    // In history mode the selected index is sysCount, one past the last group, so
                    // 3 systems give 3.
                    if (isHistoryMode) {
                        selectedIndex = sysCount;
                        resultState = 101;
                    } else {
                        resultState = 0;
                    }

                    adapter.setData(obdSysMap, obdtitles, selectedIndex);
                    currentGroup = 0;
                    // Marks the result as waiting, so a later resetView shows the test tip.
                    hasPendingResult = true;
                } else {
                    expandableList.setVisibility(View.GONE);
                    gotoRepairText.setVisibility(View.GONE);

                }
            }

            // A live check starts the animation and posts message 2. History mode jumps straight
            // to 100 percent and posts message 1.
            if (!isHistoryMode) {
                startProgressAnimation();
                progressHandler.sendEmptyMessage(2);
            } else {
                progressView.setProgress(100);
                resultState = 101;
                progressHandler.sendEmptyMessage(1);
            }

            // The start layout is hidden once any non-null result arrives.
            detectionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> void onResult(T t) {

        // Assumes t is a DeviceInfo; any other type throws a ClassCastException.
        DeviceInfo obj = ((DeviceInfo) t);
        LogUtils.debug("setCarToMap", "   markerDataEntity=" + obj.toString());

        String motionState = obj.getMotionState();
        // Only the first character of the status counts; "1" means power on. An empty or null
        // status reads as power off.
        String state = TextUtils.isEmpty(obj.getStatus()) ? "" : obj.getStatus().substring(0, 1);
        // Only a motion state of "0" counts as stationary; any other value, including null, counts
        // as moving.
        if ("0".equals(motionState)) {
            isStationary = true;
        } else {
            isStationary = false;
        }

        if (!TextUtils.isEmpty(state) && state.equals("1")) {
            isPowerOn = true;
        } else {
            isPowerOn = false;
        }
        // Posted with runOnUiThread so the view update runs on the main thread, whichever thread
        // delivered the result.
        runOnUiThread(new DetectionStatusUpdater(this));
    }

    public void showProgressDialog(String message) {
        // When the manager returns no dialog, none of the settings below are applied.
        progressDialog = HttpRequestManager.getInstance().showProgressWithMessage(getContext(), message);
        if (progressDialog == null) {
            return;
        }
        // The dialog cannot be cancelled, so key presses go to keyListener instead.
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new DetectionSecondaryDismissListener(this));
        progressDialog.setOnKeyListener(keyListener);
    }

    @Override
    public void onConnectionChanged(int rstId) {
    }

    private void setBgColor(int color) {
        bgView.setBackgroundColor(color);
        detectionView.setBackgroundColor(color);
    }

    public void sendCmd(CmdEntity info) {
        // Requests results for the command's device id and command number, and hands them to a
        // CommandResultCallback that also holds the command.
        CommandResultsRequest.getCommandResults(getContext(), false, info.getMacid(), info.getCmdNo(), new CommandResultCallback(this, info));
    }

    @Override
    public void onCommand(CmdEntity info) {
        startDetectionDelayed(getString(R.string.com_detection_ing), info);
    }

    /**
     * Shows the progress dialog first, then posts message 2 carrying the command to delayHandler
     * after 3000 ms.
     */
    public void startDetectionDelayed(String msg, CmdEntity info) {
        showProgressDialog(msg);
        Message message = new Message();
        message.obj = info;
        message.what = 2;
        delayHandler.sendMessageDelayed(message, 3000);
    }
}
