/*
 * Delivers a mileage query's result list to the DatePresenter's view together with the date range
 * text captured when the request was made. Each list is therefore labelled with the range it was
 * asked for even if another query follows, and failures only show a message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllMileage;

import java.util.List;

class MileageCallback extends NetworkCallback {

    final DatePresenter presenter;
    final String dateRange;

    MileageCallback(DatePresenter presenter, String dateRange) {
        this.presenter = presenter;
        this.dateRange = dateRange;
    }

    @Override
    public void onSuccess(Object o) {
        AllMileage allMileage = (AllMileage) o;
        List<AllMileage.Mileage> items = allMileage.getData();
        presenter.view.onListText(items, dateRange);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnums, String msg) {
        presenter.showMessage(presenter.context, msg);
    }
}
