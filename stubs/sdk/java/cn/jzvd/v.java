// Stand-in for the video player library's (obfuscated) cover-frame helper: no frames are extracted here.
package cn.jzvd;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class v {
    /** Receives the file holding a video's cover frame. */
    public interface b_2 {
        void a(File file);
    }

    private static final Map<String, b_2> pending = new LinkedHashMap<String, b_2>();

    /** Asks for the cover frame of a video; the answer comes only through {@link #deliver}. */
    public static void a(String videoUrl, b_2 callback) {
        synchronized (pending) {
            pending.put(videoUrl, callback);
        }
    }

    /** Urls whose cover frame was asked for and not yet delivered. */
    public static Map<String, b_2> getPending() {
        synchronized (pending) {
            return new LinkedHashMap<String, b_2>(pending);
        }
    }

    /** Hands a cover file to the callback waiting for that url; false when nothing waits for it. */
    public static boolean deliver(String videoUrl, File file) {
        b_2 cb;
        synchronized (pending) {
            cb = pending.remove(videoUrl);
        }
        if (cb == null) {
            return false;
        }
        cb.a(file);
        return true;
    }
}
