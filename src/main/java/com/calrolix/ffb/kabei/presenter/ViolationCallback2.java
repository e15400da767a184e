/*
 * Turns a violation query reply into either a detail list for ViolationPresenter2's view or a
 * fixed message. Only the first entry of the reply is read, and its error code picks the branch.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllCreditViolationList;
import com.calrolix.ffb.libhttpserverapi.entity.AllViolationDetail;

import java.util.List;

class ViolationCallback2 extends NetworkCallback {
    final ViolationPresenter2 owner;

    ViolationCallback2(ViolationPresenter2 presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        AllCreditViolationList allViolation = (AllCreditViolationList) response;
        AllCreditViolationList.CreditViolation violation = allViolation.getData().get(0);
        String data = violation.getErrorCode();
        // Only an exact "0" passes the results to the view's onFailure. Other codes are tested by
        // containment in order, so "12" takes the "1" branch, and a code containing none of 1 to 5
        // gets the last message.
        if (data.equals("0")) {
            List<AllViolationDetail.ViolationDetailData> violations = violation.getQueryResult();
            owner.view.onFailure(violations);
        } else if (data.contains("1")) {
            owner.showMessage(owner.context, "商品imei过期");
        } else if (data.contains("2")) {
            owner.showMessage(owner.context, "功能未开通");
        } else if (data.contains("3")) {
            owner.showMessage(owner.context, "未支付成功");
        } else if (data.contains("4")) {
            owner.showMessage(owner.context, "查询失败");
        } else if (data.contains("5")) {
            owner.showMessage(owner.context, "系统欠费");
        } else {
            owner.showMessage(owner.context, "检查下，您所填的信息是否正确");
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
