/*
 * Shows a swipeable, pull-to-refresh list of alarms. initView(Bundle) adds the layout, initViews
 * sets the title and the settings icon and wires up the list, and initData asks AlarmPresenter2
 * for alarms up to tomorrow and for the sort list. The presenter answers through PageCallback.
 * onItems replaces alarmInfos and schedules an AlarmListUpdateTask, and onPage removes one deleted
 * alarm from the adapter and closes the confirmation dialog opened by showDeleteDialog. The
 * listener classes receive this fragment and reach its package-private fields.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.presenter.AlarmPresenter2;
import com.calrolix.ffb.kabei.callback.PageCallback;
import com.calrolix.ffb.kabei.adapter.AlarmBySortAdapter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.kabei.view.act.AppMsgTelAlarmNotifyAct;
import com.calrolix.ffb.kabei.view.act.AppPushAlarmSwitchAct;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class AlarmInfosFrag extends BaseFrag implements PageCallback {

    private TextView emptyTipsView;

    AlarmBySortAdapter adapter;
    SwipeMenuListView listView;
    View footerView;
    TextView footerMoreText;
    ProgressBar footerProgress;
    /**
     * Backing list read by the update task; onItems clears and refills it, so the same list object
     * is kept for the fragment's life.
     */
    List<AllAlarmBySortId.AlarmBySortId> alarmInfos = new ArrayList<>();
    boolean hasMore = true;

    AlarmPresenter2 presenter;
    CommonDialog dialog;

    private void initView() {
        emptyTipsView = (TextView) findView(R.id.tv_load_empty_picture_tips);
        listView = (SwipeMenuListView) findView(R.id.smlv_alarm_list);
        LayoutInflater layoutInflater = getLayoutInflater();
        // With a null parent, the layout attributes on the footer's root are not applied when it
        // is inflated.
        footerView = layoutInflater.inflate(R.layout.listview_footer, null);

        footerMoreText = (TextView) footerView.findViewById(R.id.listview_foot_more);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);

        // The footer is added before setAdapter, because on older Android versions adding a footer
        // after the adapter is set throws.
        listView.addFooterView(footerView);
        adapter = new AlarmBySortAdapter(getContext());
        listView.setAdapter(adapter);

        // The swipe menu, refresh, scroll and click listeners each hold this fragment so they can
        // call back into it.
        setupSwipeMenu(listView);

        listView.setOnRefreshListener(new AlarmInfosRefreshListener(this));
        listView.setOnScrollListener(new AlarmInfosScrollListener(this));
        listView.setOnItemClickListener(new AlarmInfosItemClickListener(this));
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result, e.g. 48 dp at
     * density 2.0 gives 96 px and 5 dp at 1.5 gives 7 px.
     */
    final int dpToPx(int dp) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_alarm_infos);
        // Stores false for the alarm flag every time this view is set up.
        AppNavigator.saveAlarmFlag(getContext(), false);
    }

    @Override
    public void onRightButtonClick(int id) {
        // The log flag picks which settings screen opens: the message and phone notify screen when
        // it is on, the push switch screen when it is off.
        if (AppConfig.logEnabled) {
            startActivityWithExtras(getContext(), AppMsgTelAlarmNotifyAct.class, null);
        } else {
            startActivityWithExtras(getContext(), AppPushAlarmSwitchAct.class, null);
        }
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.str_alarm_list));
        ImageView imageView = getRightImageView();
        imageView.setImageResource(R.mipmap.im_settings);
        // The private initView runs last and needs the layout added in initView(Bundle), so that
        // its list view can be found.
        initView();
    }

    @Override
    public void initData() {
        presenter = new AlarmPresenter2(getContext(), this);
        // The query date is tomorrow, and add rolls over month and year ends. Calendar months are
        // 0-based, hence the +1, and no zero padding is added, so month index 2 is written as 3.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        String time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        // Both requests are asynchronous as far as this method is concerned; their results come
        // back through onItems and onPage.
        presenter.queryAlarms(time, true);
        presenter.loadSortList();

    }

    public void setupSwipeMenu(SwipeMenuListView listView) {
        // step 1. create a MenuCreator
        listView.setMenuCreator(new AlarmDeleteMenuCreator(this));
        // set SwipeListener
        listView.setOnSwipeListener(new SwipeStateListener(this));
        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new AlarmMenuItemClickListener(this));
    }

    @Override
    public void onPage(int resId) {
        // Presenter callbacks can arrive after the fragment is detached, and in that case nothing
        // is touched.
        if (!isAdded()) return;
        adapter.removeAlarm(resId);
        // dialog is null until showDeleteDialog has run at least once.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItems(List<?> list) {
        alarmInfos.clear();
        // The list is cast to AlarmBySortId elements, so the presenter is expected to pass only
        // that type.
        alarmInfos.addAll((Collection<? extends AllAlarmBySortId.AlarmBySortId>) list);
        // The adapter refresh is done in AlarmListUpdateTask through runSafely, not here.
        runSafely(new AlarmListUpdateTask(this));
    }

    public void showDeleteDialog(final AllAlarmBySortId.AlarmBySortId alarm, final int position) {
        // Each call replaces the field with a new dialog, so onPage dismisses only the latest one.
        dialog = new CommonDialog(getContext());
        dialog.setTitleText(getString(R.string.str_bm_tip));// 标题
        dialog.setMessage(getString(R.string.com_del_alarm_tip));
        // The yes listener gets the alarm and its position so it can delete it; the no listener
        // just closes the dialog.
        dialog.addButton(getString(R.string.str_yes), new ConfirmDeleteListener(this, alarm, position));
        dialog.addButton(getString(R.string.str_no), new DialogDismissListener2(this));
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
