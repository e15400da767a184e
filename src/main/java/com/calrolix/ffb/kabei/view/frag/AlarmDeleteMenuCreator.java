/*
 * Builds the delete entry for the alarm list's swipe menu. A d object gets a ColorDrawable of
 * rgb(0xF9, 0x3F, 0x25), a width of 90 dp converted through fragment.dpToPx, and the ic_delete
 * drawable, and is then handed to the menu passed in.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.calrolix.ffb.kabei.R;
import com.handmark.pulltorefresh.library.swipemenulistview.a_2;
import com.handmark.pulltorefresh.library.swipemenulistview.c_2;
import com.handmark.pulltorefresh.library.swipemenulistview.d;

class AlarmDeleteMenuCreator implements c_2 {
    final AlarmInfosFrag fragment;

    AlarmDeleteMenuCreator(AlarmInfosFrag fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call adds exactly one entry, which is why AlarmMenuItemClickListener treats index 0 as
     * delete.
     */
    @Override
    public void a(a_2 menu) {
        // create "delete" item
        d deleteItem = new d(
                fragment.getContext());
        // set item background
        deleteItem.a(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // set item width
        deleteItem.b(fragment.dpToPx(90));
        // set a icon
        deleteItem.a(R.drawable.ic_delete);
        // add to menu
        menu.a(deleteItem);
    }
}
