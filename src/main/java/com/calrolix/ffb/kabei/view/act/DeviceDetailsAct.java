/*
 * Shows a device's parameters in a list backed by DeviceDetailsAdapter, filled through
 * DeviceSimPresenter.syncSimInfo and onParams. showEditDialog opens a single input dialog with an
 * OK listener that receives the field, title and input type. onParam closes that dialog, writes
 * the new value to the adapter's database row whose id matches the index, and reloads the list.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ParameterCallback;
import com.calrolix.ffb.kabei.adapter.DeviceDetailsAdapter;
import com.calrolix.ffb.kabei.presenter.DeviceSimPresenter;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备详情界面
 */
public class DeviceDetailsAct extends BaseAct implements ParameterCallback {

    DeviceSimPresenter detailsPresenter;
    private ListView detailListView;
    DeviceDetailsAdapter detailsAdapter;
    CommonDialog inputDialog;

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_devcie_details));

        detailListView = (ListView) findView(R.id.lv_device_detail);
        detailsAdapter = new DeviceDetailsAdapter(getContext());
        detailListView.setAdapter(detailsAdapter);
        detailListView.setOnItemClickListener(new DeviceDetailsItemClickListener(this));
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The presenter is created with this activity as its ParameterCallback, and the sync
        // starts immediately.
        detailsPresenter = new DeviceSimPresenter(getContext(), this);
        detailsPresenter.syncSimInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_device_details);
    }

    @Override
    public void onParams(Map params) {
        // The whole parameter map is handed to the adapter.
        detailsAdapter.saveSettings(params);
    }

    @Override
    public void onParam(int index, String value) {
        // The input dialog is closed first, even when no database is available to store the value.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        // Without a database the value is dropped. Otherwise paramItem holds the new value and
        // itemMap the id as text, so index 3 becomes "3", and the list is reloaded afterwards.
        if (detailsAdapter.getDatabase() != null) {
            Map<String, Object> paramItem = new HashMap<>();
            Map itemMap = new HashMap<>();
            paramItem.put("value", value);
            itemMap.put("id", "" + index);
            detailsAdapter.getDatabase().updateWhere(paramItem, itemMap);
            detailsAdapter.loadItems();
        }
    }

    @Override
    public void onConnectionChanged(int position) {

    }

    public void showEditDialog(Context context, String title, int selectInputType) {
        // Ignores the call while a dialog is already showing, so only one edit runs at a time.
        if (inputDialog != null && inputDialog.isShowing()) {
            return;
        }
        inputDialog = new CommonDialog(getContext());
        inputDialog.setTitleText(getString(R.string.com_please_input) + " " + title);
        View popView = LayoutInflater.from(context).inflate(R.layout.et_modify_info_layout, null);
        EditText nameEditText = (EditText) popView.findViewById(R.id.et_name);
        nameEditText.setBackgroundResource(R.drawable.line_gray);

        // Input type 9 gets a phone keypad; any other value gets plain text.
        if (selectInputType == 9) {
            nameEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            nameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        inputDialog.setCustomView(popView);
        inputDialog.addButton(getString(R.string.str_ok), new InputConfirmListener(this, nameEditText, title, selectInputType));
        inputDialog.addButton(getString(R.string.str_cancel), new DialogCancelListener(this));
        inputDialog.show();
        // The dismiss listener is attached after the dialog is shown.
        inputDialog.setOnDismissListener(new DeviceDetailsDismissListener(this));
    }
}
