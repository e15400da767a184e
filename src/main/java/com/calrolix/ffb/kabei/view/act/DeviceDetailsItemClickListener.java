/*
 * Opens an edit dialog for a tapped row in the device details list. This happens only when a user
 * is logged in and the row id is 0, 2, 8 or 9; other rows do nothing.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.entity.DeviceDetail;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;

class DeviceDetailsItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceDetailsAct owner;
    DeviceDetailsItemClickListener(DeviceDetailsAct act) {
        owner = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        BaseItemData item = (DeviceDetail) owner.detailsAdapter.getItem(position);

        int itemId = item.getId();
        if(LoginRequest.getCurrentUser(owner.getContext()) == null) {
            return;
        }

        if (itemId == 0 || itemId == 2 || itemId == 8 || itemId == 9) {
            String explain = "";

            try {
                // The explain text is tried as a string resource name. getIdentifier returns 0
                // when there is none, so the raw text is kept; a match is replaced by the
                // localized string. If the lookup throws, explain stays empty and the dialog still
                // opens.
                int resId = owner.getContext().getResources().getIdentifier(item.getExplain(), "string", owner.getContext().getPackageName());
                explain = item.getExplain();
                if (resId != 0) {
                    explain = owner.getString(resId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.showEditDialog(owner.getContext(), explain, itemId);
        }
    }
}
