/*
 * Entry screen for the traffic violation service. Tapping the open-service button asks
 * BalancePresenter for the driving licence, and onLicense then opens either the add-car screen or
 * the open-service screen depending on the "isBindedArchives" extra. The free-inquiry text opens
 * the single-query screen directly. onEquipmentState shows the static recharge prompt when the
 * presenter flags an overflow; otherwise it opens the single-query screen with the access record.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.LicenseCallback;
import com.calrolix.ffb.kabei.presenter.BalancePresenter;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

public class ViolationAct extends BaseAct implements View.OnClickListener, LicenseCallback {
    /**
     * Static so that showQueryDialog works without an activity instance; while the field is
     * non-null, each later call returns early without showing a dialog.
     */
    static CommonDialog queryDialog;
    private BalancePresenter presenter;
    private Button openServiceButton;
    private TextView freeInquiryText;
    private String bindStatus = "0";

    public static void showQueryDialog(Context context) {
        if (queryDialog != null) {
            return;
        }
        queryDialog = new CommonDialog(context);
        queryDialog.setTitleText(context.getString(R.string.str_tip));
        // The single-query price is filled in as "1" followed by the money unit.
        queryDialog.setMessage(String.format(context.getString(R.string.com_violation_single_query), "1" + context.getString(R.string.str_money_unit)));
        queryDialog.addButton(context.getString(R.string.com_goto_recharge), new ActivityLaunchListener(context));
        queryDialog.addButton(context.getString(R.string.str_cancel), new DialogDismissListener());
        // Not cancelable, so back and outside taps do not close it; only its two buttons act.
        queryDialog.setCancelable(false);
        queryDialog.show();
        queryDialog.setOnDismissListener(new ViolationDismissListener());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_violation);
        // Replaces the "0" default with the caller's extra; onLicense compares this value with
        // "0".
        bindStatus = getIntent().getStringExtra("isBindedArchives");
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_service_violation));
        openServiceButton = (Button) findView(R.id.btn_open_violation_service);
        freeInquiryText = (TextView) findView(R.id.tv_free_inquiry);
        // Hidden at start, so its click branch in onClick fires only if the view is shown later.
        freeInquiryText.setVisibility(View.GONE);
    }

    @Override
    public void onConnectionChanged(int id) {

    }

    @Override
    public void initData() {
        presenter = new BalancePresenter(getContext(), this);
        openServiceButton.setOnClickListener(this);
        freeInquiryText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == openServiceButton) {
            presenter.queryDrivingLicense();
        } else if (view == freeInquiryText) {
            Intent intent = new Intent();
            // Opens the single-query screen with an empty intent and no extras.
            startActivityWithExtras(getContext(), SingleViolationQuiryCarAct.class, intent);
        }
    }

    @Override
    public void onLicense(AllDrivingLicense.DrivingLicense drivingLicense) {
        Intent intent = new Intent();
        intent.putExtra("drivingLicense", drivingLicense);
        // A status of "0" goes to the add-car screen; any other value, such as "1", goes to the
        // open-service screen. Both receive the licence under "drivingLicense".
        if (bindStatus.equals("0")) {
            startActivityWithExtras(getContext(), AddViolationQuiryCarAct.class, intent);
        } else {
            startActivityWithExtras(getContext(), OpenViolationQuiryAct.class, intent);
        }
    }

    @Override
    public void onEquipmentState(boolean isOverFlow, AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare access) {
        // On overflow the recharge prompt is shown instead of the query screen.
        if (isOverFlow) {
            showQueryDialog(getContext());
        } else {
            Intent intent = new Intent();
            intent.putExtra("equipmentAccessSaoeWare", access);
            startActivityWithExtras(getContext(), SingleViolationQuiryCarAct.class, intent);
        }
    }
}
