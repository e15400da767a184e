// Stand-in for the swipe-menu list's (obfuscated) menu creator interface.
package com.handmark.pulltorefresh.library.swipemenulistview;

public interface c_2 {
    /** Fills the menu of one row. */
    void a(a_2 menu);
}
