/*
 * Builds the swipe menu for an alarm row with one item: a red-orange button showing the delete
 * icon, 90dp wide.
 */
package com.calrolix.ffb.kabei.view.act;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.calrolix.ffb.kabei.R;
import com.handmark.pulltorefresh.library.swipemenulistview.a_2;
import com.handmark.pulltorefresh.library.swipemenulistview.c_2;
import com.handmark.pulltorefresh.library.swipemenulistview.d;

class AlarmInfosSwipeMenuCreator implements c_2 {

    private final AlarmInfosAct activity;

    AlarmInfosSwipeMenuCreator(AlarmInfosAct activity) {
        this.activity = activity;
    }

    /**
     * dpToPx converts the 90dp width to pixels, so the button keeps the same physical size on
     * screens of any density.
     */
    @Override
    public void a(a_2 menu) {
        // create "delete" item
        d deleteItem = new d(activity.getContext());
        // set item background
        deleteItem.a(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // set item width
        deleteItem.b(activity.dpToPx(90));
        // set a icon
        deleteItem.a(R.drawable.ic_delete);
        // add to menu
        menu.a(deleteItem);
    }


}
