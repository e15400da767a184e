package com.calrolix.ffb.cmd.view.act;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calrolix.ffb.cmd.BaseAct;
import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.cmd.chat.DataCallback;
import com.calrolix.ffb.cmd.chat2.VoiceMessageAdapter2;
import com.calrolix.ffb.cmd.db.dao.MultimediaRecordFilter;
import com.calrolix.ffb.cmd.entity.Cmd;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.presenter.ChatPresenter;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.cmd.session.VoiceRecorder;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.handmark.pulltorefresh.library.DropdownListView;
import com.galdeno.orm.helper.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Screen for recording a voice clip by holding a button and sending it through the presenter; a
 * history list sits above the button, and the multi-select delete bar swaps with the record bar.
 */
public class SendTwoWayVoiceAct extends BaseAct implements DataCallback, View.OnClickListener, DropdownListView.a_2 {

    private ImageView sc_img1, img1;
    TextView btn_rcd;
    private TextView tv_recording_time;
    View rcChat_popup;
    private ImageView volume;
    private View limitTimeLayout;
    ProgressBar pb_time;
    View delLayout;
    View opLayout;
    private TextView cancelText;
    private TextView deleteText;
    LinearLayout tooShortHintLayout, recordingHintLayout, loadingHintLayout;

    private LinearLayout del_re;
    private View recordLayout;

    private UserInfo userInfo;

    private Cmd cmd;

    DropdownListView listView;
    VoiceMessageAdapter2 adapter;

    private Subscription subscription;

    MultimediaRecordFilter dao;

    VoiceRecorder recorder;

    private long startTime;

    private long endTime;

    private String fileName;

    private ChatPresenter presenter;

    private List<BaseContent> contents = new ArrayList<>();

    boolean recording = false;

    /**
     * Touch state: WAITING until a press starts recording, then PRERECORDING until the release
     * stops it. Both the press and the release branches check it, so one gesture gives one start
     * and one stop.
     */
    int state = WAITING;

    Handler mHandler = new Handler();

    boolean tooShort = false;

    /**
     * Mode flag; this class only sets it.
     */
    int mode = 2;
    private CountDownTimer countDownTimer;

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Resets the bar to zero with a maximum of maxSeconds. A new timer is made only when none is
     * running, so a second start during a recording does not stack timers.
     */
    private void startCountDown() {
        pb_time.setProgress(0);
        pb_time.setMax(maxSeconds);
        if (countDownTimer == null) {

            // Example: maxSeconds 20 gives a 20000 ms countdown ticking every 1000 ms, one tick
            // per progress step.
            int millisCountDown = maxSeconds * 1000;
            countDownTimer = new VoiceCountDownTimer(this, millisCountDown, 1000L);
            countDownTimer.start();
        }
    }

    /**
     * 最短录制时间，单位秒
     */
    private static final int MIN_RECORD_TIME = 1;

    private static final int WAITING = 1;
    private static final int PRERECORDING = 2;

    private Runnable stopRunnable = new ReloadRunnable(this);

    Runnable saveRunnable = new VolumeUpdateRunnable(this);

