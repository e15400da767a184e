/*
 * Updates the alarm list screen from the owner's alarmItems and loading flag. When loading is true
 * and there are items, the adapter contents are replaced and the list scrolls to the top;
 * otherwise the items go through filterAlarms. Both paths set the footer from the item count, with
 * 20 as the limit.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

import com.calrolix.ffb.kabei.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class AlarmListUpdater implements Runnable {
    final AlarmInfosAct owner;

    AlarmListUpdater(AlarmInfosAct act) {
        owner = act;
    }

    @Override
    public void run() {
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        // The label passed is the pull_to_refresh_update text plus the current time as yy-MM-dd
        // HH:mm:ss, and it is set on every run.
        owner.listView.a(owner.getString(R.string.pull_to_refresh_update) + format.format(new Date()));
        if (owner.alarmItems.size() > 0 && owner.loading) {
            owner.adapter.replaceAlarms(owner.alarmItems);
            owner.listView.setSelection(0);
            if (owner.alarmItems.size() < 20) {
                owner.footerMoreText.setText(R.string.load_full);
            } else {
                owner.footerMoreText.setText(R.string.load_more);
            }

            owner.footerProgress.setVisibility(View.GONE);
        } else {
            List allItems = owner.adapter.filterAlarms(owner.alarmItems);
            // With loading false and 20 new items, neither branch runs, so the footer text and
            // progress view stay as they were.
            if (allItems.size() > 0 && owner.alarmItems.size() < 20) {
                owner.footerMoreText.setText(R.string.load_full);
                owner.footerProgress.setVisibility(View.GONE);
            } else if(owner.alarmItems.size() == 0 && owner.loading) {
                owner.footerMoreText.setText(R.string.load_empty);
                owner.footerProgress.setVisibility(View.GONE);
            }
        }

    }
}
