/*
 * Device search screen with a search box that forces the soft keyboard open, a result list backed
 * by DeviceSearchAdapter, and a cancel button that closes the screen. initView sets the layout.
 * initViews finds the views and attaches the item-click listener and the text watcher.
 * bindListeners creates the CommandPresenter, which reports back through the RefreshCallback
 * methods.
 */
package com.calrolix.ffb.kabei.view.act;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.RefreshCallback;
import com.calrolix.ffb.kabei.adapter.DeviceSearchAdapter;
import com.calrolix.ffb.kabei.presenter.CommandPresenter;
import com.calrolix.ffb.libcustomlayout.view.SearchEditText;

/**
 * 页面功能： 搜索设备
 */

public class SearchDeviceAct extends BaseAct
        implements View.OnClickListener, RefreshCallback {

    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    Handler searchHandler = new SearchDeviceHandler(this, Looper.getMainLooper());

    @Override
    public void initViews() {
        searchEditText = (SearchEditText) findView(R.id.et_search);
        deviceListView = (ListView) findView(R.id.lv_device);
        cancelButton = (Button) findView(R.id.btn_cancle);
        loadingBar = (ProgressBar) findView(R.id.pb_loading);

        loadingBar.setVisibility(View.GONE);

        focusSearchInput(SearchDeviceAct.this, searchEditText);

        deviceAdapter = new DeviceSearchAdapter(getContext());
        deviceListView.setAdapter(deviceAdapter);

        deviceListView.setOnItemClickListener(new SearchDeviceItemClickListener(this));
        searchEditText.addTextChangedListener(new SearchDeviceTextWatcher(this));

    }

    @Override
    public void bindListeners() {
        searchPresenter = new CommandPresenter(getContext(), this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (cancelButton == v) {
            finish();
        }
    }

    @Override
    public void onConnectionChanged(int state) {

    }

    @Override
    public void onRefreshStart() {
        // These callbacks can arrive off the UI thread, so each one passes its view work to a
        // runnable through runOnUiThread, including onCompleted and onRefreshEnd below.
        runOnUiThread(new SearchDeviceShowRunnable(this));
    }

    @Override
    public <T> void onCompleted(T model) {
        runOnUiThread(new SearchDeviceRunnable(this));
    }

    @Override
    public void onRefreshEnd() {
        runOnUiThread(new SearchDeviceHideRunnable(this));
    }

    public void focusSearchInput(Activity activity, SearchEditText searchInput) {
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE keeps the keyboard shown when the window gets focus.
        // Together with requestFocus, it puts typing straight into the search box.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchInput.requestFocus();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This screen replaces the whole content view, where the other screens here add a bottom
        // view.
        setContentView(R.layout.act_search_devices);
    }


    ProgressBar loadingBar;
    private SearchEditText searchEditText;
    private ListView deviceListView;
    private Button cancelButton;
    /**
     * Package-visible so that the helper runnables and listeners in this package can reach it.
     */
    DeviceSearchAdapter deviceAdapter;

    CommandPresenter searchPresenter;

}
