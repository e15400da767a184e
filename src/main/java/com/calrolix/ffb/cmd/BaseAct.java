package com.calrolix.ffb.cmd;

import android.os.Bundle;

import com.calrolix.ffb.lib_common_utils.ActivityStack;
import com.calrolix.ffb.libbaseact.base.BActivity;

public abstract class BaseAct extends BActivity {
    public ActivityStack backHelper;

    @Override
    public void initParams(Bundle bundle) {
    }

    /**
     * Runs after act_base is set: the screen's layout first, then its views.
     */
    @Override
    public void initViews(Bundle bundle) {
        onActCreate(bundle);
        initView();
    }

    @Override
    public void setListeners() {
        initListener();
    }

    /**
     * The title bar's right button.
     */
    @Override
    public void onButtonClick(int flag) {
        onTitleRightClick(flag);
    }

    @Override
    public void onBackClick() {
        onBack();
    }

    @Override
    public void onPermissionReady() {
    }

    @Override
    public void onPermissionRefused() {
    }

    public void onActCreate(Bundle savedInstanceState) {
        // The shared activity stack is taken here, so onBack only works after onActCreate has run.
        backHelper = ActivityStack.getInstance();
        getBackButton().setText(getString(R.string.home_fanhui));
    }

    public void initView() {
    }

    public void initData() {

    }

    public void onTitleRightClick(int flag) {
    }

    public void initListener() {

    }

    public void onBack() {
        // Closing goes through the stack helper instead of finish(), so the stack stays in step
        // with the open activities.
        backHelper.finish(this);
    }

    @Override
    public long getSettingsDelay() {
        // Zero: no delay before the app settings dialog.
        return 0;
    }

    @Override
    public void loadData() {
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
