/*
 * Vehicle settings screen: a CarOwnerSettingAdapter list whose item clicks go to
 * BaseInfoItemClickListener, plus a text-input dialog that showInputDialog builds for editing one
 * parameter. DevicePresenter is created in initData with this activity as its ParamCallback. It
 * delivers either a whole map of values through onParams or a single confirmed value through
 * onParam. onParam closes the input dialog, writes the value into the adapter's data helper row
 * keyed by paramType, and reloads the list.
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
import com.calrolix.ffb.kabei.presenter.DevicePresenter;
import com.calrolix.ffb.kabei.callback.ParamCallback;
import com.calrolix.ffb.kabei.adapter.CarOwnerSettingAdapter;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

public class BaseInfoAct extends BaseAct implements ParamCallback {

    private ListView listView;
    CarOwnerSettingAdapter adapter;
    DevicePresenter presenter;

    @Override
    public void initViews() {
        setTitleText("车辆设置");

        listView = (ListView) findView(R.id.lv_device_detail);
        adapter = new CarOwnerSettingAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BaseInfoItemClickListener(this));
    }

    @Override
    public void onConnectionChanged(int code) {

    }

    @Override
    public void initData() {
        presenter = new DevicePresenter(getContext(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_device_details);
    }

    @Override
    public void onParams(Map modifies) {
        adapter.saveValuesAndRefresh(modifies);
    }

    @Override
    public void onParam(int paramType, final String newValue) {

        // The dialog is closed before storing, so it disappears even when no data helper exists.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }

        // Without a data helper the new value is discarded and the list is not reloaded.
        if (adapter.getDataHelper() != null) {
            Map<String, Object> modifies = new HashMap<>();
            Map<String, String> conditions = new HashMap<>();
            modifies.put("value", newValue);
            // The row id is matched as text, so paramType 7 becomes the condition id "7".
            conditions.put("id", "" + paramType);
            adapter.getDataHelper().updateWhere(modifies, conditions);
            adapter.reload();
        }
    }

    /**
     * Holds the latest dialog; showInputDialog checks it so a second dialog is not opened.
     */
    CommonDialog inputDialog;

    public void showInputDialog(final Context context, String message, final int paramType) {

        // A call made while a dialog is showing is ignored, so repeated taps do not stack dialogs.
        if (inputDialog != null && inputDialog.isShowing()) {
            return;
        }

        inputDialog = new CommonDialog(getContext());
        String changeInfo = "请输入" + message;
        inputDialog.setTitleText(changeInfo);

        View editTextLayout = LayoutInflater.from(context).inflate(R.layout.et_modify_info_layout, null);
        final EditText input = (EditText) editTextLayout.findViewById(R.id.et_name);
        input.setBackgroundResource(R.drawable.line_gray);
        // Only paramType 7 gets the phone keypad; every other type gets plain text input.
        if (paramType == 7) {

            input.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            input.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        inputDialog.setCustomView(editTextLayout);

        inputDialog.addButton(getString(R.string.str_ok), new InputDialogConfirmListener(BaseInfoAct.this, input, message, paramType));

        // 设置否定按钮的显示内容和监听
        inputDialog.addButton(getString(R.string.str_cancel), new BaseInfoDismissListener(BaseInfoAct.this));

        inputDialog.show();


        inputDialog.setOnDismissListener(new ServerInfoDismissListener(BaseInfoAct.this));
    }
}
