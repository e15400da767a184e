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
    public void initView(Bundle savedInstanceState) {
        // Title bar styling applies only in title mode 0; other modes keep the base fragment's
        // look.
        if (getTitleMode() == 0) {
            Button back = getBackButton();
            back.setTextColor(getResources().getColor(R.color.black));
            getTitleView().setTextColor(getResources().getColor(R.color.black));
            getRightButton().setTextColor(getResources().getColor(R.color.black));
            getTitleBar().setBackgroundResource(R.color.cl_page_bg);
            back.setText(getString(R.string.home_fanhui));
            // Overwrites the label set just above, and the button is then hidden anyway.
            back.setText("        ");
            back.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onBack() {
        // Guards against a detached fragment or an activity already finishing, which would make
        // finish redundant or throw.
        if (!(getActivity() == null || getActivity().isFinishing())) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
