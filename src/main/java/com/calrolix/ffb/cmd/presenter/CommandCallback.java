/*
 * Turns the server's reply to a sent command into a local chat record. The return code becomes a
 * message key, the record is inserted into the presenter's store, and the view gets it; a failure
 * only shows the error text as a toast.
 */
package com.calrolix.ffb.cmd.presenter;

import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class CommandCallback extends NetworkCallback {
    final ChatPresenter presenter;
    final UserInfo userInfo;

    CommandCallback(ChatPresenter chatPresenter, UserInfo userInfo) {
        presenter = chatPresenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(Object t) {
        CmdEntity entity = (CmdEntity) t;
        String msg = entity.getReturnMsg();
        // getReturnMsg must not be null, since equals is called on it.
        if (msg.equals("Nonsupport")) {
            msg = "str_nonsupport";
        } else if (msg.equals("SEND_OK")) {
            msg = "res_sound_pick_up_is_sent_successfully";
        } else if (msg.equals("USER_LEAVE")) {
            msg = "str_user_leave";
        } else if (msg.equals("Fail")) {
            msg = "str_com_send_fail";
        } else if (msg.equals("DeviceNot")) {
            msg = "str_devicenot";
        } else if (msg.equals("PWD_ERROR")) {
            msg = "str_pwd_error";
        } else if (msg.equals("Cmd_ExceedLength")) {
            msg = "str_too_much_instruction_to_be_sent";
        } else {
            // Any other code still stores a record, with empty content.
            msg = "";
        }
        AllMultimediaRecord.MultimediaRecord multimediaRecord = new AllMultimediaRecord.MultimediaRecord();
        // Id and Addtime come from two separate clock reads, so they can differ by a millisecond.
        multimediaRecord.setId("" + System.currentTimeMillis());
        multimediaRecord.setUserId(userInfo.getUserId());
        multimediaRecord.setContent(msg);
        multimediaRecord.setInfoType("1");
        multimediaRecord.setUser(true);
        multimediaRecord.setAddtime(System.currentTimeMillis());
        // Stored before the view is told, so the item shown is already in the database.
        presenter.recordDb.insert(multimediaRecord);
        presenter.view.onItemChanged(multimediaRecord);
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReason, String errorMsg) {
        ChatPresenter chatPresenter = presenter;
        chatPresenter.showMessage(chatPresenter.context3, errorMsg);
    }
}
