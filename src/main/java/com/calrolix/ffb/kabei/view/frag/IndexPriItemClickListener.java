/*
 * Routes taps on the home grid's service tiles. Each tap first resolves a display title from the
 * item's explain text, then passes checks in a fixed order. Tile 3 opens navigation in an external
 * map app with no further checks. Every other tile needs a logged-in user, a bound current device
 * and an unexpired device before its id selects the activity to start. Several of those launches
 * carry the resolved title as a "title" extra.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.ExpireManager;
import com.calrolix.ffb.kabei.view.act.AlarmInfosAct;
import com.calrolix.ffb.kabei.view.act.BatteryTestingAct;
import com.calrolix.ffb.kabei.view.act.DefenceAct;
import com.calrolix.ffb.kabei.view.act.DetectionAct;
import com.calrolix.ffb.kabei.view.act.FuelSavingAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.SingleViolationQuiryCarAct;
import com.calrolix.ffb.kabei.view.act.StationOrParkMapAct;
import com.calrolix.ffb.kabei.view.act.TripAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class IndexPriItemClickListener implements AdapterView.OnItemClickListener {
    final IndexPriFrag fragment;

    IndexPriItemClickListener(IndexPriFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseItemData item = fragment.gridAdapter.getItem(position);
        String title = null;
        try {
            // getIdentifier returns 0 when no string resource carries the explain name, in which
            // case the explain text itself becomes the title. Any exception falls back the same
            // way.
            int titleId = fragment.activity.getResources().getIdentifier(item.getExplain(), "string", fragment.activity.getPackageName());
            if (titleId != 0) {
                title = fragment.getString(titleId);
            } else {
                title = item.getExplain();
            }
        } catch (Exception e) {
            e.printStackTrace();
            title = item.getExplain();
        }

        // Navigation is checked before login. It only hands a baidumap: URI to the system, and if
        // no app can take it the exception shows the not-installed toast.
        if (item.getId() == 3) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/navi/cruiser?src=andr.baidu.openAPIdemo"));
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.com_not_installed_baidu_map_app), Toast.LENGTH_LONG).show();
            }
            return;
        }

        // The message reads "please log in first".
        if (!fragment.isLoggedIn()) {
            fragment.presenter.showMessage(fragment.getContext(), "请先登录");
            return;
        }

        // Both the fragment's bound-device flag and a non-null currentDevice are required. The
        // message is "please first" followed by the fragment's defaultBindText.
        if (!fragment.hasBoundDevice() || null == fragment.currentDevice) {
            fragment.presenter.showMessage(fragment.getContext(), "请先" + fragment.defaultBindText);
            return;
        }

        ExpireManager.ExpireHandler handler = ExpireManager.getInstance().getHandler();
        // an expired device is handed to the registered handler, else to the main menu
        if (fragment.currentDevice.isExpire()) {
            // The fallback casts the host activity, so with no handler registered this fragment
            // must be hosted by MainMenuAct.
            if (handler != null) {
                handler.handle(fragment.activity, fragment.currentDevice);
            } else {
                ((MainMenuAct) fragment.getActivity()).showExpireDialog(fragment.currentDevice);
            }
            return;
        }

        // Ids 0 to 11, except 3 which returned earlier, map to screens. Any other id starts
        // nothing.
        if (item.getId() == 0) {//行程
            Intent intent = new Intent();
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), TripAct.class, intent);
        } else if (item.getId() == 1) {//检测
            fragment.startActivityWithExtras(fragment.getContext(), DetectionAct.class, null);
        } else if (item.getId() == 2) {//防盗
            Intent intent = new Intent();
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), DefenceAct.class, intent);
        } else if (item.getId() == 4) {//蓄电池检测
            Intent intent = new Intent();
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), BatteryTestingAct.class, intent);
        } else if (item.getId() == 5) {//省油
            Intent intent = new Intent();
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), FuelSavingAct.class, intent);
        } else if (item.getId() == 6) {//违章查询
            // The violation lookup also needs a device stored in the local DAO. Without one, the
            // tap ends silently.
            DeviceInfo deviceInfo = DaoProvider.getInstance(fragment.activity).getUserDevices().findOne(new DeviceInfo());
            if (null == deviceInfo) {
                return;
            }
            Intent intent = new Intent();
            fragment.startActivityWithExtras(fragment.getContext(), SingleViolationQuiryCarAct.class, intent);
        } else if (item.getId() == 7) {//报警信息
            fragment.startActivityWithExtras(fragment.getContext(), AlarmInfosAct.class, null);
        } else if (item.getId() == 8) {
            try {
                Intent intent = new Intent();
                // Searches for highway entrances and exits within radius 1000 around the current
                // device's lat,lng. A failure shows the same not-installed toast.
                intent.setData(Uri.parse("baidumap://map/place/search?query=高速路入口出口&location=" + fragment.currentDevice.getLat() + "," + fragment.currentDevice.getLng() + "&radius=1000&region=&src=andr.baidu.openAPIdemo"));
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.com_not_installed_baidu_map_app), Toast.LENGTH_LONG).show();
            }
        } else if (item.getId() == 9) {
            Intent intent = new Intent();
            // Ids 9, 10 and 11 share StationOrParkMapAct and differ only in the "stationOrpark"
            // category: parking lot, insurance company and repair shop.
            intent.putExtra("stationOrpark", "停车场");
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), StationOrParkMapAct.class, intent);
        } else if (item.getId() == 10) {//保险
            Intent intent = new Intent();
            intent.putExtra("stationOrpark", "保险公司");
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), StationOrParkMapAct.class, intent);
        } else if (item.getId() == 11) {//汽车维修
            Intent intent = new Intent();
            intent.putExtra("stationOrpark", "修理厂");
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), StationOrParkMapAct.class, intent);
        }
    }
}
