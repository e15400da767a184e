/*
 * Wallet screen that shows the balance and the recharge rate, with a button to recharge and a path
 * to the bill list. It subscribes to ChangeAnswerEvent on the RxBus in initView and drops that
 * subscription in onDestroy. BalanceDisplayPresenter, created in initData, delivers data to
 * onBalance, which replaces the "--" placeholders set in initViews.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.BalanceCallback;
import com.calrolix.ffb.kabei.presenter.BalanceDisplayPresenter;
import com.calrolix.ffb.kabei.presenter.BalanceLoader;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

import rx.Subscription;

public class WalletAct extends BaseAct implements BalanceCallback, View.OnClickListener {
    private Subscription subscription; // 订阅事件
    BalanceDisplayPresenter presenter;
    private TextView balanceText;
    private Button rechargeButton;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_wallet);
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new WalletRefreshSubscriber(this));
    }

    @Override
    public void onConnectionChanged(int id) {
        startActivityWithExtras(getContext(), BillAct.class, null);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.my_wallet));
        getRightButton().setText(getString(R.string.str_billing));
        balanceText = (TextView) findView(R.id.tv_balance);
        rechargeButton = (Button) findView(R.id.btn_recharge);
        balanceText.setText("--" + getString(R.string.str_money_unit));
        // Placeholder rate of 1 to "--" units, kept until onBalance supplies a numeric Proportion.
        rechargeButton.setText(String.format(getString(R.string.str_recharge_coin), "1", "--" + getString(R.string.str_money_unit)));
    }

    @Override
    public void initData() {
        presenter = new BalanceDisplayPresenter(getContext(), this);
        rechargeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == rechargeButton) {
            startActivityWithExtras(getContext(), WalletRechargeAct.class, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription made in initView so that no events reach a destroyed
        // activity; the check skips a subscription that has already ended.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Last balance delivered to onBalance; null until the first one arrives.
     */
    AllBalance.Balance balance;

    @Override
    public void onBalance(AllBalance.Balance bal) {
        this.balance = bal;
        balanceText.setText(bal.Balance + getString(R.string.str_money_unit));
        // If Proportion is "10", the button gets "1" and "10" plus the unit. A non-numeric value
        // leaves the previous button text as it was.
        if (BalanceLoader.isNumeric(bal.Proportion)) {
            rechargeButton.setText(String.format(getString(R.string.str_recharge_coin), "1", bal.Proportion + getString(R.string.str_money_unit)));
        }
    }
}
