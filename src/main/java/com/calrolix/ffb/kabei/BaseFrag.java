/*
 * Base fragment that forwards BFragment lifecycle and title-bar hooks to simpler overridable
 * methods, in the same order as the activity base: onPreCreate, then initView and initViews, then
 * initData, then initListener. When getLayoutId stays at 0, initView restyles the title bar in
 * black and hides its back button. Back handling finishes the host activity.
 */
package com.calrolix.ffb.kabei;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calrolix.ffb.libbaseact.base.BFragment;

/**
 * frag  碎片段
 */
abstract public class BaseFrag extends BFragment {

    @Override
    public void initParams(Bundle bundle) {
        onPreCreate(bundle);
    }

    /**
     * Runs once the root view exists: the layout and title bar first, then the fragment's views.
     */
    @Override
    public void initViews(Bundle bundle) {
        initView(bundle);
        initViews();
    }

    @Override
    public void loadData() {
        initData();
    }

    @Override
    public void setListeners() {
        initListener();
    }

    @Override
    public void onButtonClick(int flag) {
        onRightButtonClick(flag);
    }

    @Override
    public void onBackClick() {
        onBack();
    }

    /**
     * 0 when the fragment sits in act_base and so has the title bar; its own layout has none.
     */
    public int getTitleMode() {
        // Example: the default getLayoutId of 0 gives mode 0. A subclass that returns its own
        // layout resource gets 1 and skips the title bar styling in initView.
        return getLayoutId() == 0 ? 0 : 1;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * The title bar's right button.
     */
    public void onRightButtonClick(int flag) {
    }

    public void initView(Bundle savedInstanceState) {
        if (getTitleMode() == 0) {
            Button back = getBackButton();
            back.setTextColor(getResources().getColor(R.color.black));
            getTitleView().setTextColor(getResources().getColor(R.color.black));
            getRightButton().setTextColor(getResources().getColor(R.color.black));
            getTopLayout().setBackgroundResource(R.color.cl_page_bg);
            back.setText(getString(R.string.home_fanhui));
            back.setText("        ");
            back.setVisibility(View.GONE);
        }
    }

    public void onPreCreate(Bundle savedInstanceState) {

    }

    public void onBack() {
        // Skips the call when the fragment is detached (getActivity is null) or when the activity
        // is already finishing, so a repeated back does not finish it twice.
        if (!(getActivity() == null || getActivity().isFinishing())) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
