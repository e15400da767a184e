/*
 * Settings screen with a single checkbox for message notification. bindListeners creates the
 * presenter and asks it to load the stored switch state, which comes back through setEnabled. Each
 * tap then sends the checkbox's new checked state to the presenter.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.FlagCallback;
import com.calrolix.ffb.kabei.presenter.SwitchPresenter;

public class MsgNotifyAct extends BaseAct implements FlagCallback, View.OnClickListener {

    private CheckBox cbMsgNotify;
    private SwitchPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_msg_notify);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_msg_notify));
        cbMsgNotify = (CheckBox) findView(R.id.cb_msg_notify_switch);
    }

    @Override
    public void bindListeners() {
        presenter = new SwitchPresenter(getActivity(), this);
        // setChecked from setEnabled does not fire an OnClickListener, so restoring the loaded
        // state never sends a save back.
        presenter.loadSwitchState();
        cbMsgNotify.setOnClickListener(this);
    }

    @Override
    public void setEnabled(boolean switchEnabled) {
        cbMsgNotify.setChecked(switchEnabled);
    }

    @Override
    public void onClick(View v) {
        if (v == cbMsgNotify) {
            // The checkbox has already toggled when onClick runs, so isChecked holds the new
            // value.
            presenter.setSwitchState(cbMsgNotify.isChecked());
        }
    }

    @Override
    public void onConnectionChanged(int event) {
    }
}
