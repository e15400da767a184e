/*
 * Interprets the violation-query response for ViolationPresenter. Only the first CreditViolation
 * in the data list is read. Its error code chooses between passing the query results to
 * vehicleView.onViolations and showing one of several fixed messages. A failed request shows the
 * server message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllCreditViolationList;
import com.calrolix.ffb.libhttpserverapi.entity.AllViolationDetail;

import java.util.List;

class ViolationCallback extends NetworkCallback {
    final ViolationPresenter presenter;

    ViolationCallback(ViolationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        AllCreditViolationList resp = (AllCreditViolationList) response;
        // An empty data list throws IndexOutOfBoundsException here.
        AllCreditViolationList.CreditViolation data = resp.getData().get(0);
        String errorCode = data.getErrorCode();
        // Codes are matched with contains, in the order 0 to 5, so the first of those digits found
        // anywhere in the code wins. For example, "10" takes this branch. A code with none of
        // these digits gets the final check-your-input message.
        if (errorCode.contains("0")) {//正常
            List<AllViolationDetail.ViolationDetailData> qResult = data.getQueryResult();
            this.presenter.vehicleView.onViolations(qResult);
        } else if (errorCode.contains("1"))//过期
            this.presenter.showMessage(presenter.context, "商品imei过期");
        else if (errorCode.contains("2"))//未开通
            this.presenter.showMessage(presenter.context, "功能未开通");
        else if (errorCode.contains("3"))//未支付成功
            this.presenter.showMessage(presenter.context, "未支付成功");
        else if (errorCode.contains("4"))//查询失败
            this.presenter.showMessage(presenter.context, "查询失败");
        else if (errorCode.contains("5"))//欠费
            this.presenter.showMessage(presenter.context, "系统欠费");
        else this.presenter.showMessage(presenter.context, "检查下，您所填的信息是否正确");
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        this.presenter.showMessage(presenter.context, message);
    }
}
