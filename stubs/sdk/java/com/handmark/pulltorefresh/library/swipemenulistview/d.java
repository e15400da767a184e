// Stand-in for the swipe-menu list's (obfuscated) menu item: background, width and icon.
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class d {
    private final Context context;
    private Drawable background;
    private int width;
    private int icon;

    public d(Context context) {
        this.context = context;
    }

    /** Sets the background. */
    public void a(Drawable background) {
        this.background = background;
    }

    /** Sets the icon resource. */
    public void a(int iconRes) {
        this.icon = iconRes;
    }

    /** Sets the width in pixels. */
    public void b(int width) {
        this.width = width;
    }

    public Context getContext() {
        return context;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getWidth() {
        return width;
    }

    public int getIcon() {
        return icon;
    }
}
