// Stand-in for the volley-based image loader wrapper (outside SDK; not served by any registry).
package com.android.volleylibrary.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class VImageLoadUtil {
    private static Context appContext;
    private static ExecutorService pool;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void initImageQueue(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (pool == null) {
            pool = Executors.newFixedThreadPool(3, new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "image-load");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
    }

    public static VImageLoadUtil newInstance() {
        return new VImageLoadUtil();
    }

    public void loadImageByImageLoader(final ImageView view, final String url, int defaultResId,
                                       final int errorResId) {
        if (view == null) {
            return;
        }
        if (defaultResId != 0) {
            view.setImageResource(defaultResId);
        }
        if (pool == null) {
            initImageQueue(view.getContext());
        }
        pool.execute(new Runnable() {
            public void run() {
                final Bitmap bitmap = decode(url);
                MAIN.post(new Runnable() {
                    public void run() {
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else if (errorResId != 0) {
                            view.setImageResource(errorResId);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(15000);
                try {
                    if (conn.getResponseCode() / 100 != 2) {
                        return null;
                    }
                    InputStream in = conn.getInputStream();
                    try {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } finally {
                    conn.disconnect();
                }
            }
            String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
            return BitmapFactory.decodeFile(path);
        } catch (Exception ex) {
            return null;
        }
    }
}
