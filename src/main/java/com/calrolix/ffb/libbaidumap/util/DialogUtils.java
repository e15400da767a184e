package com.calrolix.ffb.libbaidumap.util;

import android.app.Dialog;

/**
 * Keeps the one dialog the navigation screens show, so a closing screen can take it down.
 */
public class DialogUtils {
    private static DialogUtils instance;
    private Dialog dialog;

    /**
     * Lazily created; synchronized so only one instance is ever made.
     */
    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * Closes the dialog if one is showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so the old dialog is not kept and a second dismiss does
        // nothing.
        dialog = null;
    }
}
