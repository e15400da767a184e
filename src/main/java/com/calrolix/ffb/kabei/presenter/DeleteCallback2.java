/*
 * Reply handler for RecordPresenter.deleteRecord: on success it refreshes the record view before
 * showing the deleted message, and on failure it shows the server's message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DeleteCallback2 extends NetworkCallback {

    final RecordPresenter presenter;

    DeleteCallback2(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // Uses the presenter's package-private view and context fields.
        presenter.view.onRefresh();
        presenter.showMessage(presenter.context, presenter.context.getString(R.string.str_del_success));
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnums, String msg) {
        presenter.showMessage(presenter.context, msg);
    }
}
