/*
 * Opens the social share panel for a web page from an Activity and attaches a listener that
 * reports the result as toasts. getuMengShareUtils hands out one shared instance. Each shareWeb
 * overload builds a UMWeb with title, thumbnail and description, wraps it in a ShareAction with a
 * callback, chooses which platforms appear, then opens the panel.
 */
package com.calrolix.ffb.libumengshare.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

public class UMengShareUtils implements Serializable {

    //单例实现
    private static UMengShareUtils instance;

    private UMengShareUtils(Context context) {
    }

    /**
     * The first call creates the instance and every later call returns it. The context passed in
     * has no effect, because the constructor keeps nothing.
     */
    public static UMengShareUtils getuMengShareUtils(Context context) {
        if (instance == null) {
            instance = new UMengShareUtils(context);
        }
        return instance;
    }


    /**
     * 分享网页（传消息回调）
     *
     * @param context         上下文
     * @param webUrl          网页的Url给定
     * @param title           网页的标题设定
     * @param picUrl          网页缩略图
     * @param webDetailString 网页内容描述
     */
    public void shareWeb(Context context, String webUrl, String title, String picUrl, String webDetailString) {
        // The share panel needs an Activity, so any other Context makes the call do nothing, with
        // no error and no toast.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            UMWeb web = new UMWeb(webUrl);
            web.setTitle(title);//标题
            // TextUtils.isEmpty is true for both null and "", so a missing picture URL leaves the
            // page without a thumbnail.
            if (!TextUtils.isEmpty(picUrl)) {
                UMImage image = new UMImage(act, picUrl);
                web.setThumb(image);  //缩略图
            }
            web.setDescription(webDetailString);//描述
            ShareAction shareAction = new ShareAction(act).withMedia(web).setCallback(new ShareToastListener(this, context));
            // This overload always offers the same four platforms: QZONE, QQ, WEIXIN and
            // WEIXIN_CIRCLE.
            shareAction.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            shareAction.open();
        }
    }

    /**
     * 分享网页（处理回调消息）
     *
     * @param context         上下文
     * @param webUrl          网页的Url给定
     * @param title           网页的标题设定
     * @param picUrl          网页缩略图
     * @param webDetailString 网页内容描述
     * @param shareMedia      显示的分享平台
     */
    public void shareWeb(Context context, String webUrl, String title, String picUrl, String webDetailString, SHARE_MEDIA... shareMedia) {
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            UMWeb web = new UMWeb(webUrl);
            web.setTitle(title);//标题
            // Unlike the first overload, this builds the thumbnail from picUrl without checking
            // whether it is empty.
            UMImage image = new UMImage(act, picUrl);
            web.setThumb(image);  //缩略图
            web.setDescription(webDetailString);//描述
            // Errors from this overload show the throwable's message, and the caller's varargs
            // choose the platforms shown.
            ShareAction shareAction = new ShareAction(act).withMedia(web).setCallback(new ShareToastWithErrorListener(this, context));
            shareAction.setDisplayList(shareMedia);//显示的分享平台
            shareAction.open();
        }
    }


}
