/*
 * Reacts to a tap on a push-type toggle. For the voice and SMS channels it first checks the
 * owner's balance against a configured minimum and shows a recharge dialog instead when the
 * balance is short. Otherwise it adds or removes this type in the owner's selection and saves the
 * joined list for the channel.
 */
package com.calrolix.ffb.kabei.adapter;

import android.view.View;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.entity.PushType;

import java.util.Arrays;

class PushTypeClickListener implements View.OnClickListener {
    final PushTipAdapter owner;
    final PushTipAdapter.PushTipHolder holder;
    final PushType pushType;

    PushTypeClickListener(PushTipAdapter pushTipAdapter, PushTipAdapter.PushTipHolder holder, PushType pushType) {
        this.owner = pushTipAdapter;
        this.holder = holder;
        this.pushType = pushType;
    }

    @Override
    public void onClick(View view) {
        if (owner.pushTag.equals("telephone")) {//语音
            // The threshold is parsed from a config string on each tap; a balance below it stops
            // here without touching the selection.
            if (owner.balance < Double.parseDouble(AppConfig.dashValue)) {//如果余额不足
                String msg = String.format(owner.context.getString(R.string.str_open_phone_recharge_tip), AppConfig.dashValue+owner.context.getString(R.string.str_money_unit));
                owner.showBalanceDialog(owner.context, msg, holder.toggle);
                return;
            }
        } else if (owner.pushTag.equals("message")) {//短信
            if (owner.balance < Double.parseDouble(AppConfig.dashLabel)) {//如果余额不足
                String msg = String.format(owner.context.getString(R.string.str_open_sms_recharge_tip), AppConfig.dashLabel+owner.context.getString(R.string.str_money_unit));
                owner.showBalanceDialog(owner.context, msg, holder.toggle);
                return;
            }
        }
        if (holder.toggle.isChecked()) {
            owner.selectedTypes.add(pushType.getPushType() + "");
        } else {
            owner.selectedTypes.remove(pushType.getPushType() + "");
        }
        String pushStrs = "";
        //拼接为逗号分隔的字符串
        if (owner.selectedTypes.size() > 0) {
            // Joined via Arrays.toString: types 1 and 3 give "[1, 3]", the brackets are stripped
            // to "1, 3", and the spaces are removed to "1,3". An empty selection saves an empty
            // string.
            String jsonStr = Arrays.toString(owner.selectedTypes.toArray(new String[owner.selectedTypes.size()]));
            pushStrs = jsonStr.subSequence(1, jsonStr.length() - 1).toString().trim().replace(" ", "");
        }
        owner.settings.updateSmsAlarm(owner.pushTag, pushStrs);
    }
}
