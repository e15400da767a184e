/*
 * Passes the first voltage report of the reply to the FeaturePresenter's model. An empty list
 * passes nothing, and a failure shows the error text.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllVoltageReport;

import java.util.List;

class VoltageCallback extends NetworkCallback {
    final FeaturePresenter presenter;

    VoltageCallback(FeaturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object object) {

        AllVoltageReport allVoltageReport = (AllVoltageReport) object;

        List<AllVoltageReport.VoltageReport> datas = allVoltageReport.getData();

        // Only index 0 is used; any further reports are ignored.
        if (datas.size() > 0){

            AllVoltageReport.VoltageReport report = datas.get(0);
            presenter.model.onReport(report);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonType, final String error) {
        presenter.showMessage(presenter.context, error);
    }
}
