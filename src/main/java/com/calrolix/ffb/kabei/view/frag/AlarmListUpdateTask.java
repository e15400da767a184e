/*
 * Updates the alarm list's last-update label and footer after a query, choosing between replacing
 * the list, marking it complete, or showing it as empty.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.view.View;

import com.calrolix.ffb.kabei.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class AlarmListUpdateTask implements Runnable {
  final AlarmInfosFrag frag;

  AlarmListUpdateTask(AlarmInfosFrag alarmInfosFrag) {
    frag = alarmInfosFrag;
  }

  @Override
  public void run() {
    String pattern = "yy-MM-dd HH:mm:ss";
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    frag.listView.a(frag.getString(R.string.pull_to_refresh_update) + sdf.format(new Date()));
    // A fresh load (hasMore set) with results replaces the adapter data and scrolls to the top,
    // and fewer than 20 results shows the full text. An append shows full only when the filtered
    // list is non-empty and holds under 20 entries. An empty fresh load shows the empty text.
    if(frag.alarmInfos.size() > 0 && frag.hasMore) {
      frag.adapter.replaceAlarms(frag.alarmInfos);
      frag.listView.setSelection(0);

      if (frag.alarmInfos.size() < 20)
        frag.footerMoreText.setText(R.string.load_full);
      else
        frag.footerMoreText.setText(R.string.load_more);

      frag.footerProgress.setVisibility(View.GONE);
    } else if (frag.adapter.filterAlarms(frag.alarmInfos).size() > 0 && frag.alarmInfos.size() < 20) {
      frag.footerMoreText.setText(R.string.load_full);
      frag.footerProgress.setVisibility(View.GONE);
    } else if (frag.alarmInfos.size() == 0 && frag.hasMore) {
      frag.footerMoreText.setText(R.string.load_empty);
      frag.footerProgress.setVisibility(View.GONE);
    }
  }
}
