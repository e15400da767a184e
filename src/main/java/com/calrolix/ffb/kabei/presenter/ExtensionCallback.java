/*
 * Result handler for a batch extension purchase of one item. On success it starts polling the
 * order's expend state. When the balance is not enough, it switches to payItemWithBalance.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;
import com.calrolix.ffb.libhttpserverapi.entity.AllSellBatchExtensionResult;

class ExtensionCallback extends NetworkCallback {
    final PurchasePresenter presenter;
    final AllEquipmentAccessSaoeWare.SpecificItem item;

    ExtensionCallback(PurchasePresenter presenter, AllEquipmentAccessSaoeWare.SpecificItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onSuccess(Object result) {
        AllSellBatchExtensionResult batchExtensionResult = (AllSellBatchExtensionResult) result;
        AllSellBatchExtensionResult.SellBatchExtensionResult extensionResult = batchExtensionResult.getData();
        // Null data is ignored, and the user sees nothing.
        if (extensionResult == null) {
            return;
        }

        if (extensionResult.isSuccess()) {
            // apiName is set before the delayed post, so the follow-up query is tagged as an
            // expend-state lookup.
            presenter.apiName = "GetExpendState";
            String orderId = extensionResult.getOrderId();
            presenter.postDelayedResult(orderId);
            return;
        }

        String errMag = extensionResult.getErrMag();
        // Only errors whose message contains "NotBalance" fall back to paying with the held item.
        // Any other error ends here silently.
        if (errMag.contains("NotBalance")) {
            presenter.payItemWithBalance(item, null);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        presenter.showMessage(presenter.context, errorMessage);
    }
}
