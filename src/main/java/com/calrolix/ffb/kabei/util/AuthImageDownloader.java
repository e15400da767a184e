package com.calrolix.ffb.kabei.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Fetches album pictures from the URLs the server gives.
 */
public class AuthImageDownloader extends BaseImageDownloader {

    /**
     * Adds nothing to BaseImageDownloader; fetching works as in the library.
     */
    public AuthImageDownloader(Context context) {
        super(context);
    }
}
