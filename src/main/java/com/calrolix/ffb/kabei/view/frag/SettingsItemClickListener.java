/*
 * Dispatches taps in the settings list, by the Setting item's id, to the matching screen, the
 * logout dialog or the map selector. Ids 5 and 11 both open RenewalOfServiceChargesAct, but first
 * require a device stored in the local DAO.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.entity.Setting;
import com.calrolix.ffb.kabei.view.act.AboutAct;
import com.calrolix.ffb.kabei.view.act.BaseInfoAct;
import com.calrolix.ffb.kabei.view.act.ModifyPwdAct;
import com.calrolix.ffb.kabei.view.act.MsgNotifyAct;
import com.calrolix.ffb.kabei.view.act.OneKeyShareAct;
import com.calrolix.ffb.kabei.view.act.RenewalOfServiceChargesAct;
import com.calrolix.ffb.kabei.view.act.WalletAct;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsFrag fragment;

    SettingsItemClickListener(SettingsFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up by row id rather than by position.
        Setting item = (Setting) fragment.settingsAdapter.getItem((int) id);

        if (item.getId() == 0) {//基本信息
            fragment.startActivityWithExtras(fragment.getContext(), BaseInfoAct.class, null);
        } else if (item.getId() == 1) {//消息提醒
            fragment.startActivityWithExtras(fragment.getContext(), MsgNotifyAct.class, null);
        } else if (item.getId() == 2) {
        } else if (item.getId() == 3) {//一键分享
            fragment.startActivityWithExtras(fragment.getContext(), OneKeyShareAct.class, null);
        } else if (item.getId() == 4) {
            fragment.startActivityWithExtras(fragment.getContext(), WalletAct.class, null);
        } else if (item.getId() == 5) {
            // Without a stored device, a str_no_device toast is shown and nothing opens.
            DeviceInfo deviceInfo = DaoProvider.getInstance(fragment.getContext()).getUserDevices().findOne(new DeviceInfo());
            if (null == deviceInfo) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.str_no_device), Toast.LENGTH_LONG).show();
                return;
            }
            fragment.startActivityWithExtras(fragment.getContext(), RenewalOfServiceChargesAct.class, null);
        } else if (item.getId() == 6) {
        } else if (item.getId() == 7) {//修改密码
            fragment.startActivityWithExtras(fragment.getContext(), ModifyPwdAct.class, null);
        } else if (item.getId() == 8) {//关于
            fragment.startActivityWithExtras(fragment.getContext(), AboutAct.class, null);
        } else if (item.getId() == 9) {//退出账号
            fragment.showLogoutDialog();
        } else if (item.getId() == 10) {//地图选择
            // The choice made in the selector is handled by MapSourceSelectListener, which reaches
            // this settings fragment through this listener's fragment field.
            MapConfig.getInstance().showMapSelector(fragment.getContext(), new MapSourceSelectListener(this));
        } else if (item.getId() == 11) {//SIM卡续费
            DeviceInfo deviceInfo = DaoProvider.getInstance(fragment.getContext()).getUserDevices().findOne(new DeviceInfo());
            if (null == deviceInfo) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.str_no_device), Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent();
            // The "sim" flag is the only difference from id 5's launch, which passes no extras.
            intent.putExtra("flag", "sim");
            fragment.startActivityWithExtras(fragment.getContext(), RenewalOfServiceChargesAct.class, intent);
        }
    }
}
