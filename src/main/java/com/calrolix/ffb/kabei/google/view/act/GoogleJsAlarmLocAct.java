/*
 * Shows one device's alarm position on the map page inside a BridgeWebView. The device arrives as
 * the deviceInfo intent extra. When AlarmWebChromeClient reports that the page finished loading,
 * sendAlarmLocation posts an AlarmLoc marker through callHandler and starts a reverse address
 * lookup, whose text lands in addrView. Phone location fixes are converted and returned to the
 * page through jsResponder, which is set only after the page has called the registered handler.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.lib_common_utils.map.Coodinate;
import com.calrolix.ffb.lib_common_utils.map.CoordinateConverter2;
import com.calrolix.ffb.lib_location_info.impl.LocationServiceFactory;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.ffb.kabei.display.DeviceInfoText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleJsAlarmLocAct extends BaseAct
        implements LocationCallback{
    /**
     * Read from the intent in initViews. May be null, in which case no alarm marker is sent.
     */
    DeviceInfo deviceInfo;
    ProgressBar progressBar;
    BridgeWebView mapWebView;
    /**
     * Filled in by AlarmJsHandler on each call from the page. It stays null until the page calls
     * the handler.
     */
    BridgeCallback jsResponder;
    TextView addrView;
    private LocationServiceFactory locationHelper;


    @Override
    public void initViews() {
        addrView = (TextView) findView(R.id.tv_addr);
        mapWebView = (BridgeWebView) findView(R.id.bwv_alarm_loc);
        setTitleText(getString(R.string.com_alarm_position));

        //启用javascript
        mapWebView.getSettings().setJavaScriptEnabled(true);

        //设置缓存模式，不使用缓存
        WebSettings webSettings = mapWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setGeolocationEnabled(true);
        // Geolocation data for the page is stored under the app's private files directory.
        webSettings.setGeolocationDatabasePath(getFilesDir().getPath());

        webSettings.setAppCacheEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        locationHelper=LocationServiceFactory.getInstance();
        // getExtras() is used directly, so this screen expects to be started with extras present.
        deviceInfo = (DeviceInfo) getIntent().getExtras().getSerializable("deviceInfo");

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // A horizontal bar 7 pixels tall is placed at 0,0 as a child of the WebView. The chrome
        // client shows and updates it, and onDestroy's removeAllViews removes it.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7, 0, 0));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        mapWebView.addView(progressBar);

        // Lets page scripts open windows without a user gesture. Such requests reach
        // onCreateWindow, which supplies the spare WebView made below.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mapWebView.setWebViewClient(new BaiduMapWebViewClient(this, mapWebView));
        //创建WebView后传入
        WebView webView = new WebView(this.getContext());
        mapWebView.setWebChromeClient(new AlarmWebChromeClient(this, webView));

        // Registered before loadUrl so the page's first bridge call has a handler.
        mapWebView.registerHandler("mobileTerminalCallback", new AlarmJsHandler(this));
        //这里加载本地html文件
        mapWebView.loadUrl("file:///android_asset/map/mapv3.html");
    }

    @Override
    protected void onDestroy()
    {
        if(mapWebView != null)
        {
            // Detached from its parent before destroy(), following the platform rule for tearing
            // down a WebView.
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
    public void initView(Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);

        addBottomView(R.layout.act_goolgejs_alarm_loc);
    }

    @Override
    public void initData()
    {

    }

    public  void requestAddress(double lat, double lng) {
        String mapType = MapConfig.GOOGLE_MAP;
        // The lookup result is shown by AddrRequestCallback as the location line, or clears that
        // line on failure.
        PoiRequest.queryPoi(this.getContext(),false,lat, lng , mapType, new AddrRequestCallback(this));
    }
    @Override
    public void onLocation(Location location) {
        if(location==null)
        {
            return;
        }
        LogUtils.debug("onLocationInfo",location.toString());
        try
        {

            //手机定位，转换坐标
            Coodinate coodinate = CoordinateConverter2.convert(location.getLatitude(),location.getLongitude());
            // The converted coordinates overwrite the Location before being sent.
            location.setLatitude(coodinate.latitude);
            location.setLongitude(coodinate.longitude);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName","GetLocationCallBack");
            JSONArray locArray = new JSONArray();
            JSONObject locData = new JSONObject();
            // Latitude goes out as a number and longitude as a string, and address is always
            // empty.
            locData.put("latitude", location.getLatitude());
            locData.put("longitude", "" + location.getLongitude());
            locData.put("mapType", MapConfig.GOOGLE_MAP);
            locData.put("address", "");
            locArray.put(locData);
            jsonObject.put("data", locArray);
            String json = jsonObject.toString();
            // If the page has not yet called the handler there is no responder, and the fix is
            // dropped.
            if (jsResponder != null) {
                jsResponder.callback(json);
                LogUtils.debug("GetLocationCallBack",json);
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    void sendAlarmLocation(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", "AlarmLoc");
            JSONArray locArray = new JSONArray();
            JSONObject locData = new JSONObject();

            locData.put("mapType", MapConfig.GOOGLE_MAP);
            // The address request runs independently of the page call, so addrView is filled
            // whenever the network answers.
            requestAddress(deviceInfo.getLat(),deviceInfo.getLng());
            locData.put("latitude", deviceInfo.getLat());
            locData.put("longitude", "" + deviceInfo.getLng());
            locData.put("center", true);
            // msg carries the device description built by DeviceInfoText. center true asks the
            // page to centre on this point.
            locData.put("msg", DeviceInfoText.getInstance(getContext()).buildDescription(getContext(),deviceInfo));

            locData.put("address", "");
            locArray.put(locData);
            jsonObject.put("data", locArray);
            String json = jsonObject.toString();
            // The page's reply is parsed by AddrJsCallback, which passes an Addr payload to
            // handleAddrResult.
            mapWebView.callHandler("javascriptHandler", json, new AddrJsCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads addr from the first element. A missing key throws JSONException to AddrJsCallback,
     * which logs it, and an empty array is ignored.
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




    public void onLocationError(int length) {

    }


}
