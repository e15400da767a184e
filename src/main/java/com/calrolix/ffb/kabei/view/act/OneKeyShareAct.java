/*
 * Share screen. It shows a QR code image taken from the cached app version data, and on a button
 * press it passes a share message built from two string resources to the app's share helper.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volleylibrary.imageloader.VImageLoadUtil;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;
import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;

/**
 * 一键分享
 */
public class OneKeyShareAct extends BaseAct implements View.OnClickListener {

    private ImageView qrCodeImage;
    private Button shareButton;
    protected VImageLoadUtil imageLoader;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_one_key_share);

        // The loader is created in initView so that it already exists when initViews uses it.
        imageLoader = VImageLoadUtil.newInstance();
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.main_yijianfenx));

        qrCodeImage = (ImageView) findView(R.id.img_er_wei_ma);
        shareButton = (Button) findView(R.id.btn_one_key);

        // Without version data the method returns early. The button is looked up before that, so
        // bindListeners can still attach its listener.
        AllLastAppVersionData.Version version = AppVersionApi.loadAppVersion(getContext());
        if (version == null)
            return;
        String shareLink = version.getShareLink();//分享链接地址
        String shareQcode = version.getShareQcode();//二维码图片

        // The QR image loads only when both the share link and the QR code value are non-empty;
        // otherwise the image view keeps its layout content.
        if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareQcode)) {
            imageLoader.loadImageByImageLoader(qrCodeImage, shareQcode, 0, 0);
        }
    }

    @Override
    public void bindListeners() {

        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == shareButton) {
            // The message is the app name string followed directly by the download text, with no
            // separator between them.
            String msg = getResources().getString(R.string.pri_app_name) + getResources().getString(R.string.fx_isxiazailab);
            AppNavigator.shareAppVersion(this, false,  null,msg);
        }
    }

    @Override
    public void onConnectionChanged(int event) {
    }
}
