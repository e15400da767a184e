/*
 * Wraps a non-cancelable AlertDialog whose body is inflated from the dialog_ask layout, keeping
 * references to its title, content and three buttons. The three-argument constructor must run in
 * full before the setters, because it is the only place the views are looked up. setOkButton and
 * setContent change the already inflated views, while show and dismiss drive the dialog itself.
 * The back key does not close it.
 */
package com.calrolix.ffb.lib_common_utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AskDialog {
    Context context;
    AlertDialog dialog;

    Button okButton;
    Button otherButton;
    Button cancelButton;
    TextView titleView;
    TextView contentView;

    public AskDialog(Context context, String title) {
        // Delegates with an empty content string, so the content view shows no text.
        this(context, title, "");
    }

    /**
     * The listener replaces any earlier one and does not dismiss the dialog by itself, so it must
     * call dismiss if the dialog should close.
     */
    public void setOkButton(String txt, View.OnClickListener listener) {
        okButton.setText(txt);
        okButton.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public AskDialog(Context context, String title, String content) {
        this.context = context;
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ask, null);
        dialog.setView(view);
        dialog.setCancelable(false);
        okButton = (Button) view.findViewById(R.id.btn_ok);
        otherButton = (Button) view.findViewById(R.id.btn_other);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_con);
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void dismiss() {
        // The guard lets dismiss be called repeatedly or before show without touching a hidden
        // dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
