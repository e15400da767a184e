/*
 * Screen for changing the password. initView adds the layout, initViews looks up the widgets, and
 * bindListeners wires the button and the show-password box before it creates the presenter. The
 * presenter then reads the old, new and repeated passwords through the getter callbacks and
 * reports back through setSubtitle and onClear.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.SettingsCallback;
import com.calrolix.ffb.kabei.presenter.PasswordPresenter;
import com.calrolix.ffb.kabei.util.AppNavigator;

/**
 * 修改密码
 */
public class ModifyPwdAct extends BaseAct implements View.OnClickListener, SettingsCallback {

    EditText etOldPwd;
    EditText etNewPwd;
    EditText etRePwd;
    CheckBox cbShowPwd;
    private Button btnModifyPwd;

    private PasswordPresenter presenter;
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new ModifyPwdVisibilityListener(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_modify_pwd);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.main_xiugaimima));
        etOldPwd = (EditText) findView(R.id.et_old_pwd);
        etNewPwd = (EditText) findView(R.id.et_new_pwd);
        etRePwd = (EditText) findView(R.id.et_re_pwd);
        cbShowPwd = (CheckBox) findView(R.id.cb_show_pwd);
        btnModifyPwd = (Button) findView(R.id.btn_modify_pwd);

        // Space blocking is applied only to the new password field, not to the old or repeat
        // fields.
        AppNavigator.disableSpaces(etNewPwd);
    }

    @Override
    public void bindListeners() {
        btnModifyPwd.setOnClickListener(this);
        cbShowPwd.setOnCheckedChangeListener(checkedChangeListener);

        // The presenter is built after the views exist, because the getters it calls read those
        // views.
        presenter = new PasswordPresenter(getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnModifyPwd) {
            presenter.submitPassword();
        }
    }

    @Override
    public String getHint() {
        // Returns the old password text. When it is empty, the field's hint is shown as a message,
        // but "" is still returned, so the caller must check for empty itself.
        String oldPwd = etOldPwd.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            presenter.showMessage(getActivity(), etOldPwd.getHint().toString());
        }

        return oldPwd;
    }

    @Override
    public String getNewPassword() {
        // Same pattern for the new password: an empty value shows the hint and is still returned.
        String newPwd = etNewPwd.getText().toString();

        if (TextUtils.isEmpty(newPwd)) {
            presenter.showMessage(getActivity(), etNewPwd.getHint().toString());
        }

        return newPwd;
    }

    @Override
    public String getSubtitle() {
        // The repeated password is returned with no empty check here.
        return etRePwd.getText().toString();
    }

    @Override
    public void setSubtitle(String pwd) {
        // Shows the given text as a message instead of setting any view text.
        presenter.showMessage(getActivity(), pwd);
    }

    @Override
    public void onClear() {
        // On success it shows a message, clears all three fields and closes the screen.
        presenter.showMessage(getActivity(), getString(R.string.up_success));

        etOldPwd.getText().clear();
        etNewPwd.getText().clear();
        etRePwd.getText().clear();

        finish();
    }

    /**
     * Switches how the text is shown and requests a redraw, then puts the cursor at the end; for a
     * 6-character password the selection becomes 6.
     */
    void applyTransformation(TransformationMethod method, EditText text) {
        text.setTransformationMethod(method);
        text.postInvalidate();
        Editable editable = text.getText();
        if (editable instanceof Spannable) {
            Spannable spannable = editable;
            Selection.setSelection(spannable, editable.length());
        }
    }

    @Override
    public void onConnectionChanged(int event) {
    }
}
