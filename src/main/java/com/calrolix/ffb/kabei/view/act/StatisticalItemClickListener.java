/*
 * Opens a statistics screen for the tapped report item by its id: ids 0 to 2 open the mileage,
 * offline and stay screens, and ids 3 to 5 open the latest-alarm screen with a classify extra of
 * 5, 38 or 3.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.entity.StatisticalReport;

class StatisticalItemClickListener implements AdapterView.OnItemClickListener {
    final StatisticalReportAct statisticalAct;

    StatisticalItemClickListener(StatisticalReportAct statisticalAct) {
        this.statisticalAct = statisticalAct;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The item is looked up with the row id cast to int rather than with position; an id
        // outside 0 to 5 opens nothing.
        StatisticalReport statisticalItem = (StatisticalReport) statisticalAct.adapter.getItem((int) id);
        // For ids 0 to 2 a null intent is passed, since those screens get no extras; the intent
        // built above is used only for ids 3 to 5.
        if (statisticalItem.getId() == 0) {
            statisticalAct.startActivityWithExtras(statisticalAct.getContext(), MileageStatisticsAct.class, null);
        } else if (statisticalItem.getId() == 1) {
            statisticalAct.startActivityWithExtras(statisticalAct.getContext(), OfflineStatisticsAct.class, null);
        } else if (statisticalItem.getId() == 2) {
            statisticalAct.startActivityWithExtras(statisticalAct.getContext(), StayForATimeAct.class, null);
        }else if (statisticalItem.getId() == 3) {
            intent.putExtra("classify",5);
            statisticalAct.startActivityWithExtras(statisticalAct.getContext(), TheLatestAlarmMsgAct.class, intent);
        }else if (statisticalItem.getId() == 4) {
            intent.putExtra("classify", 38);
            statisticalAct.startActivityWithExtras(statisticalAct.getContext(), TheLatestAlarmMsgAct.class,intent);
        }else if (statisticalItem.getId() == 5) {
            intent.putExtra("classify", 3);
            statisticalAct.startActivityWithExtras(statisticalAct.getContext(), TheLatestAlarmMsgAct.class, intent);
        }

    }
}
