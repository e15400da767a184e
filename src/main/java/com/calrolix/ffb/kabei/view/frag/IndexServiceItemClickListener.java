/*
 * Routes taps on the service grid. Ids 3 and 11 open an external map app before any other check,
 * using either a navigation URI or the package's launch intent. Every other id requires a device
 * stored in the local DAO, then resolves a display title and starts the matching activity. There
 * is no login or expiry check here, and the id numbering differs from IndexPriItemClickListener.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.view.act.AlarmInfosAct;
import com.calrolix.ffb.kabei.view.act.DetectionAct;
import com.calrolix.ffb.kabei.view.act.FuelSavingAct;
import com.calrolix.ffb.kabei.view.act.StationOrParkMapAct;
import com.calrolix.ffb.kabei.view.act.TrackAct;
import com.calrolix.ffb.kabei.view.act.TripAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class IndexServiceItemClickListener implements AdapterView.OnItemClickListener {
    final IndexServiceFrag fragment;

    IndexServiceItemClickListener(IndexServiceFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseItemData item = fragment.gridAdapter.getItem(position);

        // If no app handles the baidumap: URI, startActivity throws and the not-installed toast is
        // shown.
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
        } else if (item.getId() == 11) {
            try {
                PackageManager packageManager = fragment.getContext().getPackageManager();
                Intent intent = new Intent();
                // getLaunchIntentForPackage returns null when the package has no launch activity.
                // Any failure to start it ends in the same toast.
                intent = packageManager.getLaunchIntentForPackage("com.baidu.BaiduMap");
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.com_not_installed_baidu_map_app), Toast.LENGTH_LONG).show();
            }
            return;
        }

        // This check runs before the title is resolved. Without a stored device the tap does
        // nothing and shows no message.
        DeviceInfo deviceInfo = DaoProvider.getInstance(fragment.getContext()).getUserDevices().findOne(new DeviceInfo());
        if (null == deviceInfo) {
            return;
        }

        String title = null;
        try {
            // The title comes from the string resource named by explain if it exists, otherwise
            // from the raw explain, and also from the raw explain on any exception.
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

        // Only ids 0, 1, 2, 4, 5, 6, 8 and 12 start a screen; ids such as 7, 9 or 10 fall through
        // silently. TrackAct and DetectionAct receive no extras.
        if (item.getId() == 0) {//轨迹
            fragment.startActivityWithExtras(fragment.getContext(), TrackAct.class, null);
        } else if (item.getId() == 1) {//检测
            fragment.startActivityWithExtras(fragment.getContext(), DetectionAct.class, null);
        } else if (item.getId() == 2) {//行程
            Intent intent = new Intent();
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), TripAct.class, intent);
        } else if (item.getId() == 4) {
            Intent intent = new Intent();
            // Ids 4, 5 and 6 share StationOrParkMapAct and differ only in the "stationOrpark"
            // category: parking lot, repair shop and insurance company.
            intent.putExtra("stationOrpark", "停车场");
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), StationOrParkMapAct.class, intent);
        } else if (item.getId() == 5) {//汽车维修
            Intent intent = new Intent();
            intent.putExtra("stationOrpark", "修理厂");
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), StationOrParkMapAct.class, intent);
        } else if (item.getId() == 6) {//保险
            Intent intent = new Intent();
            intent.putExtra("stationOrpark", "保险公司");
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), StationOrParkMapAct.class, intent);
        } else if (item.getId() == 8) {//省油
            Intent intent = new Intent();
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), FuelSavingAct.class, intent);
        } else if (item.getId() == 12) {//报警信息
            Intent intent = new Intent();
            intent.putExtra("title", title);
            fragment.startActivityWithExtras(fragment.getContext(), AlarmInfosAct.class, intent);
        }
    }
}
