/*
 * Supplies the swipe menu for defence list rows. It builds a single item with a fixed background
 * color, a width of 90 dp converted to pixels by the screen, and the delete icon, then adds it to
 * the menu passed in.
 */
package com.calrolix.ffb.kabei.view.act;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.calrolix.ffb.kabei.R;
import com.handmark.pulltorefresh.library.swipemenulistview.a_2;
import com.handmark.pulltorefresh.library.swipemenulistview.c_2;
import com.handmark.pulltorefresh.library.swipemenulistview.d;

/**
 * 描述：创建设防列表项左滑菜单
 */
class DefenceSwipeMenuCreator implements c_2 {

    /**
     * Used for its context and for the dp-to-pixel conversion.
     */
    final DefenceAct defenceAct;

    DefenceSwipeMenuCreator(DefenceAct defenceAct) {
        this.defenceAct = defenceAct;
    }

    @Override
    public void a(a_2 menu) {
        // create "delete" item
        d deleteItem = new d(defenceAct.getContext());
        // set item background
        deleteItem.a(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // set item width
        deleteItem.b(defenceAct.dpToPx(90));
        // set a deleteIcon
        deleteItem.a(R.drawable.ic_delete);
        // add to menu
        menu.a(deleteItem);
    }

}
