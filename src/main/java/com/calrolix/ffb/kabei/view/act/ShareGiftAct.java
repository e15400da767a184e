/*
 * Share screen that sets a fixed title and right-button text, adds its layout in initView, and
 * creates a ConfigPresenter in bindListeners. Its click and connection handlers do nothing.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.view.View;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.SimpleCallback;
import com.calrolix.ffb.kabei.presenter.ConfigPresenter;

/**
 * 页面功能： 我的分享的页面
 */

public class ShareGiftAct extends BaseAct
        implements SimpleCallback, View.OnClickListener {

    @Override
    public void initViews() {
        setTitleText("我的分享");

        // The right title-bar button only gets its text here; this class attaches no listener to
        // it.
        getRightButton().setText("规则说明");

    }

    @Override
    public void bindListeners() {
        shareGiftPresenter = new ConfigPresenter(getContext(), this);
    }

    @Override
    public void onConnectionChanged(int state) {

    }

    private ConfigPresenter shareGiftPresenter;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_share_gift);
    }
}
