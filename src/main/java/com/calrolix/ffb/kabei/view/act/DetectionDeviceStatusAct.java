/*
 * Registration step where the user types or scans a device number before moving on to SMS
 * verification. A Next tap and onConnectionChanged both call TripPresenter.loadTrip. getValue and
 * setValue make up the TextValueCallback side: getValue returns the trimmed number, and setValue
 * opens RegisterNeedSMSVerificationAct with the number as the "macId" extra. The server row is
 * visible only in test mode and opens SelServerAct. ChangeAnswerEvent events are passed to a
 * DeviceStatusDispatcher.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.TextValueCallback;
import com.calrolix.ffb.kabei.presenter.TripPresenter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

import rx.Subscription;

/**
 * 注册时输入设备号界面
 */
public class DetectionDeviceStatusAct extends BaseAct implements TextValueCallback, View.OnClickListener {

    EditText equipmentNumEdit;
    private View chooseServerLayout;
    private View serverLayout;
    private TextView serverText;
    private Button nextButton;
    private ImageView qrButton;
    private Subscription subscription;
    private TripPresenter statusPresenter;
    /**
     * The class's simple name, sent to the scanner as its "notifyData" extra.
     */
    String tag = DetectionDeviceStatusAct.class.getSimpleName();

    @Override
    public void onConnectionChanged(int tag) {
        // The int parameter named tag shadows the tag field. Any call reruns loadTrip, just as the
        // Next button does.
        statusPresenter.loadTrip();
    }

    @Override
    public void setValue(String text) {
        Intent intent = new Intent();
        intent.putExtra("macId", text);
        // The number is sent as the "macId" extra to the SMS verification screen.
        startActivityWithExtras(getContext(), RegisterNeedSMSVerificationAct.class, intent);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        setTitleText(getString(R.string.log_userreg));
        equipmentNumEdit = (EditText) findView(R.id.et_equipment_num);
        chooseServerLayout = findView(R.id.rl_choose_server);
        serverLayout = findView(R.id.ll_server);
        serverText = (TextView) findView(R.id.tv_server);
        nextButton = (Button) findView(R.id.btn_next);
        qrButton = (ImageView) findView(R.id.iv_snan_qr);

        setServerName(AppConfig.brandName);

        // The server chooser is shown only when AppConfig.testMode is set.
        if (AppConfig.testMode) {
            serverLayout.setVisibility(View.VISIBLE);
        } else {
            serverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        statusPresenter = new TripPresenter(getContext(), this);

        nextButton.setOnClickListener(this);
        qrButton.setOnClickListener(this);
        chooseServerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == chooseServerLayout) {
            Intent intent = new Intent();
            // The "register" flag goes with the request to the server selection screen.
            intent.putExtra("flag", "register");
            startActivityWithExtras(getContext(), SelServerAct.class, intent);
        } else if (view == nextButton) {
            statusPresenter.loadTrip();
        } else if (view == qrButton) {
            Intent intent1 = new Intent();
            intent1.setClass(getContext(), QRCodeScanAct.class);
            intent1.putExtra("notifyData", tag);
            // The scanner is opened with FLAG_ACTIVITY_CLEAR_TOP and request code 1.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent1, 1);
        }
    }

    @Override
    public String getValue() {
        // An empty entry shows the field's hint as a message but still returns the empty string,
        // so callers must check it.
        String edtext = equipmentNumEdit.getText().toString().trim();
        if (TextUtils.isEmpty(edtext)) {
            statusPresenter.showMessage(getContext(), equipmentNumEdit.getHint().toString());
        }
        return edtext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_detection_device_status);

        // Subscribes for ChangeAnswerEvent; this subscription is unsubscribed in onDestroy.
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
                .subscribe(new DeviceStatusDispatcher(this));
    }

    public void setServerName(String name) {
        serverText.setText(AppConfig.brandName);
    }

    @Override
    protected void onDestroy() {
        // Guards against a subscription that is null or already released, and unsubscribes before
        // the base class tears down.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

}
