/*
 * Settings screen that lists menu entries from SettingAdapter; SettingsItemClickListener handles
 * item clicks. showLogoutDialog reads the stored user and asks for confirmation. logout sends a
 * "LoginOut" request through ServerDateRequest, and SettingsRequestCallback receives the outcome.
 */
package com.calrolix.ffb.kabei.view.act;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.adapter.SettingAdapter;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.request.ServerDateRequest;
import com.galdeno.db.dao.Dao;

import java.util.List;

/**
 * 页面功能： 系统设置页面
 */

public class SettingsAct extends BaseAct {

    @Override
    public void initViews() {
        setTitleText(getString(R.string.str_setting));
        menuListView = (ListView) findView(R.id.lv_setting_menu);

        menuAdapter = new SettingAdapter(getContext());
        menuListView.setAdapter(menuAdapter);

        menuListView.setOnItemClickListener(new SettingsItemClickListener(this));

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_setting);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onConnectionChanged(int state) {

    }

    private ListView menuListView;
    SettingAdapter menuAdapter;
    private AlertDialog.Builder logoutDialogBuilder;

    /**
     * 退出用户
     */
    public void logout() {
        // The request is named by the string "LoginOut". Its result goes to a
        // SettingsRequestCallback that holds this activity.
        ServerDateRequest.fetchServerDate(getApplicationContext(), "LoginOut", new SettingsRequestCallback(this));
    }


    //退出登录对话框
    public void showLogoutDialog() {
        Dao userDb = HttpRequestManager.initUserDb((Context) getContext());
        // All User rows are queried with no filter, and only the first is used. user stays null
        // when the table is empty.
        List<User> users = userDb.queryWhere(new User(), null, null, null, null, null);
        User user = null;
        if (users != null && users.size() > 0) {
            user = users.get(0);
        }
        // The builder is built once and then reused. Its confirm listener therefore keeps the user
        // and Dao read on the first call; later calls query again but do not pass the result to
        // it.
        if (logoutDialogBuilder == null) {
            logoutDialogBuilder = new AlertDialog.Builder(getContext());
            logoutDialogBuilder.setTitle(getResources().getString(R.string.xn_tishi));
            logoutDialogBuilder.setMessage(getResources().getString(R.string.main_tuichudenglu));
            logoutDialogBuilder.setPositiveButton(getResources().getString(R.string.str_ok), new LogoutConfirmListener(this, user, userDb));
            logoutDialogBuilder.setNegativeButton(getResources().getString(R.string.home_quxiao), new EmptyDialogListener(this));
            // The dialog returned by create() is discarded. show() below builds a dialog from the
            // builder and shows it on every call.
            logoutDialogBuilder.create();
        }
        logoutDialogBuilder.show();

    }
}
