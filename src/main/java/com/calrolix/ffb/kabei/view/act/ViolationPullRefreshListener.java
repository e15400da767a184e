/*
 * Pull-to-refresh handler for ViolationDetailsAct's list. Pulling up only writes a log line.
 * Pulling down sets the activity's firstLoad flag, asks its presenter for violations with
 * queryViolation(false), and labels the header with the current date and time.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ViolationPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ViolationDetailsAct activity;

    ViolationPullRefreshListener(ViolationDetailsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        LogUtils.d("TAG", "onPullUpToRefresh");
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        LogUtils.d("TAG", "onPullDownToRefresh");
        // The label is the current time formatted with the date, time and abbreviated names, in
        // the style of the device's locale.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        activity.firstLoad = true;
        activity.presenter.queryViolation(false);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }
}
