/*
 * Lists push-alarm switches through PushTipAdapter2, which receives the same SimSettingPresenter
 * that this activity registers as its MapCallback. Reported setting changes arrive in onMap and
 * are applied by an AlarmSwitchTask posted to the UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.presenter.SimSettingPresenter;
import com.calrolix.ffb.kabei.callback.MapCallback;
import com.calrolix.ffb.kabei.adapter.PushTipAdapter2;

import java.util.HashMap;

/**
 * APP推送的告警消息
 */
public class AppPushAlarmSwitchAct extends BaseAct implements MapCallback {

    private ListView listView;
    private SimSettingPresenter presenter;
    PushTipAdapter2 adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_push_types_switch);
    }

    @Override
    public void onConnectionChanged(int code) {

    }

    @Override
    public void initViews() {
        setTitleText("安全预警设置");

        // The presenter must exist before the adapter, because the adapter's constructor takes it.
        presenter = new SimSettingPresenter(getContext(), this);

        listView = (ListView) findViewById(R.id.lv_push_tip);
        adapter = new PushTipAdapter2(this, presenter);
        listView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onMap(HashMap<String, String> modifies) {
        // runOnUiThread lets onMap be called from a worker thread while the task itself runs on
        // the main thread.
        runOnUiThread(new AlarmSwitchTask(AppPushAlarmSwitchAct.this, modifies));
    }

    @Override
    public void onClear() {

    }
}
