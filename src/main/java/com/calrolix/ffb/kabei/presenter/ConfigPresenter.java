/*
 * Stores a context and a SimpleCallback model for a configuration screen. The class declares no
 * methods that use them.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.SimpleCallback;

public class ConfigPresenter extends BasePresenter {

    private final Context context;

    private final SimpleCallback model;

    public ConfigPresenter(Context context, SimpleCallback model) {
        this.context = context;
        this.model = model;
    }
}
