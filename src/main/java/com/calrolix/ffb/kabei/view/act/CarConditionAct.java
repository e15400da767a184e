/*
 * Shows a list of car conditions that arrive through onConditions and are handed straight to
 * CarConditionAdapter. The CountdownPresenter's countdown is started on every onResume and stopped
 * in onDestroy; this class does not stop it on pause.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.presenter.CountdownPresenter;
import com.calrolix.ffb.kabei.callback.CarConditionListCallback;
import com.calrolix.ffb.kabei.adapter.CarConditionAdapter;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.util.List;

public class CarConditionAct extends BaseAct implements CarConditionListCallback {

    private ListView listView;
    private CarConditionAdapter adapter;

    private CountdownPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_car_condition);
    }

    @Override
    public void onConnectionChanged(int code) {
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_car_condition));

        listView = (ListView) findView(R.id.lv_car_condition);
        adapter = new CarConditionAdapter(getContext());
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new CountdownPresenter(getContext(), this);
    }

    @Override
    public void onConditions(List<AllCarCondition.CarCondition> conditions) {
        adapter.setConditions(conditions);
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, while the activity is still intact.
        presenter.stopCountdown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // presenter must be non-null here, so initData has to run before the first resume.
        presenter.startCountdown();
        super.onResume();
    }
}
