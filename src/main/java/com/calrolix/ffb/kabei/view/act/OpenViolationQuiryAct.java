/*
 * Screen for paying the fee that opens violation queries for one vehicle. The driving licence
 * arrives as a serializable intent extra, the fee options are listed through PlatformFeeAdapter,
 * and an account query starts on bind. Balance and error callbacks are posted to the UI thread
 * through small runnables, and onComplete closes the screen.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.LoadCallback;
import com.calrolix.ffb.kabei.view.view.PriceView;
import com.calrolix.ffb.kabei.callback.PlaceholderCallback;
import com.calrolix.ffb.kabei.adapter.PlatformFeeAdapter;
import com.calrolix.ffb.kabei.presenter.ExpendPresenter;
import com.calrolix.ffb.kabei.presenter.PaymentPresenter;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

/**
 * 开通违章查询
 */
public class OpenViolationQuiryAct extends BaseAct implements LoadCallback, PlaceholderCallback, View.OnClickListener {

    private Button rechargeButton;
    private ListView feeListView;
    PlatformFeeAdapter adapter;

    private ExpendPresenter presenter;
    AllEquipmentAccessSaoeWare.SpecificItem specificItem;
    AllDrivingLicense.DrivingLicense drivingLicense;

    PaymentPresenter paymentPresenter;

    PriceView priceView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_open_violation);

        // This is null when the intent has no such extra, and payFee then stops before paying.
        drivingLicense = (AllDrivingLicense.DrivingLicense) getIntent().getSerializableExtra("drivingLicense");
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.vq_open_violation_quiry));

        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        priceView = (PriceView) findViewById(R.id.tv_price);
        feeListView = (ListView) findViewById(R.id.lv_platform_utilization_fee);
        adapter = new PlatformFeeAdapter(this);
        feeListView.setAdapter(adapter);
        // Item clicks go to a listener that holds this activity; payFee later reads the chosen
        // item back from the adapter.
        feeListView.setOnItemClickListener(new OpenViolationItemClickListener(this));
    }

    @Override
    public void bindListeners() {
        rechargeButton.setOnClickListener(this);

        // presenter handles the user loading and the payment calls in payFee, while
        // paymentPresenter is used here only for the account query.
        presenter = new ExpendPresenter(getActivity(), this);
        paymentPresenter = new PaymentPresenter(getActivity(), this);
        paymentPresenter.queryAccount(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onError(Object msg) {
        // The message is not handled here; a runnable bound to this activity processes it on the
        // UI thread.
        runOnUiThread(new OpenViolationDataRunnable(this, msg));
    }

    @Override
    public void onClick(View v) {
        if (v == rechargeButton) {
            payFee(true);
        }
    }

    /**
     * Steps run in order. With no fee item selected it calls loadUser and returns, and with no
     * driving licence it returns silently. Only otherwise is the VIN passed to setState and
     * payment started with the chosen item, and rechargeNow goes straight to startPay; the button
     * always passes true.
     */
    public void payFee(boolean rechargeNow) {

        AllEquipmentAccessSaoeWare.SpecificItem item = adapter.getSelectedItem();
        if (null != presenter && null == item) {
            presenter.loadUser();
            return;
        }

        if (drivingLicense == null) {
            return;
        }
        presenter.setState(drivingLicense.getVINNumber());
        presenter.startPay(item, rechargeNow);
    }

    @Override
    public void onBalance(Object tradePass, AllBalance.Balance balance) {
        // The trade password value and the balance are handed together to ItemPriceUpdater on the
        // UI thread.
        runOnUiThread(new ItemPriceUpdater(this, tradePass, balance));
    }

    @Override
    public void onConnectionChanged(int event) {
    }
}
