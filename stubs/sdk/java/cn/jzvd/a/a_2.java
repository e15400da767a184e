// Stand-in for the video player library's (obfuscated) cover image loader: loads nothing, keeps requests.
package cn.jzvd.a;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** One cover request: the tagged view, the target view and the video name. */
    public static class Request {
        public final ImageView tagView;
        public final ImageView target;
        public final String videoName;

        Request(ImageView tagView, ImageView target, String videoName) {
            this.tagView = tagView;
            this.target = target;
            this.videoName = videoName;
        }
    }

    private static a_2 instance;

    private final List<Request> requests = new ArrayList<Request>();

    private a_2() {
    }

    /** The shared loader. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Asks for a video's cover to be shown in target; only recorded. */
    public void a(ImageView tagView, ImageView target, String videoName) {
        synchronized (requests) {
            requests.add(new Request(tagView, target, videoName));
        }
    }

    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }
}
