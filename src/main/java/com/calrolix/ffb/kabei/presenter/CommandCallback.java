/*
 * Handles the server reply to a command sent for CmdDialogPresenter. The returned CmdEntity is
 * stored on the presenter and its return message is mapped to a localised text. Only "SEND_OK"
 * also calls onCommandDone. The text is then shown through the presenter, an extra time when
 * showToast is set, and a network failure shows the raw error text.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class CommandCallback extends NetworkCallback {
    final CmdDialogPresenter presenter;
    /**
     * Passed both to onCommandDone and to the three-argument showMessage.
     */
    final boolean reportSuccess;
    /**
     * When true, the message is also shown through the two-argument showMessage, before the
     * three-argument call.
     */
    final boolean showToast;

    CommandCallback(CmdDialogPresenter presenter, boolean reportSuccess, boolean showToast) {
        this.presenter = presenter;
        this.reportSuccess = reportSuccess;
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(final Object object) {
        CmdEntity data = (CmdEntity) object;
        // Stored before the return message is checked, so the presenter holds the latest reply
        // whatever its outcome.
        presenter.cmdEntity = data;

        // A return message not matched below keeps this empty text, which is still shown.
        String message = "";
        String cmdType = data.getReturnMsg();

        if (cmdType.equals("Nonsupport")) {
            message = presenter.context.getString(R.string.str_nonsupport);
        } else if (cmdType.equals("SEND_OK")) {
            message = presenter.context.getString(R.string.str_send_ok);
            presenter.onCommandDone(data, reportSuccess);
        } else if (cmdType.equals("USER_LEAVE")) {
            message = presenter.context.getString(R.string.str_user_leave);
        } else if (cmdType.equals("Fail")) {
            message = presenter.context.getString(R.string.str_com_send_fail);
        } else if (cmdType.equals("DeviceNot")) {
            message = presenter.context.getString(R.string.str_devicenot);
        } else if (cmdType.equals("PWD_ERROR")) {
            message = presenter.context.getString(R.string.str_pwd_error);
        } else if (cmdType.equals("Cmd_ExceedLength")) {
            message = presenter.context.getString(R.string.str_too_much_instruction_to_be_sent);
        }

        if (showToast) {
            presenter.showMessage(presenter.context, message);
        }
        // Runs on every success, whatever showToast is set to.
        presenter.showMessage(presenter.context, message, reportSuccess);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonType, String error) {
        presenter.showMessage(presenter.context, error);
    }
}
