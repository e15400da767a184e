package com.calrolix.ffb.cmd;

import android.os.Bundle;

import com.calrolix.ffb.lib_common_utils.ActivityStack;
import com.calrolix.ffb.libbaseact.base.BActivity;

public abstract class BaseAct extends BActivity {
    public ActivityStack backHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The shared activity stack is taken here, so onBack only works after initView has run.
        backHelper = ActivityStack.getInstance();
        getBackView().setText(getString(R.string.home_fanhui));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBack() {
        // Closing goes through the stack helper instead of finish(), so the stack stays in step
        // with the open activities.
        backHelper.finish(this);
    }

    @Override
    public long getRefreshInterval() {
        // Zero, presumably meaning no periodic refresh.
        return 0;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
