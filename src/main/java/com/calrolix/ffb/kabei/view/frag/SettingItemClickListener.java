/*
 * Routes taps in IndexMeFrag's settings list by each item's own id rather than its position. Ids 2
 * and 4 open the share-gift and about screens, 5 shows an explanation, 6 asks to log out, and 0, 1
 * and 3 do nothing.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.entity.Setting;
import com.calrolix.ffb.kabei.view.act.AboutAct;
import com.calrolix.ffb.kabei.view.act.ShareGiftAct;
import com.calrolix.ffb.libcomentity.BaseItemData;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
  final IndexMeFrag frag;

  SettingItemClickListener(IndexMeFrag indexMeFrag) {
    frag = indexMeFrag;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The adapter is read at the row id, cast to int, so the id must be a valid adapter index.
    BaseItemData setting = (Setting) frag.settingsAdapter.getItem((int) id);
    if (setting.getId() == 0) {

    } else if (setting.getId() == 1) {

    //推荐有礼
    } else if (setting.getId() == 2) {
      frag.startActivityWithExtras(frag.getContext(), ShareGiftAct.class, null);

    } else if (setting.getId() == 3) {

    //关于我们
    } else if (setting.getId() == 4) {
      frag.startActivityWithExtras(frag.getContext(), AboutAct.class, null);

    } else if (setting.getId() == 5) {
      String explain;
      try {
        // The explanation text is first tried as a string resource name in this package. A zero
        // result means no such resource, so the raw text is shown; a lookup exception also falls
        // back to the raw text.
        int rescode = frag.activity.getResources()
                .getIdentifier(setting.getExplain(),"string",frag.activity.getPackageName());
        if (rescode != 0) {
          explain=frag.getString(rescode);
        } else {
          explain=setting.getExplain();
        }
      } catch (Exception e) {
        e.printStackTrace();
        explain=setting.getExplain();
      }
      frag.showErrorDialog(explain);

    } else if (setting.getId() == 6) {
      frag.showLogoutDialog();
    }
  }
}
