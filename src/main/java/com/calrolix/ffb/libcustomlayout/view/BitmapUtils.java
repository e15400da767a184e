package com.calrolix.ffb.libcustomlayout.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

    /**
     * 把图片缩放到指定宽高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        // Width and height scale separately, so the aspect ratio is not kept: 100x50 to 50x50
        // gives factors 0.5 and 1.0.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
