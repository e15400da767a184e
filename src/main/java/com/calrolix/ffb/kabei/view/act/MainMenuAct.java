/*
 * Hosts the app's main screen as a bottom navigation bar whose tabs each show a lazily created
 * fragment in one container. Tabs come from AppConfig, and each selection hides every tab fragment
 * before showing the chosen one. Before showing it, the selection checks whether the stored device
 * has expired, either through a registered ExpireManager handler or through a dialog with account
 * actions. The bar is kept in a static field so selectTab can switch tabs from outside the
 * activity.
 */
package com.calrolix.ffb.kabei.view.act;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.FixedBottomNavigationTabRound;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.util.ExpireManager;
import com.calrolix.ffb.kabei.entity.TabEntry;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;

import java.util.ArrayList;
import java.util.List;

public class MainMenuAct extends BaseAct implements BottomNavigationBar.OnTabSelectedListener {

    CommonDialog loadingDialog;

    List<TabEntry> tabs = new ArrayList<>();

    /**
     * Static so that selectTab can reach the bar without an activity reference; it stays null
     * until initBottomNav runs.
     */
    private static BottomNavigationBar bottomNavBar;
    public static void selectTab(int position) {
        if (bottomNavBar != null) {
            // Passing true makes the bar call onTabSelected for the new position.
            bottomNavBar.selectTab(position, true);
        }
    }
    private void addTabFragments() {
        for (TabEntry item : tabs) {
            Fragment fragment = item.getFragment();
            if (fragment != null) {
                hideFragment(fragment);
            }
        }
    }

