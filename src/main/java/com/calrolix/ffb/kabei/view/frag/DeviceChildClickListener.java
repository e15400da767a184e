/*
 * Handles a tap on a device row in the expandable device list. Expired or disabled devices are
 * rejected with a message or a recharge dialog. Any other device becomes the single stored user
 * device and is marked as selected in the adapter. The listener then posts a location refresh
 * event and switches the main menu to its first tab.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.view.View;
import android.widget.ExpandableListView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.galdeno.db.dao.Dao;

class DeviceChildClickListener implements ExpandableListView.OnChildClickListener {
  final DevicesListFrag frag;

  DeviceChildClickListener(DevicesListFrag frag) {
    this.frag=frag;
  }

  @Override
  public boolean onChildClick(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2, long paramLong) {

    // A null child at this group and child position ends the handling early.
    DeviceInfo t = ((DeviceInfo) frag.deviceAdapter.getChild(paramInt1, paramInt2));
    if (t == null) {
      return false;
    }
    if (t.isExpire()) {
      // Outside debug mode, an expired device only shows a message. In debug mode the recharge
      // dialog opens unless one is already showing, so repeated taps do not stack dialogs.
      if (!AppConfig.debugMode) {
        frag.groupManager.showMessage(frag.getContext(),frag.getString(R.string.str_expired));
      }else if(frag.rechargeDialog==null || !frag.rechargeDialog.isShowing()){
        frag.showRechargeDialog(t);
      }
      return false;
    }else if (!t.isEnable()) {
      frag.groupManager.showMessage(frag.getContext(), frag.getString(R.string.str_isNotEnabled));
      return false;
    }
    // Clearing the table before inserting leaves one device row, and other listeners read that row
    // back with findOne as the current device.
    Dao m = DaoProvider.getInstance(frag.getContext()).getUserDevices();
    m.deleteAll();
    m.insert(t);

    frag.deviceAdapter.setSelectedImei(t.getSim_id());

    // The answer is the IndexFrag class name plus refreshLoc, which is the key IndexRefreshTask
    // compares against.
    ChangeAnswerEvent e=new ChangeAnswerEvent();
    e.setAnswer(IndexFrag.class.getName()+"refreshLoc");
    RxBus.getInstance().post(e);

    MainMenuAct ma=(MainMenuAct)frag.getActivity();
    MainMenuAct.selectTab(0);
    return false;
  }
}
