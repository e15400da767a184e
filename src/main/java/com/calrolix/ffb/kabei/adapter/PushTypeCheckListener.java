/*
 * Handles a tap on one push type's checkbox by adding or removing that type in the adapter's
 * disabledTypes set. It then saves the whole set as one comma-separated string through the
 * adapter's SimSettingPresenter.
 */
package com.calrolix.ffb.kabei.adapter;

import android.view.View;

import com.calrolix.ffb.kabei.entity.PushType;

import java.util.Arrays;

class PushTypeCheckListener implements View.OnClickListener {
        final com.calrolix.ffb.kabei.adapter.PushTipAdapter2 adapter;
        final PushTipAdapter2.PushTipViewHolder holder;
        final PushType pushType;

    PushTypeCheckListener(com.calrolix.ffb.kabei.adapter.PushTipAdapter2 adapter, PushTipAdapter2.PushTipViewHolder holder, PushType pushType) {
        this.adapter = adapter;
        this.holder = holder;
        this.pushType = pushType;
    }

    @Override
    public void onClick(View v) {
        String sets = "";
        // A CheckBox toggles itself before click listeners run, so isChecked is already the new
        // state and unchecked means the user turned the type off.
        if (!holder.switchBox.isChecked()) {
            adapter.disabledTypes.add("" + pushType.getPushType());
        } else {
            adapter.disabledTypes.remove("" + pushType.getPushType());
        }

        if (adapter.disabledTypes.size() > 0) {
            // Comma separated list without brackets or spaces
            sets = Arrays.toString(adapter.disabledTypes.toArray(new String[adapter.disabledTypes.size()]));
            sets = sets.subSequence(1, sets.length() - 1).toString().trim().replace(" ", "");
        }
        adapter.settingsSource.saveSimSetting(sets);
    }
}
