/*
 * Wallet tab showing the user's points and a redeem button. Points come from a StatusPoller that
 * calls onText with each reply. The poller is created in initListener and is then started and
 * stopped with the fragment's visibility: scheduled on resume, restarted when shown, and stopped
 * on pause, hide and destroy. Those lifecycle methods assume initListener has already run.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.StringCallback;
import com.calrolix.ffb.kabei.presenter.StatusPoller;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.kabei.view.act.AppMsgTelAlarmNotifyAct;
import com.calrolix.ffb.kabei.view.act.AppPushAlarmSwitchAct;
import com.calrolix.ffb.kabei.view.act.RedeemAct;

public class IndexWalletFrag extends BaseFrag implements StringCallback, View.OnClickListener {

    private StatusPoller walletPresenter;
    private TextView integralText;
    private TextView totalIntegralText;
    private Button redeemButton;

    @Override protected int getLayoutId() {
        return R.layout.frag_index_wallet;
    }

    /**
     * Empty replies are ignored so the last shown value stays; otherwise the same text fills both
     * the points and the total-points fields.
     */
    @Override public void onText(String resp) {
        if (!TextUtils.isEmpty(resp)) {
            integralText.setText(resp);
            totalIntegralText.setText(resp);
        }
    }

    @Override public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Opening this tab resets the saved alarm flag to false.
        AppNavigator.saveAlarmFlag(getContext(), false);
    }

    @Override public void onRightButtonClick(int type) {
        // The top-right button leads to a different alarm screen depending on
        // AppConfig.logEnabled: the push switch screen when it is off, the message/phone alarm
        // screen when it is on.
        if (!AppConfig.logEnabled) {
            startActivityWithExtras(getContext(), AppPushAlarmSwitchAct.class, null);
            return;
        }
        startActivityWithExtras(getContext(), AppMsgTelAlarmNotifyAct.class, null);
    }

    @Override public void initViews() {
        integralText = (TextView) findView(R.id.tv_integral);
        redeemButton = (Button)findView(R.id.btn_redeem);
        totalIntegralText = (TextView) findView(R.id.tv_total_integral);
    }

    @Override public void initListener() {
        walletPresenter = new StatusPoller(getContext(), this);
        redeemButton.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        if (v == redeemButton) {
            startActivityWithExtras(getContext(), RedeemAct.class, null);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        walletPresenter.stopPolling();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            walletPresenter.restartPolling();
        } else {
            walletPresenter.stopPolling();
        }
    }

    @Override public void onPause() {
        // Polling is stopped before the superclass pause, so no poll runs while the fragment is
        // pausing.
        walletPresenter.stopPolling();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        walletPresenter.schedulePoll();
    }
}
