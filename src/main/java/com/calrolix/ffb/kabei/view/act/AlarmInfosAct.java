/*
 * The screen shows the security alarm list, which supports pull-to-refresh, paging through a
 * footer, swipe-to-delete menus and item taps. AlarmPresenter2 loads alarms and delivers them
 * through PageCallback.onItems, which copies them into alarmItems and refreshes the list on the UI
 * thread. A delete first asks for confirmation in confirmDelete; after the presenter reports the
 * deletion through onPage, the row is removed and the dialog is closed. When the screen was opened
 * from a push, closing it can start the main menu so the user does not leave the app.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.PageCallback;
import com.calrolix.ffb.kabei.adapter.AlarmBySortAdapter;
import com.calrolix.ffb.kabei.presenter.AlarmPresenter2;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.kabei.util.PushRecordStore;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * 报警信息
 */
public class AlarmInfosAct extends BaseAct implements PageCallback {
    SwipeMenuListView listView;
    AlarmBySortAdapter adapter;
    AlarmPresenter2 presenter;
    /**
     * Shared with the list listeners and updaters; onItems replaces its whole contents each time.
     */
    List<AllAlarmBySortId.AlarmBySortId> alarmItems=new ArrayList<>();
    boolean loading=true;
    /**
     * Kept so onPage can close the confirmation dialog after a delete completes.
     */
    CommonDialog dialog;
    View footerView;
    TextView footerMoreText;
    ProgressBar footerProgress;
    /**
     * Converts dp to pixels for the current screen density; for example 16 dp at density 2.0 gives
     * 32 px.
     */
    final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    private void initListView() {
        emptyTipView=(TextView)findView(R.id.tv_load_empty_picture_tips);
        listView=(SwipeMenuListView)findView(R.id.smlv_alarm_list);
        footerView=getLayoutInflater().inflate(R.layout.listview_footer,null);
        footerMoreText=(TextView)footerView.findViewById(R.id.listview_foot_more);
        footerProgress=(ProgressBar)footerView.findViewById(R.id.listview_foot_progress);
        // The footer is added before setAdapter; footerMoreText and footerProgress inside it show
        // the load-more state.
        listView.addFooterView(footerView);
        adapter=new AlarmBySortAdapter(getContext());
        listView.setAdapter(adapter);
        setupSwipeMenu(listView);
        listView.setOnRefreshListener(new AlarmRefreshListener(this));
        listView.setOnScrollListener(new AlarmScrollListener(this));
        listView.setOnItemClickListener(new AlarmInfoItemClickListener(this));
    }


    /**
     * For a push launch whose class is not recorded in PushRecordStore, the push target is cleared
     * and MainMenuAct is started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = getIntent();
        boolean isPush = intent.getBooleanExtra("isPush",false);

        if (isPush && !PushRecordStore.contains(AlarmInfosAct.class.getName())) {
            PushRecordStore.setTarget((Class)null);
            startActivityWithExtras(getContext(), MainMenuAct.class, null);
        }
    }

    /**
     * AppConfig.logEnabled decides which alarm-setting screen opens: the push switch when false,
     * the SMS/phone notify screen when true.
     */
    @Override
    public void onConnectionChanged(int which) {
        if (!AppConfig.logEnabled) {
            startActivityWithExtras(getContext(), AppPushAlarmSwitchAct.class, null);
        } else {
            startActivityWithExtras(getContext(), AppMsgTelAlarmNotifyAct.class, null);
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_alarm_infos);

        // Opening the screen clears the saved alarm flag.
        AppNavigator.saveAlarmFlag(getContext(), false);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_security_warning));
        getRightImageView().setImageResource(R.mipmap.im_settings);
        initListView();
    }

    @Override
    public void initData() {
        presenter = new AlarmPresenter2( getContext(), this);
        // The query date is tomorrow. Calendar.MONTH counts from 0, hence month+1. Month and day
        // are not zero-padded, so the string has the form "year-month-day" with one-digit parts
        // where they fit.
        Calendar calendar=Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH,1);
        int year= calendar.get(Calendar.YEAR);
        int month= calendar.get(Calendar.MONTH);
        int day= calendar.get(Calendar.DAY_OF_MONTH);
        presenter.queryAlarms(year+"-"+((month+1))+"-"+day,true);
        presenter.loadSortList();
    }
    /**
     * 设置 Menu
     */
    public void setupSwipeMenu(SwipeMenuListView swipeMenuListView) {
        // 创建并设置 MenuCreator
        swipeMenuListView.setMenuCreator(new AlarmInfosSwipeMenuCreator( this));

        // 监听滑动事件
        swipeMenuListView.setOnSwipeListener(new AlarmInfosSwipeListener(this));

        // 监听 Menu 的点击事件
        swipeMenuListView.setOnMenuItemClickListener(new AlarmInfosSwipeItemClickListener(this));
    }




    /**
     * position is stored with the alarm in AlarmInfosClickListener so the same row can be removed
     * after the delete succeeds.
     */
    public void confirmDelete(AllAlarmBySortId.AlarmBySortId alarm, int position) {
        dialog = new CommonDialog(getContext());
        dialog.setTitleText(getString(R.string.str_bm_tip));// 提示
        dialog.setMessage(getString(R.string.com_del_alarm_tip));// 确定删除此报警记录
        dialog.addButton(getString(R.string.str_yes),new AlarmInfosClickListener(this,alarm,position));
        dialog.addButton(getString(R.string.str_no),new AlarmInfoDismissListener(this));
        dialog.show();
    }

    private TextView emptyTipView;


    /**
     * The list is cleared before the new items are added, so each delivery replaces the list
     * instead of appending to it. The adapter update is posted with runOnUiThread.
     */
    @Override
    public void onItems(List<?> items) {
        alarmItems.clear();
        alarmItems.addAll((Collection<? extends AllAlarmBySortId.AlarmBySortId>)items);
        runOnUiThread(new AlarmListUpdater(this));
    }

    /**
     * flag is passed to the adapter as the index of the alarm to remove.
     */
    @Override
    public void onPage(int flag) {
        adapter.removeAlarm(flag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }








}
