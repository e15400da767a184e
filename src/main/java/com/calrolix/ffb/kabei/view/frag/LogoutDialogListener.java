/*
 * Logs the user out when the confirm button of the fragment's logout dialog is pressed. It cancels
 * pending HTTP requests, clears the session, unregisters push, clears the cached tree groups and
 * the home tab's currentDevice, and closes the other activities. It then opens the login screen
 * with isLogout set and dismisses the dialog.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Intent;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.example.DXSocketLib.SocketManager;

class LogoutDialogListener implements CommonDialog.ConfirmListener {
    final IndexMeFrag frag;

    LogoutDialogListener(IndexMeFrag indexMeFrag) {
        frag = indexMeFrag;
    }

    @Override public void onConfirm(CommonDialog dialog) {
        HttpRequestManager.getInstance().cancelAll();
        IndexMeFrag.logout(frag.getContext());
        Intent intent = new Intent(frag.getContext(), LoginPriAct.class);
        // CLEAR_TOP plus finishOthers leave the login screen as the activity the user lands on;
        // isLogout tells it this is a logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isLogout", true);
        SocketManager.getInstance().unregisterPush(frag.getContext());
        TreeGroupPresenter.clearCache();
        IndexPriFrag.currentDevice=null;
        if (frag.getActivity() instanceof BaseAct) {
            ((BaseAct) frag.getActivity()).permissionHelper.finishOthers(LoginPriAct.class);
        }
        frag.startActivity(intent);
        // The stored user id is cleared only after the login screen has been started.
        LoginRequest.clearUserId(frag.getContext());
        frag.onBack();
        dialog.dismiss();
    }
}
