// Stand-in for the video player library's player view: plays nothing, keeps url, title and play state.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public abstract class JZVideoPlayer extends FrameLayout {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_LIST = 1;
    public static final int SCREEN_FULLSCREEN = 2;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    /** The player that is currently playing (or paused), if any. */
    private static JZVideoPlayer current;

    /** Position of this player's row in a list. */
    public int B = -1;

    private String url;
    private int screen;
    private Object[] objects = new Object[0];
    private int state = STATE_NORMAL;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video url, the screen kind (0 normal, 1 list row, 2 full screen) and extras (title first). */
    public void setUp(String url, int screen, Object... objects) {
        if (url != null && url.equals(this.url) && state != STATE_NORMAL) {
            return;
        }
        if (current == this) {
            current = null;
        }
        this.url = url;
        this.screen = screen;
        this.objects = objects == null ? new Object[0] : objects;
        this.state = STATE_NORMAL;
    }

    /** Starts playing (as a tap on the start button does); any other playing player is released. */
    public void startVideo() {
        if (current != null && current != this) {
            current.state = STATE_NORMAL;
        }
        current = this;
        state = STATE_PLAYING;
    }

    /** Pauses this player when it is playing. */
    public void pauseVideo() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
    }

    /** Enters or leaves full screen. */
    public void setFullscreen(boolean fullscreen) {
        screen = fullscreen ? SCREEN_FULLSCREEN : SCREEN_NORMAL;
    }

    /** Back key: leaves full screen of the current player and returns true; otherwise false. */
    public static boolean backPress() {
        if (current != null && current.screen == SCREEN_FULLSCREEN) {
            current.screen = SCREEN_NORMAL;
            return true;
        }
        return false;
    }

    /** Releases all players (stops the current one). */
    public static void z() {
        if (current != null) {
            current.state = STATE_NORMAL;
            current = null;
        }
    }

    /** List scrolled: releases the current list-row player when its row left the visible range. */
    public static void a(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        JZVideoPlayer p = current;
        if (p == null || p.screen != SCREEN_LIST) {
            return;
        }
        int last = firstVisibleItem + visibleItemCount - 1;
        if (p.B < firstVisibleItem || p.B > last) {
            z();
        }
    }

    // ---- read-back ----

    public static JZVideoPlayer getCurrent() {
        return current;
    }

    public String getUrl() {
        return url;
    }

    public int getScreen() {
        return screen;
    }

    public Object[] getObjects() {
        return objects;
    }

    /** The title: the first extra given to setUp, as text (null when none). */
    public String getTitle() {
        return objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : null;
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }
}
