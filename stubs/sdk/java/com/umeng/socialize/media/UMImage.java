// Stand-in for the Umeng share SDK's image media (an image given by url).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Context context;
    private final String url;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }
}