    /**
     * Starts at 20 and is replaced in loadTimeLimit by the command's parameter, or by 30 when the
     * parameter is empty.
     */
    int maxSeconds = 20;

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {
        super.onActCreate(savedInstanceState);
        // Assumes the launching intent carries a Serializable "cmd" extra; without one this line
        // throws and the screen cannot open.
        cmd = (Cmd) getIntent().getExtras().getSerializable("cmd");
        addBottomView(R.layout.act_send_two_way_voice);

        userInfo = UserSessionManager.getInstance(getContext()).getUserInfo();

        // The record DAO and the answer subscription exist only for a logged-in user with a
        // non-empty id. With no user both stay null, and onDestroy checks the subscription for
        // that case.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {

            String _id = userInfo.getTarget();

            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(SendTwoWayVoiceAct.this);
            String userId = userInfo.getUserId();
            // The DAO key is the user id joined to the target, so each user and target pair gets
            // its own record set.
            dao = databaseHelper.getDao(MultimediaRecordFilter.class, AllMultimediaRecord.MultimediaRecord.class, userId + _id);

            // 订阅
            subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
                    .subscribe(new CommandNotifyListener(this));

        }

    }

    @Override
    public void initView() {
        if (UserSessionManager.enabled) {
            getRightButton().setText(getString(R.string.com_history_record));
        }
        //语音
        img1 = (ImageView) findView(R.id.img1);
        sc_img1 = (ImageView) findView(R.id.sc_img1);
        tooShortHintLayout = (LinearLayout) findView(R.id.voice_rcd_hint_tooshort);
        recordingHintLayout = (LinearLayout) findView(R.id.voice_rcd_hint_rcding);
        loadingHintLayout = (LinearLayout) findView(R.id.voice_rcd_hint_loading);
        btn_rcd = (TextView) findView(R.id.btn_rcd);
        tv_recording_time = (TextView) findView(R.id.tv_recording_time);
        del_re = (LinearLayout) findView(R.id.del_re);
        limitTimeLayout = findView(R.id.ll_limit_time);
        pb_time = (ProgressBar) findView(R.id.pb_time);
        rcChat_popup = findView(R.id.rcChat_popup);

        listView = (DropdownListView) findViewById(R.id.message_chat_listview);
        opLayout = findView(R.id.rl_rcd_op);
        recordLayout = findView(R.id.rl_rcd);
        delLayout = findView(R.id.ll_del);

        cancelText = (TextView) findView(R.id.tv_cancle);
        deleteText = (TextView) findView(R.id.tv_del);

        volume = (ImageView) findView(R.id.volume);

        adapter = new VoiceMessageAdapter2(this);

        listView.setAdapter(adapter);

        listView.setOnRefreshListenerHead(this);

        setTitleText(cmd.getExplain());

        btn_rcd.setText(getString(R.string.com_hold_to_talk));


    }

    @Override
    public void initData() {

        presenter = new ChatPresenter(this, this);

        presenter.loadHistory(true);

        cancelText.setOnClickListener(this);
        deleteText.setOnClickListener(this);


        recorder = new VoiceRecorder();

        loadTimeLimit();

        btn_rcd.setOnTouchListener(new TouchFlagListener(this));

    }

    @Override
    public void onTitleRightClick(int i) {
        startActivityWithExtras(SendTwoWayVoiceAct.this, HistoryVoiceAct.class, null);
    }

    /**
     * Back closes the multi-select delete bar first; only when that bar is hidden does it leave
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (delLayout.getVisibility() == View.VISIBLE) {
            opLayout.setVisibility(View.VISIBLE);
            delLayout.setVisibility(View.INVISIBLE);

            adapter.setMultiSelect(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        if (v == cancelText) {
            opLayout.setVisibility(View.VISIBLE);
            delLayout.setVisibility(View.INVISIBLE);

            adapter.setMultiSelect(false);
        } else if (v == deleteText) {
            adapter.uploadPendingRecords();
        }
    }

    /**
     * Unsubscribes, stops the countdown and detaches the presenter before the base teardown, so
     * late events and ticks do not reach a destroyed screen.
     */
    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        cancelCountDown();

        adapter.releasePlayer();
        presenter.setListener(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Records load on a plain background thread, so the task must not touch views directly.
        new Thread(new LoadRecordsTask(this)).start();
    }

    MotionEvent lastEvent;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastEvent = event;
        // Checked on every touch: with no external storage the event is consumed with a toast and
        // nothing else runs.
        if (!Environment.getExternalStorageDirectory().exists()) {
            presenter.showMessage(getContext(), "No SDCard");
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:

                break;
        }

        // Gesture handling runs only while the recording flag is set; this class never sets it.
        if (recording) {
            System.out.println("1");
            int buttonLocation[] = new int[2];
            btn_rcd.getLocationInWindow(buttonLocation);
            int btn_rc_Y = buttonLocation[1];
            int btn_rc_X = buttonLocation[0];
            int[] del_location = new int[2];
            del_re.getLocationInWindow(del_location);
            int del_Y = del_location[1];
            int del_x = del_location[0];
            if (event.getAction() == MotionEvent.ACTION_DOWN && state == WAITING) {
                if (!Environment.getExternalStorageDirectory().exists()) {
                    Toast.makeText(SendTwoWayVoiceAct.this, "No SDCard", Toast.LENGTH_LONG).show();
                    return false;
                }
                System.out.println("2");
                // Press test: it only checks that the touch is below and to the right of the
                // button's top-left corner in window coordinates, not that it falls inside the
                // button.
                if (event.getY() > btn_rc_Y && event.getX() > btn_rc_X) {//判断手势按下的位置是否是语音录制按钮的范围内
                    System.out.println("3");
                    btn_rcd.setBackgroundResource(R.drawable.shape_rec_bg_focused_true);
                    limitTimeLayout.setVisibility(View.VISIBLE);
                    rcChat_popup.setVisibility(View.VISIBLE);
                    btn_rcd.setText(getString(R.string.com_release_the_end));
                    loadingHintLayout.setVisibility(View.VISIBLE);
                    recordingHintLayout.setVisibility(View.GONE);
                    tooShortHintLayout.setVisibility(View.GONE);
                    mHandler.postDelayed(new ShowHintRunnable(this), 300);
                    img1.setVisibility(View.VISIBLE);
                    del_re.setVisibility(View.GONE);

                    // The start time names the file, for example 1700000000000.amr, and is later
                    // used to measure the length.
                    startTime = System.currentTimeMillis();
                    fileName = startTime + ".amr";
                    String recordpath = getRecordPath(getApplicationContext(), "/rec/");
                    startRecording(fileName, recordpath);
                    state = PRERECORDING;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP && state == PRERECORDING) {
                System.out.println("4");
                btn_rcd.setBackgroundResource(R.drawable.shape_rec_bg);
                // Releasing inside the cancel area stops the recording and deletes the file
                // instead of sending it.
                if (event.getY() >= del_Y && event.getY() <= del_Y + del_re.getHeight() && event.getX() >= del_x && event.getX() <= del_x + del_re.getWidth()) {
                    limitTimeLayout.setVisibility(View.GONE);
                    rcChat_popup.setVisibility(View.GONE);
                    img1.setVisibility(View.VISIBLE);
                    del_re.setVisibility(View.GONE);
                    btn_rcd.setText(getString(R.string.com_hold_to_talk));
                    stopRecording();
                    state = WAITING;
                    String prepath = getRecordPath(getApplicationContext(), "/rec/" + fileName);
                    File file = new File(prepath);
                    if (file.exists()) {
                        file.delete();
                    } else {
                        // If the file is not there, a directory is created at its path.
                        file.mkdirs();
                    }
                }
                else {

                    recordingHintLayout.setVisibility(View.GONE);
                    stopRecording();
                    state = WAITING;
                    int recordTime = 0;
                    endTime = System.currentTimeMillis();
                    // Length is rounded down to whole seconds, so a 900 ms press gives 0 and
                    // counts as too short.
                    recordTime = (int) ((endTime - startTime) / 1000);
                    if (recordTime < MIN_RECORD_TIME) {
                        tooShort = true;
                        loadingHintLayout.setVisibility(View.GONE);
                        recordingHintLayout.setVisibility(View.GONE);
                        tooShortHintLayout.setVisibility(View.VISIBLE);
                        // After a too-short clip the hint stays for 500 ms before the hold state
                        // resets. The clip is not sent and the button text is not restored here.
                        mHandler.postDelayed(new ResetHoldRunnable(this), 500);
                        return false;

                    } else {
                        String recordpath = getRecordPath(getApplicationContext(), "/rec/" + fileName);


                        AllMultimediaRecord.MultimediaRecord record = new AllMultimediaRecord.MultimediaRecord();
                        // The record id and add time come from the current clock in milliseconds,
                        // separate from the file name's start time.
                        record.setId("" + System.currentTimeMillis());
                        record.setUserId(userInfo.getUserId());
                        record.setTarget(userInfo.getTarget());
                        record.setContent(fileName);
                        record.setInfoType("0");
                        record.setUser(true);
                        record.setAddtime(System.currentTimeMillis());
                        presenter.sendVoice(record, recordpath);

                        // Jumps to the last row so the sent message is visible.
                        listView.setSelection(listView.getCount() - 1);
                    }
                    limitTimeLayout.setVisibility(View.GONE);
                    rcChat_popup.setVisibility(View.GONE);
                    btn_rcd.setText(getString(R.string.com_hold_to_talk));

                }

            }
            // A finger above the button shows the cancel target, and the highlight appears once
            // the finger is inside that target's bounds.
            if (event.getY() < btn_rc_Y) {//手势按下的位置不在语音录制按钮的范围内
                System.out.println("5");
                Animation mLitteAnimation = AnimationUtils.loadAnimation(SendTwoWayVoiceAct.this, R.anim.cancel_rc);
                Animation mBigAnimation = AnimationUtils.loadAnimation(SendTwoWayVoiceAct.this, R.anim.cancel_rc2);
                img1.setVisibility(View.GONE);
                del_re.setVisibility(View.VISIBLE);
                del_re.setBackgroundResource(R.drawable.voice_rcd_cancel_bg);
                if (event.getY() >= del_Y && event.getY() <= del_Y + del_re.getHeight() && event.getX() >= del_x && event.getX() <= del_x + del_re.getWidth()) {
                    del_re.setBackgroundResource(R.drawable.voice_rcd_cancel_bg_focused);
                    sc_img1.startAnimation(mLitteAnimation);
                    sc_img1.startAnimation(mBigAnimation);
                }
            } else {
                img1.setVisibility(View.VISIBLE);
                del_re.setVisibility(View.GONE);
                del_re.setBackgroundResource(0);
            }
        }

        // Touch handling ends by deferring to the base class, which returns its own result.
        return super.onTouchEvent(event);
    }

    private void startRecording(String fileName, String path) {
        recorder.startRecording(fileName, path);
        startCountDown();
        // The volume update first runs 300 ms after the start.
        mHandler.postDelayed(saveRunnable, 300);
    }

    /**
     * Both posted runnables are removed before the recorder stops. A failing stop is only logged,
     * and the countdown is still cancelled in finally.
     */
    final void stopRecording() {
        mHandler.removeCallbacks(stopRunnable);
        mHandler.removeCallbacks(saveRunnable);
        try {
            recorder.stopRecording();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cancelCountDown();
        }
        volume.setImageResource(R.drawable.amp1);
    }

    /**
     * The amplitude is cut to an int and mapped two values per icon: 0–1 gives amp1, up to 10–11
     * for amp6, and anything else, including negatives, gives amp7.
     */
    void setAmplitudeIcon(double amplitude) {
        int i = (int) amplitude;
        switch (i) {
            case 0:
            case 1:
                volume.setImageResource(R.drawable.amp1);
                break;
            case 2:
            case 3:
                volume.setImageResource(R.drawable.amp2);
                break;
            case 4:
            case 5:
                volume.setImageResource(R.drawable.amp3);
                break;
            case 6:
            case 7:
                volume.setImageResource(R.drawable.amp4);
                break;
            case 8:
            case 9:
                volume.setImageResource(R.drawable.amp5);
                break;
            case 10:
            case 11:
                volume.setImageResource(R.drawable.amp6);
                break;
            default:
                volume.setImageResource(R.drawable.amp7);
                break;

        }
    }

    public String getRecordPath(Context context, String subDir) {
        // getExternalFilesDir may return null when storage is not available, and this line would
        // then throw.
        return context.getExternalFilesDir(null).getAbsolutePath() + java.io.File.separator + subDir;
    }

    /**
     * Parses one number of seconds from the command and shows it as a label. Example: 90 gives "1
     * minute 30 seconds", 120 gives "2 minutes", 45 gives "45 seconds". Text that is not a number
     * throws NumberFormatException.
     */
    public void loadTimeLimit() {

        String explain = cmd.getParameters();
        if (TextUtils.isEmpty(explain)) {
            explain = "30";
        }
        int time = Integer.parseInt(explain);
        String timeStr = time + getString(R.string.second);
        int min = time / 60, sec = time % 60;
        if (sec == 0) {
            timeStr = min + getString(R.string.com_str_minute);
        } else if (time >= 60) {
            timeStr = min + getString(R.string.str_minute) + sec + getString(R.string.second);
        }
        BaseContent cnt = new BaseContent(timeStr);
        cnt.id = explain;
        maxSeconds = Integer.parseInt(explain);
        pb_time.setMax(maxSeconds);
        contents.add(cnt);
        tv_recording_time.setText(String.format(getString(R.string.com_recording_time), timeStr));
    }

    @Override
    public void onLoaded(List objs) {
        adapter.setRecords(objs);
    }

    @Override
    public <T> void onItemChanged(T obj) {
        adapter.addRecord((AllMultimediaRecord.MultimediaRecord) obj);
    }
}
