/*
 * Requests one page of bills with a page size of 30, sending the page number and size as strings.
 * BillListCallback forwards the result to the BillCallback model.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.BillCallback;
import com.calrolix.ffb.libhttpserverapi.request.BillRequest;

public class RecordListPresenter extends BasePresenter {
    final Context context;
    final BillCallback model;

    public RecordListPresenter(Context context, BillCallback model) {
        this.context = context;
        this.model = model;
    }

    public void loadPage(boolean silent, int page) {
        BillRequest.getBill(context, silent, String.valueOf(page), "" + 30, new BillListCallback(this));
    }
}
