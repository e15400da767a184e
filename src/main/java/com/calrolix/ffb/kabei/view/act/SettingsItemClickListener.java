/*
 * Routes taps in the settings menu by the Setting's id: ids 0, 1, 3, 4, 5, 7 and 8 each open an
 * activity, 9 shows the logout dialog, and 2, 6 or any other id do nothing.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.entity.Setting;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {

    final SettingsAct activity;
    SettingsItemClickListener(SettingsAct activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is fetched using the row id cast to int, not the position, so the menu
        // adapter's ids must match its positions for the right Setting to be found.
        Setting setting = (Setting) activity.menuAdapter.getItem((int) id);
        if (setting.getId() == 0) {
            activity.startActivityWithExtras(activity.getContext(), BaseInfoAct.class, null);

        } else if (setting.getId() == 1) {
            // Id 1 opens AppPushAlarmSwitchAct when AppConfig.useMsgTelAlarmNotify is false and
            // AppMsgTelAlarmNotifyAct when it is true.
            if (!AppConfig.useMsgTelAlarmNotify) {
                activity.startActivityWithExtras(activity.getContext(), AppPushAlarmSwitchAct.class, null);
            } else {
                activity.startActivityWithExtras(activity.getContext(), AppMsgTelAlarmNotifyAct.class, null);
            }

        } else if (setting.getId() == 2) {

        } else if (setting.getId() == 3) {
            activity.startActivityWithExtras(activity.getContext(), OneKeyShareAct.class, null);

        } else if (setting.getId() == 4) {
            activity.startActivityWithExtras(activity.getContext(), WalletAct.class, null);

        } else if (setting.getId() == 5) {
            activity.startActivityWithExtras(activity.getContext(), RenewalOfServiceChargesAct.class, null);

        } else if (setting.getId() == 6) {

        } else if (setting.getId() == 7) {
            activity.startActivityWithExtras(activity.getContext(), ModifyPwdAct.class, null);

        } else if (setting.getId() == 8) {
            activity.startActivityWithExtras(activity.getContext(), AboutAct.class, null);
        } else if(setting.getId()==9){
            activity.showLogoutDialog();
        }
    }
}
