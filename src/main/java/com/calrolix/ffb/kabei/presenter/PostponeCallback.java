/*
 * Handles one poll of a postponement order's state. "Success" and "Failure" end the polling, and
 * any other state schedules another delayed poll for the same order id.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class PostponeCallback extends NetworkCallback {
    final PurchasePresenter presenter;
    final String orderId;

    PostponeCallback(PurchasePresenter presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(Object result) {
        String state = (String) result;
        // The comparisons are exact and case-sensitive. Only these two strings stop the polling.
        if (state.equals("Success")) {
            // busy true makes the dialog's close button also finish the Activity.
            presenter.busy = true;
            presenter.showMessage(presenter.context, presenter.context.getString(R.string.str_successful_postponement));
            // The same text is shown as a message and also passed to postResult for the dialog.
            presenter.postResult(presenter.context.getString(R.string.str_successful_postponement));
            presenter.callback.onResult(null);
            return;
        }
        if (state.equals("Failure")) {
            // busy is cleared on failure, so closing the dialog then only dismisses it.
            presenter.busy = false;
            presenter.showMessage(presenter.context, presenter.context.getString(R.string.str_delay_failure));
            presenter.postResult(presenter.context.getString(R.string.str_delay_failure));
            return;
        }
        // Unknown or pending states poll again, and nothing limits how many times.
        presenter.postDelayedResult(orderId);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        presenter.showMessage(presenter.context, errorMessage);
    }
}
