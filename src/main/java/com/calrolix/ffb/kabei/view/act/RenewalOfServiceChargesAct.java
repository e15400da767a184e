/*
 * Renewal screen that lists purchasable time items for one device and starts payment for the
 * selected item. The "flag" extra chooses the mode: empty means service fees, loaded with
 * queryProductInfo; any other value means SIM card recharge, loaded with loadRenewWare, and that
 * value is also passed to the presenter as the SIM id. The device comes from the intent or,
 * failing that, from local storage. Loaded ware is passed to the adapter through onEquipment. A
 * result posts a refresh event for the device list, but only when a device was passed in.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.EquipmentAccessCallback;
import com.calrolix.ffb.kabei.adapter.RechargeTimeAdapter;
import com.calrolix.ffb.kabei.presenter.PurchasePresenter;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

public class RenewalOfServiceChargesAct extends BaseAct implements EquipmentAccessCallback, View.OnClickListener {
    RechargeTimeAdapter adapter;
    private TextView deviceNumText;
    private PurchasePresenter presenter;
    private Button rechargeButton;
    private AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare ware;
    private ListView utilizationList;
    /**
     * Null or empty selects service-fee mode; any other value selects SIM recharge mode.
     */
    private String flag = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_renewal_of_service_charges);
        flag = getIntent().getStringExtra("flag");
    }


    @Override
    public void onConnectionChanged(int state) {

    }

    @Override
    public <T> void onResult(T object) {
        // Only a deviceInfo passed in the intent triggers the event; the storage fallback in
        // initViews does not, and the result object is not read.
        DeviceInfo deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        if (deviceInfo != null) {
            ChangeAnswerEvent event = new ChangeAnswerEvent();
            // The answer is DevicesListAct's full class name with refreshDeviceList appended.
            String questionFlag = DevicesListAct.class.getName() + "refreshDeviceList";
            event.setAnswer(questionFlag);
            RxBus.getInstance().post(event);
        }
    }

    @Override
    public void initViews() {
        if (TextUtils.isEmpty(flag)) {
            setTitleText(getString(R.string.str_recharge_title));
        } else {
            setTitleText(getString(R.string.com_sim_card_recharge));
        }
        deviceNumText = (TextView) findView(R.id.tv_device_num);
        rechargeButton = (Button) findView(R.id.btn_recharge);
        utilizationList = (ListView) findView(R.id.lv_platform_utilization_fee);
        DeviceInfo deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        if (deviceInfo == null) {
            // Falls back to the stored device that findOne returns for an empty DeviceInfo; this
            // may still be null.
            deviceInfo = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
        }
        // Created here because bindListeners calls it, so initViews must run before bindListeners.
        presenter = new PurchasePresenter(getContext(), this);
        presenter.setSimId(flag);
        if (deviceInfo != null) {
            // Arguments fill the name placeholder with the device user name and the placeholder in
            // str_device_num with the SIM id.
            deviceNumText.setText(String.format(getString(R.string.the_device_name) + ":%s\n" + getString(R.string.str_device_num), deviceInfo.getUser_name(), deviceInfo.getSim_id()));
            presenter.setDevice(deviceInfo);
        } else {
            // Without a device, both values are shown blank and the presenter gets no device.
            deviceNumText.setText(String.format(getString(R.string.the_device_name) + ":%s\n" + getString(R.string.str_device_num), "", ""));
        }
        adapter = new RechargeTimeAdapter(getContext());
        utilizationList.setAdapter(adapter);
        utilizationList.setOnItemClickListener(new RenewalItemClickListener(this));
    }

    @Override
    public void bindListeners() {
        // Same flag rule as the title: an empty flag loads product info, and any other value loads
        // renewal ware.
        if (TextUtils.isEmpty(flag)) {
            presenter.queryProductInfo();
        } else {
            presenter.loadRenewWare();
        }

        rechargeButton.setOnClickListener(this);
    }


    @Override
    public void onEquipment(AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare ware) {
        this.ware = ware;
        // The adapter receives the ware and later supplies the selected item to recharge().
        adapter.setWare(ware);
    }


    public void recharge() {
        AllEquipmentAccessSaoeWare.SpecificItem item = adapter.getSelectedItem();
        // With nothing selected, the list is reloaded by the same flag rule and no payment starts.
        if (item == null) {
            if (TextUtils.isEmpty(flag)) {
                presenter.queryProductInfo();
            } else {
                presenter.loadRenewWare();
            }
            return;
        }
        // Pays for the selected item.
        presenter.startPay(item, true);
    }

    @Override
    public void onClick(View view) {
        if (view == rechargeButton) {
            recharge();
        }
    }
}
