/*
 * Abstract base for screens built on the shared act_base layout: onCreate calls initParams, then
 * super.onCreate, fixes the orientation, stores the display width, pushes itself on ActivityStack,
 * sets act_base and then runs initViews, loadData and setListeners. Title-bar getters find a view,
 * show it and attach one shared click listener that sends back clicks to onBackClick and
 * right-side clicks to onButtonClick(1). Permissions go through EasyPermissions under request
 * codes 123 and 124 and end in onPermissionReady or onPermissionRefused. checkForUpdate configures
 * a versionchecklib builder with this class's dialogs.
 */
package com.calrolix.ffb.libbaseact.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.ui.UIActivity;
import com.calrolix.ffb.lib_common_utils.ActivityStack;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libbaseact.R;
import com.calrolix.ffb.libbaseact.settings.ScreenConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 1、自定义类 extend BActivity<p>
 * 2、实现initParams， initViews， loadData， setListeners
 */

public abstract class BActivity extends AppCompatActivity implements BaseCallbacks,
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Set only when getBackButton, getBackImageView, getRightButton or getRightImageView runs;
     * clickListener compares clicked views against these by identity, so a view reached any other
     * way is ignored by it.
     */
    Button backButton;
    Button rightButton;
    ImageView backImage;
    ImageView rightImage;
    private LifecycleHelper lifecycleHelper;
    private static final String TAG = BActivity.class.getClass().getName();
    /**
     * Fine and coarse location plus external storage read and write; both hasLocationPermissions
     * and the request under code 124 use the whole array, so all four must be granted.
     */
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    public Activity activity;
    private TextView titleView;
    private RadioGroup radioGroup;
    private com.allenliu.versionchecklib.c.a.a_2 updateChecker;

    /**
     * Uses the raw offset, which leaves out daylight saving; with a default zone of UTC+08:00 this
     * returns "+08".
     */
    public static String getTimeZoneOffset() {
        return formatTimeZone(false, false, TimeZone.getDefault().getRawOffset());
    }

    /**
     * Display width in pixels, replaced in onCreate; 450 only applies if setTitleText runs before
     * that.
     */
    private int screenWidth = 450;

    /**
     * Only read through the object passed to AppSettingsDialogHolderActivity.a in
     * onPermissionsDenied.
     */
    public abstract long getSettingsDelay();

    /**
     * Called by cameraTask or locationAndContactsTask once every permission they check is held.
     */
    public abstract void onPermissionReady();

    /**
     * Called on denial: directly if no permission is permanently denied, otherwise from the b() of
     * the object passed to AppSettingsDialogHolderActivity.a.
     */
    public abstract void onPermissionRefused();

    /**
     * Both checks run independently; the right-side views always report flag 1.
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

    /**
     * True from onStart and onResume, false from onSaveInstanceState and onStop; it starts true,
     * so it also reads true before the first onStart.
     */
    boolean resumed = true;

    /**
     * 获取左上角返回按钮
     *
     * @return
     */
    public Button getBackButton() {
        // Shows the text button and hides the image variant, so only one back control is visible;
        // getBackImageView does the reverse.
        backButton = (Button) findView(R.id.btn_base_back);
        findView(R.id.iv_base_back).setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);
        return backButton;
    }

    /**
     * 获取左上角返回按钮
     *
     * @return
     */
    public ImageView getBackImageView() {
        backImage = (ImageView) findView(R.id.iv_base_back);
        backImage.setVisibility(View.VISIBLE);
        findView(R.id.btn_base_back).setVisibility(View.GONE);
        backImage.setOnClickListener(clickListener);
        return backImage;
    }

    /**
     * 获取页面标题
     *
     * @return
     */
    public TextView getTitleView() {
        titleView = (TextView) findView(R.id.tv_title_function);
        return titleView;
    }

    /**
     * 获取当前Activity
     *
     * @return
     */
    public Activity getActivity() {
        // Returns the field assigned in onCreate, so it is null before onCreate runs; getContext
        // returns the same field.
        return activity;
    }

    /**
     * 获取上下文，同 BFragment.getContext
     *
     * @return
     */
    public Activity getContext() {
        return activity;
    }

    /**
     * 获取底部视图
     *
     * @return
     */
    public View getBottomView() {
        FrameLayout relativeLayout = (FrameLayout) findView(R.id.base_other_bottom);
        return relativeLayout;
    }

    /**
     * 获取顶部视图
     *
     * @return
     */
    private RelativeLayout topLayout;

    public RelativeLayout getTopLayout() {
        topLayout = (RelativeLayout) findView(R.id.top);
        return topLayout;
    }

    /**
     * 获取生命周期辅助类
     *
     * @return
     */
    protected LifecycleHelper getLifecycleHelper() {
        // Created on first use and reused afterwards; onPause, onResume and onDestroy all go
        // through this getter, so whichever runs first creates it.
        if (lifecycleHelper == null) {
            lifecycleHelper = LifecycleHelperImpl.create(this);
        }
        return lifecycleHelper;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public boolean isResumedState() {
        return resumed;
    }

    /**
     * EasyPermissions calls this annotated method again when every permission requested with code
     * 123 is granted, so that second call takes the first branch and reaches onPermissionReady.
     */
    @AfterPermissionGranted(123)
    public void cameraTask() {
        if (hasCameraPermission()) {
            onPermissionReady();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_camera),
                    123,
                    Manifest.permission.CAMERA);
        }
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, cameraPermissions);
    }

    private boolean hasLocationPermissions() {
        return EasyPermissions.hasPermissions(this, locationPermissions);
    }

    /**
     * 获取右上角按钮
     *
     * @return
     */
    public Button getRightButton() {
        rightButton = (Button) findView(R.id.btn_base_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(clickListener);
        return rightButton;
    }

    public ImageView getRightImageView() {
        rightImage = (ImageView) findView(R.id.iv_base_right);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(clickListener);
        return rightImage;
    }

    /**
     * 显示并返回分组控件
     *
     * @param tag 未使用
     * @return
     */
    public RadioGroup getRadioGroup(String tag) {
        radioGroup = (RadioGroup) findViewById(R.id.rg_group);
        this.radioGroup.setVisibility(View.VISIBLE);
        return this.radioGroup;
    }

    /**
     * The result type is inferred at the call site, so assigning to the wrong view type fails with
     * ClassCastException there.
     */
    public <T extends View> T findView(int id) {
        return super.findViewById(id);
    }

    /**
     * 在底部视图中添加视图
     *
     * @param layout
     */
    public View addBottomView(int layout) {
        // Inflating with a null root drops the layout's own root layout_ attributes, and addView
        // then applies the FrameLayout's defaults; each call adds another view rather than
        // replacing earlier ones.
        FrameLayout relativeLayout = (FrameLayout) findView(R.id.base_other_bottom);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layout, null);
        relativeLayout.addView(view);
        return view;
    }

    /**
     * Same flow as cameraTask with code 124; the request code must stay equal to the annotation
     * value for the re-run after a grant to reach this method.
     */
    @AfterPermissionGranted(124)
    public void locationAndContactsTask() {
        if (hasLocationPermissions()) {
            onPermissionReady();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_location_contacts),
                    124,
                    locationPermissions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returned from the app settings screen.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            getString(R.string.str_yes);
            getString(R.string.str_no);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so subclass initParams can read the
        // Bundle but has no views yet.
        initParams(savedInstanceState);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ScreenConfig.portraitOrientation);
        activity = this;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;

        int heightPixels = metrics.heightPixels;

        float density = metrics.density;

        int densityDpi = metrics.densityDpi;
        // Only the pixel width is kept; setTitleText derives the title's maximum width from it.
        screenWidth = widthPixels;
        // Pushed here and handed to ActivityStack.finish in onDestroy.
        ActivityStack.getInstance().push(activity);
        // The getters' lookups depend on ids found in this layout, and initViews runs after this
        // so they succeed.
        setContentView(R.layout.act_base);
        initViews(savedInstanceState);
        loadData();
        setListeners();

    }

    @Override
    protected void onDestroy() {
        getLifecycleHelper().release();
        ActivityStack.getInstance().finish(activity);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getLifecycleHelper().pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the @AfterPermissionGranted re-runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // easypermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
        getLifecycleHelper().resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        resumed = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        resumed = true;
    }

    @Override
    protected void onStop() {
        resumed = false;
        super.onStop();
    }


    /**
     * 判断WiFi网络是否可用
     *
     * @param context Context
     * @return true WiFi已连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // Only the Wi-Fi network is checked: a null context, a missing Wi-Fi NetworkInfo, or a
        // device online only through mobile data all give false.
        boolean available = false;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNet = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNet != null && wifiNet.isAvailable() && wifiNet.isConnected()) {
                available = true;
            }
        }
        return available;
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        LogUtils.log(TAG, "onRationaleAccepted:" + requestCode);
    }

    public TextView setTitleText(String title) {
        titleView = (TextView) findView(R.id.tv_title_function);
        // Integer division runs first: a 1080-pixel-wide screen gives 1080 / 5 * 2 = 432, and the
        // default width of 450 gives 180.
        int maxWidth = screenWidth / 5 * 2;
        titleView.setMaxWidth(maxWidth);
        // Shrinks the font before the text is set so the measured width of the whole string fits
        // maxWidth.
        fitTextSize(titleView, maxWidth, title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return titleView;
    }

    public void fitTextSize(TextView textView, int width, String content) {
        // With width 432 and no padding, the text must measure at most 422 pixels.
        int availableWidth = width - textView.getPaddingLeft()
                - textView.getPaddingRight()
                - 10;
        // Leaves the current size untouched when padding and the extra 10 pixels consume the whole
        // width.
        if (availableWidth <= 0) return;
        // Measuring on a copy keeps the TextView's own paint unchanged until the final size is
        // chosen.
        TextPaint textPaintClone = new TextPaint(textView.getPaint());

        float trySize = textPaintClone.getTextSize();
        // Steps down one pixel at a time from the current size; an empty string measures zero and
        // keeps the size.
        while (textPaintClone.measureText(content) > availableWidth) {
            trySize -= 1;
            textPaintClone.setTextSize(trySize);
        }
        // Pixel units are needed because trySize came from the paint in pixels, while
        // setTextSize(float) alone takes sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LogUtils.log(TAG, "onRationaleDenied:" + requestCode);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.log(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    /**
     * Copies only the extras Bundle of the given Intent, not its action, data or flags; a null
     * Intent or one without extras starts the target with none.
     */
    public void startActivityWithExtras(Context context, Class<?> cls, Intent extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null && extras.getExtras() != null) {
            intent.putExtras(extras.getExtras());
        }
        context.startActivity(intent);
    }


    // 只输出符号和小时部分
    public static String formatTimeZone(boolean showGMT, boolean showColon, int offsetMillis) {
        // Integer division truncates toward zero before the sign is taken: -18000000 ms gives -300
        // minutes, then sign '-' and 300.
        int offsetMinutes = offsetMillis / 1000 / 60;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }

        StringBuilder builder = new StringBuilder(9);
        if (showGMT) {
            builder.append("GMT");
        }

        builder.append(sign);

        // Only whole hours are written: 330 minutes yields "+05", and with both flags -300 minutes
        // yields "GMT-05:".
        appendNumber(builder, 2, offsetMinutes / 60);
        if (showColon) {
            builder.append(':');
        }

        return builder.toString();
    }

    /**
     * Left-pads with zeros up to count digits: count 2 and value 5 give "05", while 12 is appended
     * unchanged.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * When isGooglePlayAvailable and force both hold, returns b_2.a().b().a(null) and skips all
     * configuration below; otherwise the builder is configured, stored in updateChecker and
     * returned.
     */
    public com.allenliu.versionchecklib.c.a.a_2 checkForUpdate(final String title, final String content, final String url, boolean force) {
        if (isGooglePlayAvailable(activity) && force) {
            return com.allenliu.versionchecklib.c.b_2.a().b().a((com.allenliu.versionchecklib.c.b.e) null);
        } else {
            com.allenliu.versionchecklib.c.a.c_2 builder = com.allenliu.versionchecklib.c.b_2.a().b();
            builder.a("https://www.baidu.com");
            // The anonymous e ignores its json argument and always answers with buildUpdateInfo
            // from this method's title, content and url; its b method is empty.
            updateChecker = builder
                    .a(new com.allenliu.versionchecklib.c.b.e() {
                        @Override
                        public com.allenliu.versionchecklib.c.a.d a(String json) {
                            return buildUpdateInfo(title, content, url);
                        }

                        @Override
                        public void b(String question) {

                        }
                    });
            updateChecker.a(true);
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                updateChecker.c(false);
            } else {
                updateChecker.c(true);
            }
            updateChecker.d(true);
            updateChecker.b(false);
            // e(force) is called only while Wi-Fi is connected, since isNetworkAvailable checks
            // Wi-Fi alone.
            if (isNetworkAvailable(this)) {
                updateChecker.e(force);
            }
            updateChecker.a(createUpdateDialogFactory());
            updateChecker.a(createProgressDialogFactory());
            updateChecker.a(new com.allenliu.versionchecklib.a.f() {
                @Override
                public void onCancel() {

                }
            });
            updateChecker.a(this);
            return updateChecker;
        }
    }

    /**
     * content is passed only when non-empty, title always, and a null or empty url is replaced by
     * an empty string.
     */
    private com.allenliu.versionchecklib.c.a.d buildUpdateInfo(String title, String content, String url) {
        com.allenliu.versionchecklib.c.a.d data = com.allenliu.versionchecklib.c.a.d.a();
        if (!TextUtils.isEmpty(content)) {
            data.c(content);
        }
        data.b(title);
        if (!TextUtils.isEmpty(url)) {
            data.a(url);
        } else {
            data.a("");
        }
        return data;
    }

    /**
     * Any positive default offset whose hour contains 8, such as "+08", returns false without
     * looking at packages; "-08" or "+05" fall through to checking whether com.android.vending is
     * installed.
     */
    public boolean isGooglePlayAvailable(Context context) {
        if (getTimeZoneOffset().contains("+") && getTimeZoneOffset().contains("8")) {
            return false;
        }
        return isPackageInstalled(context, "com.android.vending");
    }

    /**
     * Builds the full list of installed package names with flags 0 and searches it; a null list
     * yields false.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packageList = manager.getInstalledPackages(0);
        List<String> packageNameList = new ArrayList<String>();
        if (packageList != null) {
            for (int i = 0;
                 i < packageList.size();
                 i++) {
                PackageInfo packageInfo = packageList.get(i);
                packageNameList.add(packageInfo.packageName);
            }
        }
        return packageNameList.contains(packageName);
    }

    private com.allenliu.versionchecklib.c.b.c_2 createUpdateDialogFactory() {
        return new com.allenliu.versionchecklib.c.b.c_2() {
            @Override
            public Dialog a(Context context, com.allenliu.versionchecklib.c.a.d data) {
                String msg = data.b();
                TextView tv_msg;
                // The message comes from data.b() and the title from data.d(); both TextViews and
                // the commit button are looked up in custom_dialog_two_layout.
                Dialog dialog = new com.allenliu.versionchecklib.b.d(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
                tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
                TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                Button btn_yes = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);

                Drawable drawable = btn_yes.getBackground();
                // Recolours the button's existing background to cl_base_title_bar when it is a
                // ShapeDrawable, GradientDrawable or ColorDrawable; any other drawable type keeps
                // its colour.
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(ContextCompat.getColor(context, R.color.cl_base_title_bar));
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(ContextCompat.getColor(context, R.color.cl_base_title_bar));
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(ContextCompat.getColor(context, R.color.cl_base_title_bar));
                }

                // 标题栏颜色与白色反差不足时使用黑色文字
                if (!(UIActivity.a(ContextCompat.getColor(context, R.color.cl_base_title_bar), Color.WHITE) > 3)) {
                    btn_yes.setTextColor(Color.BLACK);
                }

                tv_msg.setText(msg);
                tv_title.setText(data.d());
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            }
        };
    }

    private com.allenliu.versionchecklib.c.b.b_2 createProgressDialogFactory() {
        return new com.allenliu.versionchecklib.c.b.b_2() {


            @Override
            public Dialog a(Context context, int progress, com.allenliu.versionchecklib.c.a.d updateInfo) {
                Dialog dialog = new com.allenliu.versionchecklib.b.d(context, R.style.BaseDialog, R.layout.custom_download_layout);
                return dialog;
            }

            // Called with each progress value: 42 sets the bar to 42 and formats 42 into
            // versionchecklib_progress for tv_progress.
            @Override
            public void a(Dialog dialog, int progress, com.allenliu.versionchecklib.c.a.d versionBundle) {
                TextView tv_progress = (TextView) dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = (ProgressBar) dialog.findViewById(R.id.pb);
                pb.setProgress(progress);
                tv_progress.setText(getString(R.string.versionchecklib_progress, progress));
            }
        };
    }

    /**
     * On a permanent denial, the object registered with AppSettingsDialogHolderActivity.a supplies
     * getSettingsDelay and routes to onPermissionRefused; it is registered for every request code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.log(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialogHolderActivity.a(new pub.devrel.easypermissions.e() {
                @Override
                public long a() {
                    return getSettingsDelay();
                }

                @Override
                public void b() {
                    onPermissionRefused();
                }
            });
            // The settings dialog is shown only for this class's own codes 123 and 124; other
            // codes still register the object above.
            if (124 == requestCode || 123 == requestCode) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        } else {
            onPermissionRefused();
        }
    }

    /**
     * Non-null from when the uninstall dialog is built until its button is clicked, blocking
     * further dialogs meanwhile.
     */
    private AlertDialog.Builder oldAppDialog = null;

    @SuppressLint("NewApi")
    public void showOldAppUninstallDialog(final Context context, final String packageName, String appName) {
        // Shows nothing for an empty or null package name, a package that is not installed, or
        // while a previous dialog is pending.
        if (!TextUtils.isEmpty(packageName) && isPackageInstalled(context, packageName) && this.oldAppDialog == null) {
            this.oldAppDialog = new AlertDialog.Builder(context, 3).setMessage(String.format(context.getString(R.string.the_new_app_is_not_compatible_with_the_old_app), appName)).setTitle(R.string.str_tip).setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(false).setPositiveButton(String.format(context.getString(R.string.click_uninstall_old_app), appName), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Uri packageUri = Uri.parse("package:" + packageName);
                    // ACTION_DELETE with a package: URI asks the system to uninstall that package,
                    // started through the context passed in.
                    Intent intent = new Intent("android.intent.action.DELETE", packageUri);
                    context.startActivity(intent);
                    oldAppDialog = null;
                }
            });
            AlertDialog alertDialog = this.oldAppDialog.create();
            alertDialog.show();
        }
    }
}
