/*
 * Screen for creating or editing a circular fence on the map page hosted in a BridgeWebView. A
 * fence passed in the intent is edited as is; otherwise a new one is built for the user's first
 * stored device. The seek bar, radio buttons and focus icons update the shared defence object.
 * Each position change is serialized into a moduleName/data JSON message, sent to the page through
 * callHandler, and followed by an address lookup whose text arrives in onText. Saving goes to the
 * presenter, and onClear broadcasts a refresh event and closes the screen.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.TextCallback;
import com.calrolix.ffb.kabei.display.DeviceInfoText;
import com.calrolix.ffb.kabei.presenter.DefencePresenter2;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.kabei.view.act.DefenceAct;
import com.calrolix.ffb.lib_common_utils.map.Coodinate;
import com.calrolix.ffb.lib_common_utils.map.CoordinateConverter2;
import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;
import com.calrolix.ffb.lib_location_info.impl.LocationServiceFactory;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.libbasemap.callback.LatLngCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleJsAddDefenceAct extends BaseAct
        implements TextCallback,LatLngCallback,View.OnClickListener,LocationCallback {

    /**
     * Shows the fence name; it is written by name-dialog listeners outside this class as well as
     * by initData.
     */
    TextView defenceNameView;
    private  TextView editNameHintView;
    private  DiscreteSeekBar radiusSeekBar;
    private  ImageView focusPersonIcon;
    private  ImageView focusCarIcon;
    private RadioGroup fenceTypeGroup;
    private RadioButton intoRadio;
    private RadioButton outRadio;
    private  RadioButton passInAndOutRadio;
    private  RadioButton closeRadio;
    private  View fenceSettingLayout;

    /**
     * Set only for a new fence or when the car icon is tapped. While it is null, map messages
     * carry no msg description.
     */
    DeviceInfo deviceInfo;

    private User user;

    private LocationServiceFactory locationHelper;

    /**
     * Kept in a field so the name dialog's save and cancel listeners can reach it through this
     * activity.
     */
    CommonDialog inputDialog;

    DefencePresenter2 defenceManager;

    BridgeWebView mapWebView;

    private  TextView addrView;

    private  TextView subCircleView;

    private  TextView addCircleView;

    /**
     * 围栏数据
     */
    AllDefence.Defence defence = new AllDefence.Defence();
    /**
     * 围栏最小半径
     */
    int minRadius = 200;
    /**
     * 围栏最大半径
     */
    private int maxRadius = 1000;
    /**
     *  围栏默认半径
     */
    int defaultRadius = 200;

    /**
     * 是否固定围栏位置，为false时使用手机定位
     */
    private boolean isLocationFixed = true;

    /**
     * Registered in initData before the saved status is applied, so restoring the radio selection
     * also fires this listener.
     */
    RadioGroup.OnCheckedChangeListener radioCheckListener = new DefenceStatusCheckListener(this);

    @Override
    public void onClear() {

        //通知围栏列表刷新
        ChangeAnswerEvent event = new ChangeAnswerEvent();
        // The answer string is DefenceAct's class name followed by refreshDefences. A subscriber
        // matching that exact string can reload its list before this screen finishes.
        event.setAnswer(DefenceAct.class.getName() + "refreshDefences");
        RxBus.getInstance().post(event);
        finish();
    }

    /**
     * Builds a dialog with a name field. AppNavigator.disableSpaces is applied to the field, and
     * the save listener receives that field.
     */
    public void showFenceNameDialog() {
        inputDialog = new CommonDialog(getContext());
        inputDialog.setTitleText(getString(R.string.com_edit_fence_name));
        View inView = LayoutInflater.from(getContext()).inflate(R.layout.et_modify_info_layout, null);
        EditText nameEdit = (EditText) inView.findViewById(R.id.et_name);
        AppNavigator.disableSpaces(nameEdit);
        inputDialog.setCustomView(inView);
        inputDialog.addButton(getString(R.string.str_ok), new FenceNameSaveListener(this,nameEdit));
        inputDialog.addButton(getString(R.string.str_cancel),new FenceNameCancelListener(this));
        inputDialog.show();
    }

    @Override
    public void initViews()
    {
        setTitleText(getString(R.string.com_fence));
        addrView=(TextView)findView(R.id.tv_addr);
        mapWebView = (BridgeWebView) findView(R.id.bwv_defence_setting);
        subCircleView = (TextView) findView(R.id.tv_sub_circle);
        addCircleView = (TextView) findView(R.id.tv_add_circle);
        focusPersonIcon = (ImageView) findView(R.id.iv_focusing_person);
        focusCarIcon = (ImageView) findView(R.id.iv_focusing_car);
        defenceNameView = (TextView) findView(R.id.tv_defence_name);

        fenceTypeGroup= (RadioGroup) findView(R.id.rg_defence_setting);
        intoRadio= (RadioButton) findView(R.id.rb_into);
        outRadio= (RadioButton) findView(R.id.rb_out);
        passInAndOutRadio= (RadioButton) findView(R.id.rb_pass_in_and_out);
        closeRadio= (RadioButton) findView(R.id.rb_close);
        editNameHintView = (TextView) findView(R.id.tv_click_edit_defence_name);
        radiusSeekBar = (DiscreteSeekBar) findView(R.id.dsb_fence_radius);
        fenceSettingLayout = findView(R.id.rl_set_fence);

        // Seek bar progress is an offset above minRadius, giving a range of 0 to 800. For example,
        // progress 300 stands for radius 500.
        radiusSeekBar.setMax(maxRadius - minRadius);
        radiusSeekBar.setNumericTransformer(new DefenceSeekBarOffsetAdapter(this));
        radiusSeekBar.setOnProgressChangeListener(new FenceRadiusSeekListener(this));

        // A separate plain WebView is created and handed to the chrome client alongside the map
        // view.
        WebView webView = new WebView(this.getContext());
        mapWebView.setWebChromeClient(new DefenceChromeClient(this,webView));
        // The handler is registered before the page loads, so calls the page makes during startup
        // find it.
        mapWebView.registerHandler("mobileTerminalCallback", new DefenceJsBridgeHandler(this));
        mapWebView.loadUrl("file:///android_asset/map/mapv3.html");
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and emptied of child views before destroy(),
        // following the platform rule that a WebView is destroyed only after it leaves the view
        // hierarchy.
        if (mapWebView != null) {
            ViewGroup parent = (ViewGroup) mapWebView.getParent();
            if (parent != null) {
                parent.removeView(mapWebView);
            }
            mapWebView.removeAllViews();
            mapWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onText(String location) {
        addrView.setText(String.format(getString(R.string.str_loc)+"%s",location));
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);

        // Inflates this screen's layout into the base activity. The views looked up in initViews
        // come from this layout.
        addBottomView(R.layout.act_googlejs_add_defence);
        user=LoginRequest.getCurrentUser(getContext());
        locationHelper=LocationServiceFactory.getInstance();
    }

    @Override
    public void initData()
    {
        defenceManager = new DefencePresenter2(this.getContext(),this);
        editNameHintView.setOnClickListener(this);
        focusPersonIcon.setOnClickListener(this);
        focusCarIcon.setOnClickListener(this);
        subCircleView.setOnClickListener(this);
        addCircleView.setOnClickListener(this);
        fenceSettingLayout.setOnClickListener(this);
        fenceTypeGroup.setOnCheckedChangeListener(radioCheckListener);

        //初始化围栏数据
        AllDefence.Defence defence_temp = (AllDefence.Defence) getIntent().getSerializableExtra("defence");
        // An intent extra named defence means editing. Otherwise a new fence gets status 3 (pass
        // in and out), radius 200 and the device user's name. findOne must return a device here,
        // since its user name is read straight away.
        if (defence_temp != null) { //编辑围栏情况
            this.defence = defence_temp;
        } else { //新建围栏
            deviceInfo = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
            defence.setStatus("3");
            defence.setRadius("200");
            defence.setFenceName(deviceInfo.getUser_name());
        }

        // Status strings 0, 1, 2 and 3 select close, into, out and pass in and out. Any other
        // value leaves every radio unchecked.
        if(defence.getStatus().equals("0")) //初始化围栏类型
        {
            closeRadio.setChecked(true);
        }
        else if(defence.getStatus().equals("1"))
        {
            intoRadio.setChecked(true);
        }
        else if(defence.getStatus().equals("2"))
        {
            outRadio.setChecked(true);
        }
        else if(defence.getStatus().equals("3"))
        {
            passInAndOutRadio.setChecked(true);
        }

        // Radius is stored as a string. For example, "200" becomes progress 0. A non-numeric
        // radius throws NumberFormatException.
        radiusSeekBar.setProgress(Integer.parseInt(defence.getRadius())-minRadius); //初始化围栏半径
        defenceManager.queryLocation(defence.getLat(),defence.getLng());
        defenceNameView.setText(defence.getFenceName()); //初始化围栏名称
    }

    @Override
    public void onClick(View v) {
        if (v == focusPersonIcon) { //地图定位到用户
            // Clearing the fixed flag lets the next phone fix move the fence. Nothing else in this
            // class sets it back to true.
            isLocationFixed = false;
             locationHelper.startBaiduLocation(this.getContext(), true,this).start();
        }
        else if (v == focusCarIcon) { //地图定位到车
            deviceInfo = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
            applyDeviceLocation(deviceInfo);
        } else if (v ==editNameHintView) { //编辑围栏名称
            showFenceNameDialog();
        } else if (v == subCircleView) { //减小围栏半径
            // Each tap moves progress by 100, which is a radius step of 100.
            radiusSeekBar.setProgress(radiusSeekBar.getProgress() - 100);
        } else if (v == addCircleView) { //增大围栏半径
            radiusSeekBar.setProgress(radiusSeekBar.getProgress() + 100);
        } else if (v ==fenceSettingLayout) { //保存围栏
            // TextUtils.isEmpty treats null and "" alike. A fence without an id is saved as new,
            // and one with an id is updated.
            if (TextUtils.isEmpty(defence.getId())) {
                defenceManager.saveDefence(defence);
            } else {
                defenceManager.updateDefence(defence);
            }
        }
    }

    /**
     * 根据设备信息生成围栏
     */
    void applyDeviceLocation(DeviceInfo deviceInfo) {

        // Centres the fence on the device and keeps the current radius. The +200 matches
        // minRadius, so progress 300 gives radius "500".
        defence.setMacId(deviceInfo.getSim_id());
        defence.setMapType(MapConfig.GOOGLE_MAP);
        defence.setLat(deviceInfo.getLat());
        defence.setLng(deviceInfo.getLng());
        defence.setUserId(user.getUserId());
        defence.setRadius((radiusSeekBar.getProgress() + 200) + "");
        sendFenceToMap(defence, "DeviceFenceLoc", MapConfig.GOOGLE_MAP);
    }
    /**
     * Uses the first element's lat and lng and goes through onLatLng, which moves the centre and
     * refreshes the address. An empty array changes nothing.
     */
    void applyGeocodeResult(JSONArray data) throws JSONException {
        int length = data.length();
        if (length > 0) {
            if (length > 0) {
                JSONObject object = data.getJSONObject(0);
                double latitude = object.getDouble("lat");
                double longitude = object.getDouble("lng");
                onLatLng(latitude, longitude);
            }
        }
    }

    @Override
    public void onLocation(Location location)
    {
        // A null fix is ignored. Otherwise the coordinates are converted by CoordinateConverter2
        // and written back into the Location.
        if (location == null) return;
        //手机定位，转换坐标

        Coodinate coodinate = CoordinateConverter2.convert(location.getLatitude(),location.getLongitude());

        location.setLatitude(coodinate.latitude);
        location.setLongitude(coodinate.longitude);

        // While the fence is fixed, a phone fix leaves its centre alone and the current fence is
        // resent unchanged under PhoneFenceLoc.
        if (!isLocationFixed) {
            defence.setLat(location.getLatitude());
            defence.setLng(location.getLongitude());
            defence.setRadius((radiusSeekBar.getProgress() + 200) + "");
        }
        sendFenceToMap(defence, "PhoneFenceLoc", MapConfig.GOOGLE_MAP);
    }

    /**
     * 根据围栏数据生成js请求，发送到地图
     */
    void sendFenceToMap(AllDefence.Defence defence, String moudle, String mapType) {
        // The message has the form {moduleName, data:[{latitude, longitude, center, msg?, mapType,
        // radius}]}, with coordinates and radius sent as strings.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", moudle);
            JSONArray locArray = new JSONArray();
            JSONObject locData = new JSONObject();
            // An address lookup for the same centre is started alongside each map update.
            defenceManager.queryLocation(defence.getLat(),defence.getLng());

            locData.put("latitude", defence.getLat() + "");
            locData.put("longitude", defence.getLng() + "");
            locData.put("center",true);
            if (deviceInfo != null) {
                locData.put("msg", DeviceInfoText.getInstance(this.getContext()).buildDescription(this.getContext(), deviceInfo));
            }
            locData.put("mapType", mapType);
            locData.put("radius", defence.getRadius() + "");
            locArray.put(locData);
            jsonObject.put("data", locArray);
            String json = jsonObject.toString();

            // The page's reply to this call goes to AddDefenceJsMessageHandler.
            mapWebView.callHandler("javascriptHandler", json, new AddDefenceJsMessageHandler(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads addr from the first element. A missing key throws JSONException to the caller, and an
     * empty array is ignored.
     */
    void handleAddrResult(JSONArray data) throws JSONException {
        int length = data.length();
        if (length > 0) {
            if (length > 0) {
                JSONObject object = data.getJSONObject(0);
                String address = object.getString("addr");
            }
        }
    }

    @Override
    public void onLatLng(double lat, double lng) {
        // Moves the fence centre without redrawing the map; only the address lookup is refreshed.
        defence.setLat(lat);
        defence.setLng(lng);
        defenceManager.queryLocation(defence.getLat(),defence.getLng());
    }

    @Override
    public void onLocationError(int length) {

    }
}
