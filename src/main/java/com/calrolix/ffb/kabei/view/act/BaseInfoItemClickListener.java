/*
 * Turns a tap on a car-owner info row into an input dialog for that row. The dialog's label comes
 * from a string resource named by the row's explain text, or from that raw text.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.entity.CarOwnerInfo;

class BaseInfoItemClickListener implements AdapterView.OnItemClickListener {
    final BaseInfoAct infoAct;

    BaseInfoItemClickListener(BaseInfoAct act) {
        this.infoAct = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        CarOwnerInfo item = (CarOwnerInfo) infoAct.adapter.getItem(position);
        // Ids 1, 2, 4 and 5 return at once, so those rows never open a dialog.
        switch (item.getId()) {
            case 1:
            case 2:
            case 4:
            case 5:
                return;
            default:
                break;
        }
        String str = "";
        try {
            // position is reused to hold the resource id. getIdentifier gives 0 when no string has
            // that name, so the raw explain text stays as the label.
            position = this.infoAct.getContext().getResources().getIdentifier(item.getExplain(), "string", this.infoAct.getContext().getPackageName());
            str = item.getExplain();
            if (position != 0)
                str = this.infoAct.getString(position);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        this.infoAct.showInputDialog(this.infoAct.getContext(), str, item.getId());
    }
}
