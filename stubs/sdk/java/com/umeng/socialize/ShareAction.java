// Stand-in for the Umeng share SDK's share action: sends nothing; keeps what was to be shared and reports it.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    /** The last share action that was opened. */
    public static volatile ShareAction last;

    private final Activity activity;
    private UMWeb web;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms == null ? new SHARE_MEDIA[0] : platforms.clone();
        return this;
    }

    /**
     * Opens the share board. The board picks the first offered platform, and the share is
     * reported to the callback (onStart, then onResult); nothing is sent anywhere.
     */
    public void open() {
        platform = displayList.length > 0 ? displayList[0] : null;
        last = this;
        UMShareListener cb = callback;
        if (cb != null) {
            // Both callbacks run on the caller's thread before open returns. In the real SDK,
            // results come later, after the user picks a platform.
            cb.onStart(platform);
            cb.onResult(platform);
        }
    }

    // ---- read-back ----

    public Activity getActivity() {
        return activity;
    }

    public UMWeb getWeb() {
        return web;
    }

    /** The shared web page url, or null when no web media was given. */
    public String getWebUrl() {
        return web == null ? null : web.getUrl();
    }

    /** The shared text (the web page's title and description are the only text given). */
    public String getTitle() {
        return web == null ? null : web.getTitle();
    }

    public UMShareListener getCallback() {
        return callback;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return Collections.unmodifiableList(Arrays.asList(displayList));
    }

    /** The platform the share was reported for, or null. */
    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
