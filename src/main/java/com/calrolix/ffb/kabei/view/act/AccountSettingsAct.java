/*
 * Account settings screen that shows the account name, phone and head image, and lets the user
 * change them. The nickname and phone are edited in an input dialog whose type key ("company" or
 * "phone") comes back through onPair. The password change opens ModifyPwdAct. A new head image
 * comes from the camera (request 200) or the gallery (request 100, started by pickImage). Either
 * one is sent to the system crop action, whose 200x200 bitmap returns as request 300.
 * saveCroppedHead writes that bitmap, keeps its path in headPath and passes it to the presenter.
 * onUpdate shows that file and posts a "refreshHeaderAndName" event on RxBus.
 */
package com.calrolix.ffb.kabei.view.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volleylibrary.imageloader.VImageLoadUtil;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.KeyValueCallback;
import com.calrolix.ffb.kabei.presenter.UserSettingsPresenter;
import com.calrolix.ffb.kabei.util.ImageSaver;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllUnitInfo;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

import java.io.File;

public class AccountSettingsAct extends BaseAct implements KeyValueCallback, View.OnClickListener {
    private TextView tvAccount;
    private TextView tvTel;
    protected VImageLoadUtil imageLoader;
    PopupWindow photoPopup;
    private Button btnCamera;
    private Button btnPhoto;
    private Button btnCancel;
    CommonDialog inputDialog;
    UserSettingsPresenter presenter;
    private View headLayout;
    private View modifyPwdLayout;
    private View accountLayout;
    private View telLayout;

    private ImageView ivHeader;
    /**
     * Stays null until saveCroppedHead stores a cropped image. onUpdate decodes this path, and a
     * null value makes it throw inside its catch-all try.
     */
    String headPath = null;

    /**
     * The picked image's Uri comes back as request 100 and is passed to cropImage. A failure to
     * start the picker is printed and otherwise ignored.
     */
    final void pickImage() {
        try {
            Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(openAlbumIntent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPhotoChoose() {
        // The layout is inflated on every call, but the popup is created only once below. Its
        // content view is therefore the layout from the first call.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_photo_choose, null);

        btnCamera = (Button) linearLayout.findViewById(R.id.btn_camera);
        btnPhoto = (Button) linearLayout.findViewById(R.id.btn_photo);
        btnCancel = (Button) linearLayout.findViewById(R.id.btn_cancel);
        btnCamera.setOnClickListener(this);
        btnPhoto.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The popup gets a background drawable and is made outside-touchable and focusable, so a
        // tap outside or the back key can close it.
        if (photoPopup == null) {
            photoPopup = new PopupWindow(this);
            photoPopup.setBackgroundDrawable(new BitmapDrawable());
            photoPopup.setOutsideTouchable(true);
            photoPopup.setFocusable(true);
            photoPopup.setContentView(linearLayout);
            photoPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            photoPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            photoPopup.setAnimationStyle(R.style.popuStyle);
        }
        photoPopup.showAtLocation(btnCancel, Gravity.BOTTOM, 0, 0);
        if (Build.VERSION.SDK_INT != 24) {
            photoPopup.update();
        }
        // The whole window is dimmed to half opacity while the popup is up.
        setWindowAlpha(0.5f);

        photoPopup.setOnDismissListener(new AccountPopupDismissListener(this));
        // These listeners replace the `this` set above for the photo and cancel buttons. Among the
        // popup's buttons, onClick therefore only handles btnCamera.
        btnPhoto.setOnClickListener(new AccountLogoutClickListener(this));
        btnCancel.setOnClickListener(new AccountPopupCancelListener(this));
    }

    @Override
    public void initViews() {
        setTitleText("账号设置");
        headLayout = findView(R.id.rl_settings_head);
        ivHeader = (ImageView) findView(R.id.iv_header);
        modifyPwdLayout = findView(R.id.rl_modify_pwd);
        tvAccount = (TextView) findView(R.id.et_account);
        tvTel = (TextView) findView(R.id.et_tel);
        accountLayout = findView(R.id.rl_account);
        telLayout = findView(R.id.rl_tel);
    }

    @Override
    public void bindListeners() {
        presenter = new UserSettingsPresenter(getContext(), this);
        headLayout.setOnClickListener(this);
        modifyPwdLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        telLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("11", requestCode + "-" + resultCode + "--1");
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    cropImage(uri);
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // This is the file that the camera intent in onClick told the camera to write.
                File tempFile = new File(Environment.getExternalStorageDirectory() + "/SmartBand/head.jpg");
                File file = new File(Environment.getExternalStorageDirectory() + "/SmartBand/image/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                cropImage(Uri.fromFile(tempFile));
            }

        } else if (requestCode == 300) {
            // Request 300 is handled whatever the result code is. A cancelled crop brings no
            // "data" bitmap, so saveCroppedHead returns without effect.
            saveCroppedHead(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. The popup's camera button is matched here too, because
        // showPhotoChoose leaves this listener on it.
        if (headLayout == v) {
            showPhotoChoose();
        } else if (modifyPwdLayout == v) {
            startActivityWithExtras(getContext(), ModifyPwdAct.class, null);
        } else if (accountLayout == v) {
            // The type key travels through the dialog's confirm handler and comes back to onPair,
            // which matches it with contains.
            showModifyDialog(getContext(), "昵称", "company");
        } else if (telLayout == v) {
            showModifyDialog(getContext(), "手机号", "phone");
        } else if (btnCamera == v) {
            // The camera writes SmartBand/head.jpg, which request 200 crops.
            File headFile = new File(Environment.getExternalStorageDirectory() + "/SmartBand/head.jpg");
            // The SmartBand folder is created first, so the camera app can write head.jpg into it.
            headFile.getParentFile().mkdirs();
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(headFile));
            startActivityForResult(takeIntent, 200);
            photoPopup.dismiss();
        }
    }

    @Override
    public void onUpdate() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            Bitmap bitmap = BitmapFactory.decodeFile(headPath.toString(), options);
            ivHeader.setImageBitmap(bitmap);
            ChangeAnswerEvent changeAnswerEvent = new ChangeAnswerEvent();
            changeAnswerEvent.setAnswer("refreshHeaderAndName");
            RxBus.getInstance().post(changeAnswerEvent);
        } catch (Exception e) {
        }
    }

    /**
     * The crop intent asks for return-data, so the result carries the bitmap in its "data" extra.
     * Each missing piece (intent, extras, bitmap) returns early, before the folder is created or
     * the presenter is called.
     */
    private void saveCroppedHead(Intent picdata) {
        if (picdata == null) {
            return;
        }
        Bundle extras = picdata.getExtras();
        if (extras == null) {
            return;
        }
        Bitmap photo = extras.getParcelable("data");
        if (photo == null) {
            return;
        }
        String path = Environment.getExternalStorageDirectory() + "/kabei/image/";
        File destDir = new File(path);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // The path returned by ImageSaver becomes both the headPath used by onUpdate and the value
        // sent to the presenter.
        headPath = ImageSaver.saveAsLastJpg(path, photo);
        presenter.fetchSetting(headPath);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_account_settings);
        imageLoader = VImageLoadUtil.newInstance();
    }

