package com.calrolix.ffb.cmd.view.act;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrolix.ffb.cmd.BaseAct;
import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.cmd.chat.DataCallback;
import com.calrolix.ffb.cmd.chat2.VoiceMessageAdapter2;
import com.calrolix.ffb.cmd.db.dao.MultimediaRecordFilter;
import com.calrolix.ffb.cmd.entity.Cmd;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.presenter.ChatPresenter;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;
import com.handmark.pulltorefresh.library.DropdownListView;
import com.galdeno.orm.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Screen that sends a voice command. Parameters decide whether it sends straight away or first
 * opens a duration picker.
 */
public class SendVoiceAct extends BaseAct implements DataCallback, View.OnClickListener, DropdownListView.a_2 {

    private TextView holdButton;
    private TextView cancelText;
    private TextView deleteText;

    View recordLayout, delLayout;

    Cmd cmd;

    DropdownListView listView;
    VoiceMessageAdapter2 adapter;

    private Subscription subscription;

    MultimediaRecordFilter dao;

    ChatPresenter presenter;

    private List<BaseContent> contents = new ArrayList<>();

    /**
     * Passed as the picker's state when the popup opens; this class never changes it.
     */
    int state = 2;


    @Override
    public void onActCreate(Bundle savedInstanceState) {
        super.onActCreate(savedInstanceState);
        cmd = (Cmd) getIntent().getExtras().getSerializable("cmd");
        addBottomView(R.layout.act_send_voice);

        UserInfo userInfo = UserSessionManager.getInstance(getContext()).getUserInfo();

        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {

            String _id = userInfo.getTarget();

            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(SendVoiceAct.this);
            String userId = userInfo.getUserId();
            dao = databaseHelper.getDao(MultimediaRecordFilter.class, AllMultimediaRecord.MultimediaRecord.class, userId + _id);

            // 订阅
            subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
                    .subscribe(new SendVoiceNotifyListener(this));

        }

    }

    /**
     * Fills the picker list. A comma list without ':' gives one entry per value, for example
     * "30,60" gives "30 seconds" and "1 minute". Any other non-empty text is parsed as a single
     * number, so a value containing ':' or an item that is not a number throws. Empty parameters
     * leave the list empty.
     */
    public void loadTimeLimit() {
        String params = cmd.getParameters();
        if (!TextUtils.isEmpty(params)) {
            if (!params.contains(":") && params.contains(",")) {
                for (String param : params.split(",")) {
                    int time = Integer.parseInt(param);
                    String timeStr = time + getString(R.string.second);
                    int min = time / 60, sec = time % 60;
                    if (sec == 0) {
                        timeStr = min + getString(R.string.com_str_minute);
                    } else if (time >= 60) {
                        timeStr = min + getString(R.string.str_minute) + sec + getString(R.string.second);
                    }
                    BaseContent cnt = new BaseContent(timeStr);
                    cnt.id = param;
                    contents.add(cnt);
                }
            } else {
                int time = Integer.parseInt(params);
                String timeStr = time + getString(R.string.second);
                int min = time / 60, sec = time % 60;
                if (sec == 0) {
                    timeStr = min + getString(R.string.com_str_minute);
                } else if (time >= 60) {
                    timeStr = min + getString(R.string.str_minute) + sec + getString(R.string.second);
                }
                BaseContent cnt = new BaseContent(timeStr);
                cnt.id = params;
                contents.add(cnt);
            }
        }
    }

    @Override
    public void initView() {
        // Called before the views are found, and it does not use them.
        loadTimeLimit();

        if (UserSessionManager.enabled) {
            getRightButton().setText(getString(R.string.com_history_record));
        }
        //语音
        holdButton = (TextView) findViewById(R.id.btn_rcd);

        listView = (DropdownListView) findViewById(R.id.message_chat_listview);
        recordLayout = findView(R.id.rl_rcd);
        delLayout = findView(R.id.ll_del);

        cancelText = (TextView) findView(R.id.tv_cancle);
        deleteText = (TextView) findView(R.id.tv_del);

        adapter = new VoiceMessageAdapter2(this);

        listView.setAdapter(adapter);

        listView.setOnRefreshListenerHead(this);

        setTitleText(cmd.getExplain());


        holdButton.setText(String.format(getString(R.string.tip_send_rec_cmd),
                cmd.getExplain()));

    }

    @Override
    public void initData() {
        holdButton.setOnClickListener(this);

        presenter = new ChatPresenter(this, this);

        presenter.loadHistory(true);

        cancelText.setOnClickListener(this);
        deleteText.setOnClickListener(this);

    }

    @Override
    public void onTitleRightClick(int i) {
        startActivityWithExtras(SendVoiceAct.this, HistoryVoiceAct.class, null);
    }

    @Override
    public void onClick(View v) {

        // A single plain parameter is sent at once. Empty parameters, a list, or text with ':'
        // open the picker instead.
        if (v == holdButton) {
            String params = cmd.getParameters();

            if (!TextUtils.isEmpty(params)) {
                if (params.contains(",") || params.contains(":")) {
                    showPopup(this);
                } else {
                    presenter.sendCommand(cmd.getCmd(), params);
                }
            } else {
                showPopup(this);
            }
        } else if (v == cancelText) {
            recordLayout.setVisibility(View.VISIBLE);
            delLayout.setVisibility(View.INVISIBLE);

            adapter.setMultiSelect(false);
        } else if (v == deleteText) {
            adapter.uploadPendingRecords();
        }
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        adapter.releasePlayer();
        presenter.setListener(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        new Thread(new LoadRecordsTask2(this)).start();
    }

    @Override
    public void onLoaded(List objs) {
        adapter.setRecords(objs);
    }

    @Override
    public <T> void onItemChanged(T obj) {
        adapter.addRecord((AllMultimediaRecord.MultimediaRecord) obj);
    }

    void setWindowAlpha(float alpha, Activity activity) {
        // 获取屏幕参数设置类
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // 设置透明度
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * The window is dimmed to 50% while the picker shows; the dismiss listener gets the activity.
     */
    public void showPopup(Activity activity) {
        PopupWindow popupWindow = CascadePickerHelper.createCascadePicker(activity, state, new VoiceTypeSelectListener(this), contents);


        setWindowAlpha(0.5f, activity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupDismissListener(this, activity));
    }
}
