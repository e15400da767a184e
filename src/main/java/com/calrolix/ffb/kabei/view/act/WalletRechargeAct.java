/*
 * Recharge screen: the user types an amount and submits it, and PaymentPresenter places the order.
 * initData creates the presenter and calls queryAccount(false) before the submit button gets its
 * listener.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.PlaceholderCallback;
import com.calrolix.ffb.kabei.presenter.PaymentPresenter;

public class WalletRechargeAct extends BaseAct implements PlaceholderCallback, View.OnClickListener {

    private EditText amountInput;
    private Button submitButton;
    private PaymentPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_wallet_recharge);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_recharge));
        amountInput = (EditText) findView(R.id.et_money);
        submitButton = (Button) findView(R.id.btn_submit);
    }

    @Override
    public void onConnectionChanged(int id) {

    }

    @Override
    public void initData() {
        presenter = new PaymentPresenter(getContext(), this);
        presenter.queryAccount(false);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            // Surrounding spaces are trimmed, so input made only of spaces counts as empty and
            // shows the prompt.
            String amountString = amountInput.getText().toString().trim();
            if (TextUtils.isEmpty(amountString)) {
                presenter.showMessage(this, getString(R.string.please_enter_the_amount));
                return;
            }
            try {
                // An input of "12.5" sends 12.5 to placeOrder. Text such as "abc" throws in
                // parseDouble, so the trace is printed and no order is placed.
                double money = Double.parseDouble(amountString);
                presenter.placeOrder(money);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
