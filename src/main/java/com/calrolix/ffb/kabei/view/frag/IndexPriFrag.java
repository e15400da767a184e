/*
 * Home tab showing a banner carousel, a weather card, a map, a bind-device button and a grid menu.
 * Login and binding state are read fresh from LoginRequest and the local device DAO on each
 * resume, show and click, and steer both the button text and where clicks lead. Location fixes
 * pass the city to DevicePresenter2. Weather and device results arrive through onWeather and
 * onResult and are applied via runSafely tasks. The static currentDevice is shared with the logout
 * flow, which nulls it. Handler message 10 is posted 3 s after each resume or show and removed
 * when the tab is hidden.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.WeatherCallback;
import com.calrolix.ffb.kabei.adapter.MainMenuAdapter;
import com.calrolix.ffb.kabei.adapter.ViewPagerAdapter;
import com.calrolix.ffb.kabei.presenter.DevicePresenter2;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.AddEquipmentAct;
import com.calrolix.ffb.kabei.view.act.DeviceDetailsAct;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.WebpageMoreAct;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.lib_location_info.impl.LocationServiceFactory;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.libbaidumap.TextureMapController;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.entity.KabeiUserId;
import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;
import com.calrolix.ffb.libhttpserverapi.entity.FullNameAndPlateNumber;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.request.UserTypeConfigRequest;
import com.calrolix.timepicker.common.DateFormatter;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

public class IndexPriFrag extends BaseFrag implements WeatherCallback, LocationCallback, View.OnClickListener{
    DevicePresenter2 presenter;
    private TextView timeText,//实时
            weatherDescText,//天气描述
            highTempText,//高
            lowTempText,//低
            addrText,//地址
            humidityText,//风向
            windForceText,//风力
            integralText;

    private Subscription subscription;

    public List<String> bannerUrls = new ArrayList<>();
    private ViewPagerAdapter bannerAdapter;
    ViewPager viewPager;
    LinearLayout indicatorLayout;


    private DraggableGridViewPager gridPager;
    MainMenuAdapter gridAdapter;

    String defaultBindText = "绑定卡贝盒子";

    private View goToLocView;
    private TextureMapView mapView;
    TextureMapController mapHelper;


    private LocationServiceFactory locationManager;

    private TextView loginBindingButton;
    private TextView addDeviceTipView;
    private View fuelCardView;//加油卡

    /**
     * Static so other screens see the same device; set only by loadCurrentDevice(true) and reset
     * to null on logout.
     */
    public static DeviceInfo currentDevice;
    /**
     * deviceInfo is overwritten as a side effect of every successful hasBoundDevice call.
     */
    DeviceInfo lastDeviceInfo, deviceInfo;

    Handler handler = new IndexPriHandler(this);

    /**
     * A device counts as bound only if the local store holds one with a non-empty SIM id. On
     * success it also caches the device and writes its plate number onto the binding button, so
     * callers change that button's text just by asking.
     */
    boolean hasBoundDevice() {

        DeviceInfo device = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
        if (device == null || TextUtils.isEmpty(device.getSim_id())) {
            return false;
        }
        deviceInfo = device;

        if (loginBindingButton != null) {
            loginBindingButton.setText(device.getPlateNumber());
        }

        return true;
    }

    boolean isLoggedIn() {
        User currentUser = LoginRequest.getCurrentUser(getContext());
        if (currentUser == null || TextUtils.isEmpty(currentUser.getUserId())) {
            return false;
        }
        return true;
    }

    /**
     * The tip starts visible and is hidden only when the user is logged in and bound. Otherwise
     * the button reads the bind prompt or "未登录". In the bound case the plate text comes from
     * hasBoundDevice.
     */
    void refreshBindingView() {
        addDeviceTipView.setVisibility(View.VISIBLE);
        if (isLoggedIn()) {
            if (hasBoundDevice()) {
                addDeviceTipView.setVisibility(View.GONE);
            } else {
                loginBindingButton.setText(defaultBindText);
            }
        } else {
            loginBindingButton.setText("未登录");
        }
    }

    /**
     * One dot per half of the URL list, because the banner list holds the same images twice: 8
     * entries give 4 dots. The first dot uses the selected image, the rest the normal one, each
     * 20×20 px with a 15 px right gap.
     */
    private void updateIndicator(List<String> bannerUrls) {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        20,
                        20);
        params.rightMargin = 15;
        // Cleared first so a repeated call does not append a second row of dots.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerUrls.size() / 2; i++) {
            ImageView image = new ImageView(getContext());
            if (i==0) {
                image.setImageResource(R.mipmap.pager_n);
            }else{
                image.setImageResource(R.mipmap.page_p);
            }
            image.setLayoutParams(params);
            indicatorLayout.addView(image);
        }
    }

    /**
     * Needs imageLoader, displayOptions and indicatorLayout set beforehand, since it loads every
     * URL into its own page and rebuilds the dots.
     */
    private void setupBanner(List<String> bannerUrls) {
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < bannerUrls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageLoader.displayImage(bannerUrls.get(i), imageView, displayOptions, imageLoadingListener);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(imageView);
        }
        updateIndicator(bannerUrls);
        bannerAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(bannerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnTouchListener(new BannerTouchListener(this));
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * The binding button routes by state: not logged in goes to login, logged in without a device
     * goes to add-device, and bound goes to device details.
     */
    @Override
    public void onClick(View v) {
        if (v == loginBindingButton) {
            if (isLoggedIn()) {
                if (hasBoundDevice()) {
                    startActivityWithExtras(getContext(), DeviceDetailsAct.class, null);
                } else {
                    startActivityWithExtras(getContext(), AddEquipmentAct.class, null);
                }
            } else {
                startActivityWithExtras(getContext(), LoginPriAct.class, null);
            }
        } else if (v == goToLocView) {
            // The map shortcut switches MainMenuAct to tab 2 only for a logged-in user with a
            // bound device; otherwise the tap does nothing.
            if (isLoggedIn() && hasBoundDevice()) {
                MainMenuAct activity = (MainMenuAct) getActivity();
                MainMenuAct.selectTab(2);
            }
        }else if(v==fuelCardView){
            presenter.queryGpsUser();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription made in initView so events stop reaching a destroyed
        // fragment.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 打开加油卡网页
     */
    final void openCardWebsite(){
        // Quietly does nothing without a current user or a non-empty KabeiUserId in the user's
        // expansion data. Otherwise that id is appended as the memberid query value and the page
        // opens with an empty title.
        User currentUser = LoginRequest.getCurrentUser(getContext());
        if (currentUser != null) {
            KabeiUserId extraInfo = (KabeiUserId) currentUser.getExpansion();
            if (extraInfo == null || TextUtils.isEmpty(extraInfo.getKabeiUserId())) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("websiteUrl", "http://oil.card.example/?memberid=" + extraInfo.getKabeiUserId());
            intent.putExtra("title", "");
            startActivityWithExtras(getContext(), WebpageMoreAct.class, intent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Forwards every ChangeAnswerEvent to IndexPriEventAction for the life of the fragment;
        // the subscription is released in onDestroy.
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new IndexPriEventAction(this));

        // Clearing first keeps the list at exactly 8 entries if the view is rebuilt: the same four
        // images are added twice.
        bannerUrls.clear();
        bannerUrls.add("drawable://2131230826");
        bannerUrls.add("drawable://2131230827");
        bannerUrls.add("drawable://2131230828");
        bannerUrls.add("drawable://2131230829");

        bannerUrls.add("drawable://2131230826");
        bannerUrls.add("drawable://2131230827");
        bannerUrls.add("drawable://2131230828");
        bannerUrls.add("drawable://2131230829");
        // setupBanner, called from initViews, relies on the loader and options set here.
        initImageOptions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_index_pri;
    }

    @Override
    public void initViews() {
        // Asks the server for the user-type configuration with type "f"; the reply goes to
        // UserTypeConfigCallback2.
        UserTypeConfigRequest.getUserTypeConfig(getContext(), AppConfig.serverUrl, "f", new UserTypeConfigCallback2(this));

        presenter = new DevicePresenter2(getActivity(), this);
        locationManager = LocationServiceFactory.getInstance();

        timeText = (TextView) findView(R.id.tv_time);
        weatherDescText = (TextView) findView(R.id.tv_weather_description);
        highTempText = (TextView) findView(R.id.tv_temperature_height);
        lowTempText = (TextView) findView(R.id.tv_temperature_low);
        addrText = (TextView) findView(R.id.tv_addr);
        humidityText = (TextView) findView(R.id.tv_humidity);
        windForceText = (TextView) findView(R.id.tv_wind_force);
        integralText = (TextView) findView(R.id.tv_integral);

        viewPager = (ViewPager) findView(R.id.viewPager_main);
        indicatorLayout = (LinearLayout) findView(R.id.indicator);

        setupBanner(bannerUrls);
        mapView = (TextureMapView) findView(R.id.mv_track);
        mapHelper = TextureMapController.create(getContext());

        // Opens the map at zoom 14 with zoom and scale controls hidden and following switched off,
        // so the camera moves only through explicit moveTo calls such as the one in onLocation.
        mapHelper.initMap(mapView, 14F);
        mapView.showZoomControls(false);
        mapHelper.setScaleControlVisible(false);
        mapHelper.setZoomControlsVisible(false);
        mapHelper.getController().setContainer(mapView);
        mapHelper.getController().setFollowEnabled(false);
        goToLocView = findView(R.id.btn_go_to_loc);
        addDeviceTipView = (TextView) findView(R.id.tv_add_device_tip);
        loginBindingButton = (TextView) findView(R.id.btn_login_binding);
        fuelCardView=findView(R.id.i_fuel_card);

        gridPager = (DraggableGridViewPager) findView(R.id.draggable_grid_view_pager);
        gridAdapter = new IndexPriAdapter(this, getActivity());
        gridPager.setAdapter(gridAdapter);
        gridPager.setOnItemClickListener(new IndexPriItemClickListener(this));
        // Menu entries are laid out as a 4-column by 3-row grid per page by IndexPriAdapter, and
        // clicks go to IndexPriItemClickListener.
        gridPager.setfixPageSizeRate(false);
        gridPager.setColCount(4);
        gridPager.setRowCount(3);
    }

    @Override
    public void initListener() {
        // Starts location updates with this fragment as the callback, so fixes arrive in
        // onLocation.
        locationManager.startAmapLocation(getContext(), true, this).start();
        new Weather().status = "1000";
        showWeather(new Weather());
        // force is true here, so currentDevice is filled from the local store when a logged-in
        // user has a device.
        loadCurrentDevice(true);
        goToLocView.setOnClickListener(this);
        loginBindingButton.setOnClickListener(this);
        fuelCardView.setOnClickListener(this);
    }

    @Override
    public void onRightButtonClick(int count) {

    }

    /**
     * Images are cached in memory only, not on disk. The same placeholder is used while loading,
     * for an empty URI and on failure.
     */
    public void initImageOptions() {
        imageLoader = ImageLoader.getInstance();
        displayOptions =
                new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.bg_photos_my)
                        .showImageForEmptyUri(R.mipmap.bg_photos_my)
                        .showImageOnFail(R.mipmap.bg_photos_my)
                        .cacheInMemory(true)
                        .cacheOnDisc(false)
                        .considerExifParams(true)
                        .build();
    }

    @Override
    public void onBack() {
        // While the bottom navigation bar is shown, back opens the login screen instead of the
        // default back handling.
        if (getActivity().findViewById(R.id.bottom_navigation_bar_container).getVisibility() ==
                View.VISIBLE) {
            startActivityWithExtras(getContext(), LoginPriAct.class, null);
        } else {
            super.onBack();
        }
    }

    @Override
    public void onLocation(Location location) {
        // Fixes can arrive after the fragment is detached, so they are ignored then, as are null
        // fixes.
        if (!isAdded()) {
            return;
        }
        if (location == null) {
            return;
        }
        LogUtils.debug("onLocationInfo", location.toString());
        // The city is read from the location extras; an empty or missing city skips the presenter
        // query.
        String city = location.getExtras().getString("city");
        if (!TextUtils.isEmpty(city)) {
            presenter.queryCommand(city);
        }

        // The map is centred on the phone only when there is no logged-in user with a bound
        // device. Because of short-circuiting, hasBoundDevice, and its button update, runs only
        // for logged-in users.
        if (!isLoggedIn() || !hasBoundDevice()) {
            mapHelper.getController().correctLocation(location);
            mapView.getMap().setMyLocationEnabled(true);
            MyLocationData locData = new MyLocationData.Builder().direction(100).latitude(
                    location.getLatitude()).longitude(location.getLongitude()).build();
            mapView.getMap().setMyLocationData(locData);
            mapHelper.getController().moveTo(locData.latitude, locData.longitude);
        }
    }

    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    /**
     * Shared by every banner image, so each URI fades in only on its first load.
     */
    private ImageLoadingListener imageLoadingListener = new FadeInImageListener();
    private ViewPager.OnPageChangeListener pageChangeListener = new PagerIndicatorListener(this);

    @Override
    public void onResume() {
        super.onResume();
        refreshBindingView();
        // Schedules message 10 for IndexPriHandler 3000 ms after each resume.
        handler.sendEmptyMessageDelayed(10, 3000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Any pending message 10 is removed first, so showing the tab again never leaves two
        // queued.
        handler.removeMessages(10);
        if (!hidden) {
            locationManager.startAmapLocation(getContext(), true, this).start();
            // Clearing lastDeviceInfo makes the next device result compare against nothing.
            lastDeviceInfo = null;
            // With force false, loadCurrentDevice returns before assigning, so currentDevice keeps
            // its value.
            loadCurrentDevice(false);
            handler.sendEmptyMessageDelayed(10, 3000);
            refreshBindingView();
        }
    }

    @Override
    public <T> void onResult(T dev) {
        if (!isAdded()) {
            return;
        }
        // The presenter's result is treated as a DeviceInfo and applied on the UI side by
        // DeviceStatusTask through runSafely.
        DeviceInfo deviceInfo = (DeviceInfo) dev;
        runSafely(new DeviceStatusTask(this, deviceInfo));
    }

    /**
     * Returns the first decimal or integer in the text, for example "高温 12.5℃" gives "12.5". The
     * input must contain a digit, since group() after a failed find throws IllegalStateException.
     */
    public String extractTemperature(String originalString) {

        // 定义正则表达式模式
        String regex = "(\\d+\\.\\d+)|(\\d+)";

        // 使用正则表达式模式创建一个 Pattern 实例
        Pattern pattern = Pattern.compile(regex);

        // 使用 Pattern 实例与字符串创建一个 Matcher 实例
        Matcher matcher = pattern.matcher(originalString);

        // 找到第一个匹配项

        matcher.find();
        return matcher.group();

    }

    /**
     * Status "1000" marks success, and only the first forecast entry is shown. For example, low
     * "低温 5℃" and high "高温 12℃" become "温度5-12℃". The wind force is passed through Html.fromHtml
     * to strip markup. Any other status falls to onInit.
     */
    void showWeather(Weather resp) {
        if (resp.status.equals("1000")) {
            List<Weather.Forecast> forecast = resp.data.forecast;
            if (forecast != null && forecast.size() > 0) {

                // The date line shows today's date as yyyy-MM-dd, not a date from the forecast.
                timeText.setText(DateFormatter.getInstance()
                        .format(System.currentTimeMillis(), "yyyy-MM-dd"));
                Weather.Forecast current = forecast.get(0);
                if (current != null) {
                    weatherDescText.setText(current.type);
                    highTempText.setText(current.high);
                    lowTempText.setText("温度" + extractTemperature(current.low) + "-" +
                            extractTemperature(current.high) + "℃");
                    addrText.setText(resp.data.city);
                    humidityText.setText("风向:" + current.fengxiang);
                    windForceText.setText("风力 " +
                            Html.fromHtml(current.fengli).toString());
                }
            }
        } else {
            onInit();
        }
    }

    /**
     * Needs a logged-in user. currentDevice is assigned only when force is true and the local
     * store returns a device; otherwise it is left unchanged.
     */
    void loadCurrentDevice(final boolean force) {
        User user = LoginRequest.getCurrentUser(getContext());
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            return;
        }
        DeviceInfo deviceInfos = DaoProvider.getInstance(getContext())
                .getUserDevices()
                .findOne(new DeviceInfo());
        if (deviceInfos == null || !force) {
            return;
        }

        currentDevice = deviceInfos;
    }



    @Override
    public void onWeather(Weather resp) {
        if (!isAdded()) {
            return;
        }
        // Results may arrive after detach, so they are dropped then; otherwise WeatherUpdateTask
        // applies them through runSafely.
        runSafely(new WeatherUpdateTask(this, resp));
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onConditions(List<AllCarCondition.CarCondition> list) {

    }

    /**
     * A null or empty map is ignored. When plate, full name, VIN and engine number are all
     * non-empty, the fuel-card page opens. Otherwise the edit dialog is opened pre-filled with
     * whatever values exist, so the user can complete them.
     */
    @Override
    public void onMap(Map map) {

        if(map!=null&& map.size()>0) {
            String carPlate = (String) map.get("PlateNumber");
            String fullName = (String) map.get("FullName");
            String vinNo = (String) map.get("VINNumber");
            String engineNo = (String) map.get("EngineNumber");
            if (!TextUtils.isEmpty(carPlate) && !TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(vinNo) && !TextUtils.isEmpty(engineNo)) {
                openCardWebsite();
            } else {
                FullNameAndPlateNumber fullNameAndPlateNumber=new FullNameAndPlateNumber();
                fullNameAndPlateNumber.setFullName(fullName);
                fullNameAndPlateNumber.setPlateNumber(carPlate);
                fullNameAndPlateNumber.setEngineNumber(engineNo);
                fullNameAndPlateNumber.setVinNumber(vinNo);

                showEditDialog(getContext(), "提示",fullNameAndPlateNumber);
            }
        }
    }

    //滚动图动画
    private static class FadeInImageListener extends SimpleImageLoadingListener {
        /**
         * Static and synchronized, so the record of already-animated URIs outlives each fragment
         * instance. With the banner's duplicated entries, only the first page for each image fades
         * in.
         */
        static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            // Failed loads, where the bitmap is null, are not recorded, so a later successful load
            // of that URI still animates.
            if (bitmap != null) {
                ImageView imageView = (ImageView) view;
                if (!loadedUris.contains(s)) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    loadedUris.add(s);
                }
            }
        }
    }

    /**
     * 编辑窗口
     */
    public void showEditDialog(final Context context, String title,FullNameAndPlateNumber fullNameAndPlateNumber) {
        // The four fields are pre-filled from the given entity. OK hands the edit texts, the
        // context and the entity to VehicleInfoSubmitListener, and cancel goes to
        // IndexPriCancelListener.
        final CommonDialog dialog = new CommonDialog(getContext());
        dialog.setTitleText(title);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.et_modify_perfect_layout, null);
        final EditText fullNameEditText = (EditText) root.findViewById(R.id.et_fullname);
        final EditText plateNoEditText = (EditText) root.findViewById(R.id.et_plate_no);
        final EditText vinNoEditText = (EditText)root. findViewById(R.id.et_vin_no);
        final EditText engineNumberEditText = (EditText) root.findViewById(R.id.et_engine_number);
        engineNumberEditText.setText(fullNameAndPlateNumber.getEngineNumber());
        vinNoEditText.setText(fullNameAndPlateNumber.getVinNumber());
        plateNoEditText.setText(fullNameAndPlateNumber.getPlateNumber());
        fullNameEditText.setText(fullNameAndPlateNumber.getFullName());
        dialog.setCustomView(root);
        dialog.addButton(getString(R.string.str_ok), new VehicleInfoSubmitListener(this,fullNameEditText,plateNoEditText,vinNoEditText,engineNumberEditText,context,fullNameAndPlateNumber));
        dialog.addButton(getString(R.string.str_cancel), new IndexPriCancelListener(this));
        dialog.show();
    }
}
