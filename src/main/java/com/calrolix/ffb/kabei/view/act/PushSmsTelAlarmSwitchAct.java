/*
 * Settings screen for SMS or phone alarm notifications; notifyType, read from the
 * "alarmNotifyType" extra, picks which one. initView reads that type and subscribes to
 * ChangeAnswerEvent on the RxBus, and initViews and bindListeners both depend on it. bindListeners
 * creates the SmsAlarmPresenter and PushTipAdapter and asks for the current switches, which come
 * back through onSwitch. Taps on the two check boxes send their new state as a string, and the
 * phone row opens the phone number screen with this intent's extras.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.AlarmSwitchCallback;
import com.calrolix.ffb.kabei.adapter.PushTipAdapter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.presenter.SmsAlarmPresenter;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllPushSmsTelAlarmSwitch;

import rx.Subscription;

public class PushSmsTelAlarmSwitchAct extends BaseAct implements AlarmSwitchCallback, View.OnClickListener {
    private View phoneNumLayout;
    TextView phoneNumText;
    CheckBox alarmSwitch;
    CheckBox lowerAlarmSwitch;
    private ListView switchList;
    private TextView tipText;

    /**
     * Empty until initView replaces it; for any value other than "message" or "telephone",
     * initViews keeps the default title and leaves the tip text unchanged.
     */
    String notifyType = "";
    SmsAlarmPresenter presenter;
    PushTipAdapter adapter;

    private Subscription subscription;

    @Override
    public void onSwitch(AllPushSmsTelAlarmSwitch.PushSmsTelAlarmSwitch switchData) {
        // View updates go through runOnUiThread, so a callback arriving on a background thread
        // never touches the views directly.
        runOnUiThread(new PushAlarmUpdater(this, switchData));
    }

    @Override
    public void onConnectionChanged(int which) {

    }

    @Override
    public void onDone() {

    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_sms_alarm));
        phoneNumLayout = findView(R.id.rl_phone_num);
        phoneNumText = findView(R.id.tv_phone_num);
        alarmSwitch = findView(R.id.tb_receive_alarm_notify);
        lowerAlarmSwitch = findView(R.id.tb_receive_lower_alarm_notify);
        switchList = findView(R.id.lv_sms_tel_notify_switch);
        tipText = findView(R.id.tv_charge_notify_alarm_tip);
        // The tip embeds AppConfig.dashLabel for SMS or AppConfig.dashValue for phone calls,
        // followed by the money unit string.
        if (notifyType.equals("message")) {
            setTitleText(getString(R.string.str_info_setting_receive_notification_isverifyphone));

            tipText.setText(String.format(getString(R.string.str_sms_alarm_notify_setting), AppConfig.dashLabel +
                    getString(R.string.str_money_unit)));
        } else if (notifyType.equals("telephone")) {
            setTitleText(getString(R.string.str_info_setting_receive_notification_isOpenPhone));
            tipText.setText(String.format(getString(R.string.str_phone_alarm_notify_setting), AppConfig.dashValue +
                    getString(R.string.str_money_unit)));
        }
    }

    @Override
    public void bindListeners() {
        presenter = new SmsAlarmPresenter(getContext(), this);
        adapter = new PushTipAdapter(getContext(), presenter, notifyType);
        switchList.setAdapter(adapter);
        presenter.loadSmsAlarmSwitch(notifyType);
        phoneNumLayout.setOnClickListener(this);
        alarmSwitch.setOnClickListener(this);
        lowerAlarmSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == phoneNumLayout) {
            startActivityWithExtras(getContext(), AlarmNotifyTelSettingAct.class, getIntent());
        } else if (v == alarmSwitch) {
            // The checked state is sent as "true" or "false" under "isOpen"; the lower-alarm box
            // uses "isLowerOpen" in the same way.
            presenter.sendSmsCommand(notifyType, "isOpen", "" + alarmSwitch.isChecked());
        } else if (v == lowerAlarmSwitch) {
            presenter.sendSmsCommand(notifyType, "isLowerOpen", "" + lowerAlarmSwitch.isChecked());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription from initView is released if still active, so the bus stops delivering
        // events to a destroyed activity.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_sms_tel_alarm_notify);
        notifyType = getIntent().getStringExtra("alarmNotifyType");
        // Bus events go to PushAlarmSubscriber for as long as this activity lives; onDestroy
        // releases the subscription.
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
                .subscribe(new PushAlarmSubscriber(this));
    }

}
