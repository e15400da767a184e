/*
 * Shows one day's voice-record history in a pull-to-refresh list, with a date picker for choosing
 * the day. initView builds the list, its footer and the picker, and initData then wires the time
 * row, creates the ChatSender and opens the picker at once. Results arrive in onLoaded, which
 * either replaces the list or appends a page depending on loadingMore, and treats a page shorter
 * than 20 items as the last one. The picker can be reopened from the time row or the title's right
 * button, and onDestroy stops playback and detaches the presenter's listener.
 */
package com.calrolix.ffb.cmd.view.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolix.ffb.cmd.BaseAct;
import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.cmd.chat.RecordCallback;
import com.calrolix.ffb.cmd.chat2.VoiceMessageAdapter;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.presenter.ChatSender;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.timepicker.new2017.widget.CustomDatePicker;
import com.calrolix.timepicker.common.DateFormatter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 历史记录   录音
 */
public class HistoryVoiceAct extends BaseAct implements RecordCallback, View.OnClickListener {

    /**
     * 选择时间的布局
     */
    private View chooseTimeRow;

    /**
     * 历史记录 列表
     */
    private PullToRefreshListView listView;
    /**
     * 列表底部控件
     */
    private LinearLayout footerLayout;
    /**
     * 列表底部控件的 TextView
     */
    private TextView footerText;

    /**
     * 是否为加载更多
     */
    boolean loadingMore = false;
    /**
     * Captured when the activity is constructed and formatted as yyyy-MM-dd HH:mm to give the date
     * picker its initial value every time it is shown.
     */
    long startTime = System.currentTimeMillis();
    TextView recordVoiceText;
    /**
     * Null until initData creates it; onDestroy calls setListener(null) on it.
     */
    ChatSender historyPresenter;
    /**
     * Created once in initListView and kept across loads; onLoaded either replaces or appends its
     * records.
     */
    VoiceMessageAdapter adapter;

    /**
     * 当前选中的 index
     */
    public int selectedIndex = 0;

    /**
     * Built in initDatePicker; initData, onClick and onTitleRightClick all show it, so initView
     * has to have run before any of them.
     */
    CustomDatePicker datePicker;


    private void initDatePicker() {
        // The selectable range runs from 1900-01-01 00:00 to 2064-12-31 23:59, and the chosen
        // value goes to HistoryVoiceDateListener.
        datePicker = new CustomDatePicker(this, new HistoryVoiceDateListener(this), "1900-01-01 00:00", "2064-12-31 23:59");
        // Date only: the format drops hours and minutes and the time columns are hidden, while
        // looping lets the wheels wrap around.
        datePicker.setDateFormat("yyyy-MM-dd");
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
    }

    private void initListView() {
        // The footer is built in code, and onLoaded attaches or detaches it as a whole to show the
        // end-of-list or no-data message.
        footerLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        footerText = new TextView(this);
        layoutParams1.setMargins(10, 10, 10, 10);
        layoutParams1.gravity = Gravity.CENTER;
        footerText.setText(getString(R.string.load_full));
        footerText.setGravity(Gravity.CENTER);
        footerText.setLayoutParams(layoutParams1);
        footerLayout.addView(footerText);

        listView = (PullToRefreshListView) findViewById(
                R.id.ptplv_history_list);
        // Pulling stays disabled until the first result reaches onLoaded, which then enables
        // loading more only after a full page.
        listView.setMode(Mode.DISABLED);
        configurePullLabels(listView);

        adapter = new VoiceMessageAdapter(this);
        listView.setAdapter(adapter);

        // Pull gestures on the list are passed to HistoryVoiceRefreshListener, which is given this
        // activity.
        listView.setOnRefreshListener(new HistoryVoiceRefreshListener(this));
    }


