// Stand-in for the QR scanner library's (obfuscated) decode settings: result handler and crop rectangle.
package com.zbar.lib.c;

import android.os.Handler;

public class a_2 {
    private final Handler handler;
    private int cropX;
    private int cropY;
    private int cropWidth;
    private int cropHeight;
    private boolean flag;

    public a_2(Handler handler) {
        this.handler = handler;
    }

    /** Crop height. */
    public void a(int height) {
        cropHeight = height;
    }

    /** Crop width. */
    public void b(int width) {
        cropWidth = width;
    }

    /** Crop left. */
    public void c(int x) {
        cropX = x;
    }

    /** Crop top. */
    public void d(int y) {
        cropY = y;
    }

    public void a(boolean value) {
        flag = value;
    }

    public Handler getHandler() {
        return handler;
    }

    public int getCropX() {
        return cropX;
    }

    public int getCropY() {
        return cropY;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public boolean getFlag() {
        return flag;
    }
}
