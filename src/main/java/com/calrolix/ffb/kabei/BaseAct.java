/*
 * Base activity that maps the BActivity lifecycle and title-bar hooks onto simpler overridable
 * methods. The order is: onPreCreate, then initView and initViews, then initData, and last
 * bindListeners followed by checkPermissions. initView styles the title bar and keeps the
 * ActivityStack singleton for onBack. On the login and main menu screens it also runs the app
 * version check. Permission refusals go through onPermissionRefused, which chooses never-ask or
 * denied from a flag that is set when the settings delay is requested.
 */
package com.calrolix.ffb.kabei;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.AboutAct;
import com.calrolix.ffb.kabei.view.act.LoginAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.lib_common_utils.ActivityStack;
import com.calrolix.ffb.libbaseact.base.BActivity;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;
import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;

/**
 * activity 活动段
 */
public abstract class BaseAct extends BActivity {

    public ActivityStack permissionHelper;

    /**
     * True once the settings dialog for permanently denied permissions has been offered, so the
     * refusal that follows it counts as never-ask.
     */
    private boolean permissionNeverAsk;

    @Override
    public void initParams(Bundle bundle) {
        onPreCreate(bundle);
    }

    /**
     * Runs after act_base is set: the layout and title bar first, then the screen's views.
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

    /**
     * Listeners are bound last; the permission check follows, once the screen is complete.
     */
    @Override
    public void setListeners() {
        bindListeners();
        checkPermissions();
    }

    @Override
    public void onButtonClick(int flag) {
        onConnectionChanged(flag);
    }

    @Override
    public void onBackClick() {
        onBack();
    }

    @Override
    public long getSettingsDelay() {
        // The flag is set here and no line clears it, so every refusal after the first settings
        // request in this activity's life counts as never-ask.
        permissionNeverAsk = true;
        return 0;
    }

    @Override
    public void onPermissionReady() {
        // The long returned by onPermissionGranted is dropped here, so a subclass's return value
        // has no effect through this path.
        onPermissionGranted();
    }

    @Override
    public void onPermissionRefused() {
        if (permissionNeverAsk) {
            onPermissionNeverAsk();
        } else {
            onPermissionDenied();
        }
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void bindListeners() {
    }

    /**
     * The title bar's right button.
     */
    public void onConnectionChanged(int flag) {
    }

    public void checkPermissions() {
    }

    public void onPermissionCancel() {
    }

    public void onPermissionRequest(int requestCode) {
    }

    public void onPreCreate(Bundle savedInstanceState) {
        // Map configuration is set up before any view is built; a subclass overriding onPreCreate
        // loses this unless it calls super.
        MapConfig.init(this);
    }

    public void initView(Bundle savedInstanceState) {

        // Kept for onBack, which passes this activity to the singleton's finish.
        permissionHelper = ActivityStack.getInstance();

        //初始化标题栏
        getBackButton().setText("        ");
        getBackButton().setTextColor(getResources().getColor(R.color.white));
        getTitleView().setTextColor(getResources().getColor(R.color.white));
        getRightButton().setTextColor(getResources().getColor(R.color.white));

        //标题栏背景颜色
        if (!(this instanceof LauncherAct)) {
            getTopLayout().setBackgroundResource(R.color.cl_page_bg);
        }

        // Only these two screens run the version check, and they run it each time their views are
        // built.
        if (this instanceof LoginAct || this instanceof MainMenuAct) {
            checkAppUpdate(getApplicationContext());
        }
    }

    /**
     * 检查应用版本
     *
     * @param context
     */
    public void checkAppUpdate(Context context) {
        // A non-empty configured package name shows the old-app uninstall dialog with this app's
        // label first; the version check below still runs after it.
        if (!TextUtils.isEmpty(AppConfig.packageName)) {
            ApplicationInfo applicationInfo = getApplicationInfo();
            showOldAppUninstallDialog(
                    getContext(),
                    AppConfig.packageName,
                    getString(applicationInfo.labelRes)
            );
        }

        AllLastAppVersionData.Version version = AppVersionApi.loadAppVersion(context);
        // A missing stored version, or one whose isLastest flag is 0, ends the check without an
        // update prompt.
        if (version == null) {
            return;
        }

        if (version.getIsLastest() == 0) {
            return;
        }

        // The fourth argument is false only when the context passed in is an AboutAct.
        // VersionUpdateListener, handed to a, clears isLastest and saves the version when it is
        // called back.
        checkForUpdate(
                context.getString(R.string.soft_update_title),
                context.getString(R.string.main_gengxin),
                version.getDownloadUrl(),
                !(context instanceof AboutAct)
        ).a(new VersionUpdateListener(this, version));
    }


    public void onBack() {
        permissionHelper.finish(this);
    }

    @Override
    protected void onDestroy() {
        // cancelProgress on the shared HttpRequestManager runs on pause and on destroy alike, so
        // it runs on any route away from the screen.
        HttpRequestManager.getInstance().cancelProgress();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        HttpRequestManager.getInstance().cancelProgress();
        super.onPause();
    }

    public void onPermissionDenied() {
    }

    public void onPermissionNeverAsk() {
    }

    public long onPermissionGranted() {
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
