/*
 * Settings hub for alarm notifications, with three rows that lead to other screens and two tip
 * texts showing amounts built from AppConfig values. The push-switch row opens
 * AppPushAlarmSwitchAct. The SMS and phone rows both open PushSmsTelAlarmSwitchAct and say which
 * mode to show through the alarmNotifyType extra. BalanceLoaderImpl gets this activity as its
 * BalanceUpdateCallback, and each onBalanceChanged rebuilds the tip texts. initData attaches the
 * click listeners, so it relies on initViews having already found the row views.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.presenter.BalanceLoaderImpl;
import com.calrolix.ffb.kabei.callback.BalanceUpdateCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

public class AppMsgTelAlarmNotifyAct extends BaseAct implements BalanceUpdateCallback, View.OnClickListener {
    private View pushSwitchLayout;
    private TextView smsTipView;
    private TextView phoneTipView;
    private View smsNotifyLayout;
    private View phoneNotifyLayout;

    private BalanceLoaderImpl presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_app_msg_tel_alarm_notify);
    }

    @Override
    public void onConnectionChanged(int code) {
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.str_push_tip_settings));

        pushSwitchLayout = findView(R.id.rl_app_push_switch);
        smsTipView = (TextView) findView(R.id.tv_sms_tip);
        phoneTipView = (TextView) findView(R.id.tv_phone_tip);
        smsNotifyLayout = findView(R.id.rl_sms_notify);
        phoneNotifyLayout = findView(R.id.rl_phone_notify);

        // Each tip is its format string filled with an AppConfig value plus the money-unit string;
        // the SMS tip uses dashLabel and the phone tip uses dashValue.
        smsTipView.setText(String.format(getString(R.string.str_sms_alarm_notify_setting), AppConfig.dashLabel + getString(R.string.str_money_unit)));
        phoneTipView.setText(String.format(getString(R.string.str_phone_alarm_notify_setting), AppConfig.dashValue + getString(R.string.str_money_unit)));
    }

    @Override
    public void initData() {
        presenter = new BalanceLoaderImpl(getContext(), this);

        pushSwitchLayout.setOnClickListener(this);
        smsNotifyLayout.setOnClickListener(this);
        phoneNotifyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the stored row fields, so only those three rows
        // react.
        if (v == pushSwitchLayout) {
            startActivityWithExtras(getContext(), AppPushAlarmSwitchAct.class, null);
        } else if (v == smsNotifyLayout) {
            Intent intent = new Intent();
            // One activity class serves both the SMS and phone rows; only this extra's value,
            // "message" here and "telephone" below, tells them apart.
            intent.putExtra("alarmNotifyType", "message");
            startActivityWithExtras(getContext(), PushSmsTelAlarmSwitchAct.class, intent);
        } else if (v == phoneNotifyLayout) {
            Intent intent = new Intent();
            intent.putExtra("alarmNotifyType", "telephone");
            startActivityWithExtras(getContext(), PushSmsTelAlarmSwitchAct.class, intent);
        }
    }

    @Override
    public void onBalanceChanged(AllBalance.Balance balance) {
        // The balance argument is not read; both tips are rebuilt from whatever AppConfig holds
        // when the callback runs.
        smsTipView.setText(String.format(getString(R.string.str_sms_alarm_notify_setting), AppConfig.dashLabel + getString(R.string.str_money_unit)));
        phoneTipView.setText(String.format(getString(R.string.str_phone_alarm_notify_setting), AppConfig.dashValue + getString(R.string.str_money_unit)));
    }
}