    @Override
    public void onLoaded(List list) {
        // Ends any running refresh animation before the list contents change.
        listView.onRefreshComplete();
        listView.setMode(Mode.PULL_FROM_END);
        if (loadingMore) {
            // When appending, the view keeps the last item already shown; for example, with 20
            // items loaded selectedIndex becomes 19, so the list does not jump back to the top.
            selectedIndex = adapter.getCount() - 1;
            adapter.appendRecords(list);
        } else {
            // A fresh query for a day starts at the top, and an empty result puts the no-data
            // message into the footer text.
            selectedIndex = 0;
            if (list.size() == 0) {
                footerText.setText(getString(R.string.com_no_data_on_the_day));
                footerText.setVisibility(View.VISIBLE);
            } else {
                footerText.setVisibility(View.GONE);
            }
            adapter.replaceRecords(list);
        }

        // 20 is the page size used to detect the end: 20 items means more may follow, so pulling
        // from the end stays on, while 7 items marks the last page, so pulling is disabled and the
        // footer is shown.
        if (list.size() < 20) {//判断历史记录是否已加载完
            listView.setMode(Mode.DISABLED);
            // Removing the footer before adding it keeps exactly one footer view attached when
            // several short pages arrive in a row.
            listView.getRefreshableView().removeFooterView(footerLayout);
            listView.getRefreshableView().addFooterView(footerLayout);
        } else {
            listView.setMode(Mode.PULL_FROM_END);

            // Restores the text that the empty-day case may have replaced, then detaches the
            // footer while more pages can still be pulled.
            footerText.setText(getString(R.string.load_full));
            listView.getRefreshableView().removeFooterView(footerLayout);
        }


        listView.setAdapter(adapter);
        // setSelection comes after setAdapter so the scroll to selectedIndex applies to the
        // adapter that was just set.
        listView.getRefreshableView().setSelection(selectedIndex);
    }

    @Override
    public void initView() {
        getRightButton().setText(getString(R.string.choose_time));

        loadingMore = false;
        setTitleText(getString(R.string.com_history_record));

        chooseTimeRow = findViewById(R.id.rl_choose_record_time);
        recordVoiceText = findViewById(R.id.tv_record_voice);

        // Both must run here, because initData uses chooseTimeRow and datePicker as soon as it is
        // called.
        initListView();
        initDatePicker();
    }

    @Override
    public void initData() {

        chooseTimeRow.setOnClickListener(this);
        // This activity is passed as both constructor arguments.
        historyPresenter = new ChatSender(this, this);

        // The picker opens immediately, set to startTime, so the user chooses a day first.
        datePicker.show(DateFormatter.getInstance().format(startTime, "yyyy-MM-dd HH:mm"));

    }


    @Override
    public void onClick(View v) {
        // Only the time row is handled, even though the activity listens for clicks in general.
        if (v == chooseTimeRow) {
            datePicker.show(DateFormatter.getInstance().format(startTime, "yyyy-MM-dd HH:mm"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any audio the adapter is playing, then clears the presenter's listener so it no
        // longer holds this activity.
        adapter.stopPlayback();
        historyPresenter.setListener(null);

    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {
        super.onActCreate(savedInstanceState);
        // Adds act_history_voice as the screen body through BaseAct's addBottomView.
        addBottomView(R.layout.act_history_voice);
        UserSessionManager manager = UserSessionManager.getInstance(getContext());

        UserInfo userInfo = manager.getUserInfo();
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getMds())) {
            }
        }
    }


    @Override
    public void onTitleRightClick(int curNum) {
        // The title's right button, labelled choose_time in initView, reopens the same picker as
        // the time row.
        datePicker.show(DateFormatter.getInstance().format(startTime, "yyyy-MM-dd HH:mm"));
    }


    private void configurePullLabels(PullToRefreshListView lv) {

        // The (true, false) proxy addresses only the pull-from-start loading layout.
        ILoadingLayout startLabels = lv
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.str_pull_down_update));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.str_updating));// 刷新时
        startLabels.setReleaseLabel(getString(R.string.str_release_update));// 下拉达到一定距离时

        ILoadingLayout endLabels = lv
                .getLoadingLayoutProxy(false, false);
        endLabels.setPullLabel(getString(R.string.str_pull_up_load_more));// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel(getString(R.string.str_loading));// 刷新时
        endLabels.setReleaseLabel(getString(R.string.str_release_load_more));// 上拉达到一定距离时
    }
}
