/*
 * Reports the outcome of a share action as long toasts on the stored context. Success and cancel
 * show fixed texts, and an error shows a message naming the platform as not installed.
 */
package com.calrolix.ffb.libumengshare.utils;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareToastListener implements UMShareListener {
    final UMengShareUtils shareUtils;
    final Context context;

    ShareToastListener(UMengShareUtils submengShareUtils, Context submContext) {
        shareUtils = submengShareUtils;
        context = submContext;
    }

    /**
     * Nothing is shown when sharing starts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The platform value fills both %s placeholders, and the throwable's text is not part of
        // the message.
        Toast.makeText(context, String.format("你的手机未安装%s,请先安装%s,再尝试", share_media, share_media), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
    }
}
