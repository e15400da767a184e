package com.calrolix.ffb.cmd;

import android.os.Bundle;

import com.calrolix.ffb.libbaseact.base.BFragment;

public abstract class BaseFrag extends BFragment {
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Zero is View.VISIBLE, so the back label is only set when the back view is shown.
        if (getBackVisibility() == 0){
            getBackView().setText(getString(R.string.home_fanhui));
        }
    }

    @Override
    public void onBack() {
        // Back finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