    /**
     * Sets the opacity of the whole activity window. For example, 0.5f is used while the photo
     * popup is shown.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void showModifyDialog(Context context, String title, String type) {
        // If a dialog is still showing, this returns, so repeated taps do not stack dialogs.
        if (inputDialog != null && inputDialog.isShowing()) {
            return;
        }
        inputDialog = new CommonDialog(getContext());
        inputDialog.setTitleText(getString(R.string.com_please_input) + " " + title);
        View view = LayoutInflater.from(context).inflate(R.layout.et_modify_info_layout, null);
        EditText etInfo = (EditText) view.findViewById(R.id.et_name);
        etInfo.setBackgroundResource(R.drawable.line_gray);
        // Any type containing "phone" gets a phone keypad. All other types get plain text input.
        if (type.contains("phone")) {
            etInfo.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        inputDialog.setCustomView(view);
        // The confirm handler gets the EditText, the title and the type. Those values come back
        // later through onPair.
        inputDialog.addButton(getString(R.string.str_ok), new AccountFieldConfirmClick(this, etInfo, title, type));
        inputDialog.addButton(getString(R.string.str_cancel), new AccountSettingsDismissClick(this));
        inputDialog.show();
        inputDialog.setOnDismissListener(new AccountSettingsDismissListener(this));
    }

    /**
     * Asks the crop activity for a square crop (aspect 1:1) scaled to 200x200 pixels. The bitmap
     * comes back inline in the result extras under request code 300.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 300);
    }

    @Override
    public <T> void onData(T data) {
        // The data must be an AllUnitInfo.UnitInfo, and this cast is outside the try blocks below.
        AllUnitInfo.UnitInfo unitInfo = (AllUnitInfo.UnitInfo) data;
        try {
            tvAccount.setText(unitInfo.getAccount());
            tvTel.setText(unitInfo.getTel());
        } catch (Exception e) {
        }
        // The image is loaded in its own try, so a failure in the text fields above does not stop
        // it. im_me_user is both the placeholder and the error image.
        try {
            imageLoader.loadImageByImageLoader(ivHeader,
                    unitInfo.getHeadPortrait(), R.mipmap.im_me_user, R.mipmap.im_me_user);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPair(String type, String value) {
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (type.contains("company")) {
            tvAccount.setText(value);
            try {
                ChangeAnswerEvent changeAnswerEvent = new ChangeAnswerEvent();
                changeAnswerEvent.setAnswer("refreshHeaderAndName");
                RxBus.getInstance().post(changeAnswerEvent);
            } catch (Exception e) {
            }
        } else if (type.contains("phone")) {
            tvTel.setText(value);
        }
    }

    @Override
    public void onConnectionChanged(int code) {

    }

}
