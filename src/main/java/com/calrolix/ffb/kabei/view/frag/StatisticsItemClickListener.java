/*
 * Opens the statistics screen that matches a tapped report item. Ids 0 to 2 start the mileage,
 * offline, and stay-time activities with no extras. Ids 3 to 5 start the latest alarm message
 * screen with a classify extra of 5, 38, or 3.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.entity.StatisticalReport;
import com.calrolix.ffb.kabei.view.act.MileageStatisticsAct;
import com.calrolix.ffb.kabei.view.act.OfflineStatisticsAct;
import com.calrolix.ffb.kabei.view.act.StayForATimeAct;
import com.calrolix.ffb.kabei.view.act.TheLatestAlarmMsgAct;
import com.calrolix.ffb.libcomentity.BaseItemData;

class StatisticsItemClickListener implements AdapterView.OnItemClickListener {
  final StatisticalReportFrag frag;

  StatisticsItemClickListener(StatisticalReportFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    // Items with a negative row id end the handling before any adapter lookup.
    if (paramLong < 0L) {
      return;
    }
    Intent it = new Intent();
    // The row id, not the position, indexes the adapter, so the two must coincide. Items with ids
    // outside 0 to 5 open nothing.
    BaseItemData t = (StatisticalReport) frag.reportAdapter.getItem((int) paramLong);

    if (t.getId() == 0) {
      frag.startActivityWithExtras(frag.getContext(), MileageStatisticsAct.class, null);
    } else if (t.getId() == 1) {
      frag.startActivityWithExtras(frag.getContext(), OfflineStatisticsAct.class, null);
    } else if (t.getId() == 2) {
      frag.startActivityWithExtras(frag.getContext(), StayForATimeAct.class, null);
    } else if (t.getId() == 3) {
      it.putExtra("classify", 5);
      frag.startActivityWithExtras(frag.getContext(), TheLatestAlarmMsgAct.class, it);
    } else if (t.getId() == 4) {
      it.putExtra("classify", 38);
      frag.startActivityWithExtras(frag.getContext(), TheLatestAlarmMsgAct.class, it);
    } else if (t.getId() == 5) {
      it.putExtra("classify", 3);
      frag.startActivityWithExtras(frag.getContext(), TheLatestAlarmMsgAct.class, it);
    }
  }
}
