/*
 * Completes ReportPresenter.report: any response, whatever its content, triggers the callback's
 * onSuccess, and a failure only shows its text as a toast.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class ReportSuccessCallback extends NetworkCallback {
    final ReportPresenter presenter;

    ReportSuccessCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onResponse(Object obj) {
        presenter.callback.onSuccess();
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.appContext, str);
    }
}