    private void initBottomNav() {

        bottomNavBar = (BottomNavigationBar)findView(R.id.bottom_navigation_bar_container);

        bottomNavBar.setAutoHideEnabled(true);
        // The icon and text padding values below (1, 20, 13) are used in styleBottomNav.
        bottomNavBar.setMode(1);
        bottomNavBar.setBackgroundStyle(1);
        bottomNavBar.setBarBackgroundColor(R.color.white);
        bottomNavBar.setInActiveColor(R.color.nav_gray);
        bottomNavBar.setActiveColor(R.color.cl_index_bottom_bar_checked);
        // Falls back to building tabs from the context when AppConfig has none, whether null or
        // empty.
        tabs = AppConfig.getTabItems();
        if (tabs == null || tabs.size() <= 0) {
            tabs = AppConfig.getInstance().buildTabs(getContext());
        }
        for (TabEntry item : tabs) {
            bottomNavBar.addItem(item.getItem());
        }
        bottomNavBar.setTabSelectedListener(this);
        bottomNavBar.initialise();
        styleBottomNav(bottomNavBar, 1, 20, 13);
        boolean isStartManage = getIntent().getBooleanExtra("isPush", false);
        // When the "isPush" extra is set, the bar selects position 1 and fires the listener;
        // otherwise onTabSelected(0) is called directly.
        if(isStartManage){
            selectTab(1);
        }else{
            onTabSelected(0);
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Hides every tab fragment first, so at most the selected one is left visible. Position
        // indexes the tab list, while getId gives the tab identity that the expiry rules below
        // use.
        synchronized (this){
            addTabFragments();
            TabEntry item = tabs.get(position);
            int tabIndex = item.getId();
            DaoProvider daoProvider = DaoProvider.getInstance(getContext());
            DeviceInfo info = daoProvider.getUserDevices().findOne(new DeviceInfo());
            ExpireManager.ExpireHandler expireHandler = ExpireManager.getInstance().getHandler();
            if(info!=null){
                // The dialog is shown only when no expire handler is registered, the device has
                // expired, and the tab id is neither 1 nor 4.
                if(tabIndex!=1 && tabIndex!=4 && expireHandler == null && info.isExpire()){
                    showExpireDialog(info);
                }
            }
            // A registered handler is called for every tab except id 4, even when no device is
            // stored and info is null.
            if(expireHandler!=null){
                if(tabIndex!=4){
                    expireHandler.handle(getContext(), info);
                }
            }
            Fragment fragment = item.getFragment();
            if (fragment != null) {
                showFragment(fragment);
            } else {
                // The fragment is created on first selection and cached in the TabEntry. If
                // instantiation throws, the fragment stays null and nothing is shown.
                Class clazz = item.getFragmentClass();
                if (clazz != null) {
                    try {
                        item.setFragment((Fragment) clazz.newInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fragment = item.getFragment();
                    if (fragment != null) {
                        showFragment(fragment);
                    }
                }
            }
            // On tab id 0, when the configured map type matches the target type, a runnable runs
            // with the fragment after a 10 ms delay on the main thread.
            if (MapConfig.mapType.equals(MapConfig.targetMapType) && tabIndex == 0) {
                if (fragment != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new MainMenuFragmentRunnable(this, fragment), 10);
                }
            }
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onConnectionChanged(int position) {
        // Opens the device list screen whatever position is passed.
        startActivityWithExtras(getContext(),DevicesListAct.class, null);
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does not call super, so the base class does not write its fragment state into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void initViews() {
        getBackImageView().setImageResource(R.mipmap.im_settings);
        getRightImageView().setImageResource(R.mipmap.im_list);
        initBottomNav();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_main_menu);
        getTitleView().setVisibility(View.GONE);
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Adds the fragment to bottom_nav_content the first time, then shows it. Nothing happens once
     * the activity is destroyed.
     */
    synchronized void showFragment(Fragment fragment) {
        if (!isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment != null && !fragment.isAdded()) {
                transaction.add(R.id.bottom_nav_content, fragment);
            }
            transaction.show(fragment).commit();
        }
    }
    /**
     * Commits even when there is nothing to hide; only fragments already added are hidden.
     */
    synchronized void hideFragment(Fragment fragment) {
        if (!isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment != null && fragment.isAdded()) {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    /**
     * Restyles each tab view in the bar. Every tab gets a 56 dp container and fixed-size text.
     * Round tabs get wrap-content icons pulled up by a negative 20 dp top margin, so their icon
     * stands above the bar. Any missing view or failed cast is caught and printed, and any tabs
     * left unstyled keep the library defaults.
     */
    private void styleBottomNav(BottomNavigationBar bottomNavigationView, int topPadding,
                                int iconInitialSize, int textInitialSize) {
        try {
            LinearLayout contentView = (LinearLayout) bottomNavigationView.findViewById(R.id.bottom_navigation_bar_item_container);
            contentView.setClipChildren(false);
            contentView.setClipToPadding(false);
            for (int i = 0; i < contentView.getChildCount(); i++) {
                View view = contentView.getChildAt(i);
                int iconSize = view instanceof FixedBottomNavigationTabRound ? (iconInitialSize + 25): iconInitialSize;
                FrameLayout.LayoutParams containerLayoutParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                dpToPx(56));
                FrameLayout container = (FrameLayout) view.findViewById(R.id.fixed_bottom_navigation_container);
                container.setLayoutParams(containerLayoutParams);
                container.setPadding(dpToPx(8), dpToPx(0), dpToPx(8), dpToPx(0));
                container.setClipChildren(false);
                container.setClipToPadding(false);
                TextView title = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textInitialSize);
                title.setIncludeFontPadding(false);
                // With the values used here, 20 − 13 − (1/2 = 0 by integer division) gives 7 dp of
                // bottom padding under the title.
                title.setPadding(0, 0, 0, dpToPx(20 - textInitialSize - (topPadding / 2)));
                ImageView icon = (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);
                FrameLayout.LayoutParams iconLayoutParams =
                        new FrameLayout.LayoutParams(dpToPx(iconSize), dpToPx(iconSize));
                if (view instanceof FixedBottomNavigationTabRound) {
                    iconLayoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    iconLayoutParams.setMargins( -10, - dpToPx(20), -10, (topPadding / 2));
                } else {
                    iconLayoutParams.setMargins(0, 0, 0, (topPadding / 2));
                    iconLayoutParams.gravity = Gravity.CENTER;
                }
                icon.setLayoutParams(iconLayoutParams);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public int dpToPx(float dp) {
        // Adds 0.5 before truncation to round to the nearest pixel; at density 1.5, 13 dp gives
        // 19.5 + 0.5 = 20 px.
        return (int) ((dp * getApplication().getResources().getDisplayMetrics().density) + 0.5f);
    }
    public void showExpireDialog(DeviceInfo info) {
        // A dialog that already exists blocks any new one, so repeated tab selections open at most
        // one.
        if (loadingDialog != null) {
            return;
        }
        loadingDialog = new CommonDialog(getContext());
        User user = LoginRequest.getCurrentUser(getContext());
        // The right button reads "log out" for "USER" logins and "go to the list" for other
        // logins. Outside debug mode it is blanked and the left button becomes "log out".
        String rightButtonText = user.getLoginType().equals("USER") ? getString(R.string.main_tuichudenglu) : getString(R.string.com_go_to_the_list);
        String leftButtonText;
        if (AppConfig.debugMode) {
            loadingDialog.setTitleText(getString(R.string.str_server_charge_title));
            loadingDialog.setMessage(String.format(getString(R.string.str_server_recharge_content)));
            leftButtonText = getString(R.string.str_ok);
        } else {
            loadingDialog.setTitleText(getString(R.string.str_bm_tip));
            loadingDialog.setMessage(String.format(getString(R.string.com_your_device_has_expired)));
            leftButtonText = getString(R.string.main_tuichudenglu);
            rightButtonText = "";
        }
        // Buttons are added left first; each gets its own callback with the user and, for the left
        // one, the device info.
        loadingDialog.addButton(leftButtonText,new MainMenuSwitchAccountCallback(this, info, user));
        loadingDialog.addButton(rightButtonText,new MainMenuLogoutConfirmListener(this, user));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setOnDismissListener(new MainMenuDismissListener(this));
    }
}
