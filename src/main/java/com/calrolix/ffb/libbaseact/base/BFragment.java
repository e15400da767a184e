/*
 * Fragment counterpart of BActivity: onCreateView inflates the subclass's getLayoutId() layout, or
 * act_base when that returns 0, into rootView, and onActivityCreated then runs initParams,
 * initViews, loadData and setListeners in that order. findView searches rootView, so the title-bar
 * getters work only after onCreateView, and they share one click listener calling onBackClick or
 * onButtonClick(1). The attached activity is tracked from onAttach to onDetach, and a lazily
 * created LifecycleHelper follows pause, resume and destruction.
 */
package com.calrolix.ffb.libbaseact.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolix.ffb.libbaseact.R;

/**
 * @ 生成基础Fragment
 * @ 1、自定义类 extend BFragment<p>
 * @ 2、实现initParams， initViews， loadData， setListeners
 */
public abstract class BFragment extends Fragment implements BaseCallbacks {


    protected View rootView;
    Button backButton;
    Button rightButton;
    ImageView backImage;
    ImageView rightImage;
    protected LifecycleHelper lifecycleHelper;
    /**
     * Set in onAttach and again in onCreateView, cleared in onDetach; getContext returns this
     * field, so it is null once the fragment is detached.
     */
    public Activity activity;
    private TextView titleView;


    public BFragment() {
    }

    /**
     * 获取当前Fragment底部view
     *
     * @return
     */
    public View getBottomView() {
        FrameLayout relativeLayout = (FrameLayout) findView(R.id.base_other_bottom);
        return relativeLayout;
    }

    /**
     * 获取生命周期辅助类
     *
     * @return
     */
    protected LifecycleHelper getLifecycleHelper() {
        // Created on first use with the host from getActivity(); later calls reuse it.
        if (lifecycleHelper == null) {
            lifecycleHelper = LifecycleHelperImpl.create(getActivity());
        }
        return lifecycleHelper;
    }

    /**
     * 获取右上角按钮
     *
     * @return
     */

    public Button getRightButton() {
        rightButton = findView(R.id.btn_base_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(clickListener);
        return rightButton;
    }

    /**
     * 获取右侧按钮
     *
     * @return
     */
    public ImageView getRightImageView() {
        rightImage = findView(R.id.iv_base_right);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(clickListener);
        return rightImage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initViews can already use findView on rootView.
        initParams(savedInstanceState);
        initViews(savedInstanceState);
        loadData();
        setListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both branches of each null check inflate a fresh view, so every call replaces rootView;
        // a zero getLayoutId() falls back to act_base.
        if (getLayoutId() != 0) {
            if (rootView == null) {
                rootView = inflater.inflate(getLayoutId(), null);
            } else {
                rootView = inflater.inflate(getLayoutId(), null);
            }
        } else {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.act_base, null);
            } else {
                rootView = inflater.inflate(R.layout.act_base, null);
            }
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        activity = getActivity();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycleHelper().release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // release is called here and again in onDestroy, so it can run more than once for one
        // fragment.
        getLifecycleHelper().release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        getLifecycleHelper().pause();
    }

    @Override
    public void onResume() {

        super.onResume();
        getLifecycleHelper().resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Return 0 to use the shared act_base layout.
     */
    protected abstract int getLayoutId();

    /**
     * Unchecked cast to the caller's type; throws NullPointerException if called before
     * onCreateView assigns rootView.
     */
    public <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * 获取左上角返回按钮
     *
     * @return
     */

    public Button getBackButton() {
        // Hides the image back control so only the text button shows.
        backButton = findView(R.id.btn_base_back);
        findView(R.id.iv_base_back).setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);
        return backButton;
    }

    /**
     * 获取页面标题
     *
     * @return
     */
    public RelativeLayout getTopLayout() {
        return findView(R.id.top);
    }

    public TextView getTitleView() {
        titleView = findView(R.id.tv_title_function);
        return titleView;
    }

    /**
     * 在底部视图中添加视图
     *
     * @param layout
     */
    public View addBottomView(int layout) {
        FrameLayout relativeLayout = (FrameLayout) findView(R.id.base_other_bottom);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layout, null);
        relativeLayout.addView(view);
        return view;
    }

    /**
     * Views are matched by identity against the fields the getters assigned; the right-side views
     * report flag 1.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == backButton || v == backImage)
                onBackClick();
            if (v == rightButton || v == rightImage)
                onButtonClick(1);
        }
    };

    @Override
    public Activity getContext() {
        return this.activity;
    }

    /**
     * Posts the runnable only while an activity is attached and not finishing, otherwise drops it
     * silently; runOnUiThread runs it at once when already on the UI thread.
     */
    public final void runSafely(Runnable runnable) {
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.getActivity().runOnUiThread(runnable);
        }

    }

    public void startActivityWithExtras(Context context, Class<?> cls, Intent extras) {
        // Copies only the extras Bundle of the given Intent; null or extra-less input starts the
        // target with no extras.
        Intent intent = new Intent(context, cls);
        if (extras != null && extras.getExtras() != null) {
            intent.putExtras(extras.getExtras());
        }
        context.startActivity(intent);
    }

    /**
     * Unlike BActivity.setTitleText, the font size is not fitted to a maximum width.
     */
    public TextView setTitleText(String title) {
        titleView = findView(R.id.tv_title_function);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return titleView;
    }
}
