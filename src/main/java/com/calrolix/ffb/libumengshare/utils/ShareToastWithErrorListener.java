/*
 * Reports share results as long toasts, as ShareToastListener does, except that an error shows the
 * failure text followed by the throwable's own message.
 */
package com.calrolix.ffb.libumengshare.utils;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareToastWithErrorListener implements UMShareListener {
    final UMengShareUtils shareUtils;
    final Context context;

    ShareToastWithErrorListener(UMengShareUtils submengShareUtils, Context submContext) {
        shareUtils = submengShareUtils;
        context = submContext;
    }

    /**
     * No feedback is given when sharing starts.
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
        // If the throwable has no message, concatenation shows "null" after the prefix.
        Toast.makeText(context, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
    }
}
