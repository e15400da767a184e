/*
 * Base fragment whose default labels the title bar's back button and whose back click finishes the
 * hosting activity.
 */
package com.calrolix.ffb.cmd;

import android.os.Bundle;
import android.view.View;

import com.calrolix.ffb.libbaseact.base.BFragment;

public abstract class BaseFrag extends BFragment {
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // View.VISIBLE is 0, so the label is set only when getLayoutId() returns 0.
        if (getBackVisibility() == 0){
            getBackButton().setText(getString(R.string.home_fanhui));
        }
    }

    @Override
    public void onBackClick() {
        // Closes the whole activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * View.VISIBLE when the fragment sits in act_base, which has the title bar's back view.
     */
    public int getBackVisibility() {
        return getLayoutId() == 0 ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
