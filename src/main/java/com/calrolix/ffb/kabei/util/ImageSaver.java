package com.calrolix.ffb.kabei.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture as last.jpg in a folder, replacing the one saved before.
 */
public class ImageSaver {

    /**
     * The folder must exist. The file is overwritten each time at JPEG quality 90.
     */
    public static String saveAsLastJpg(String dir, Bitmap bitmap) {
        File file = new File(dir, "last.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned even if writing failed; the file may then be missing or incomplete.
        return file.getAbsolutePath();
    }
}
