/*
 * Starts the inherited server-list load as soon as it is constructed. The loaded value goes to the
 * GenericCallback view's onResult, and errors are shown as messages.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.GenericCallback;

public class ResultPresenter extends ServerListPresenter {
    private final Context context;
    private final GenericCallback view;

    public ResultPresenter(Context context, GenericCallback callback) {
        this.context = context;
        this.view = callback;
        loadServers();
    }

    @Override
    Context getContext() {
        return context;
    }

    @Override
    <T> void onServers(T value) {
        view.onResult(value);
    }

    @Override
    <T> void onError(T value) {
        // Expects the error value to be a String message.
        showMessage(context, (String) value);
    }
}
