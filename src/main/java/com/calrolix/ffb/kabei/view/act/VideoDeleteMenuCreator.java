/*
 * Builds one swipe menu entry for the video list and passes it to the menu it is given.
 */
package com.calrolix.ffb.kabei.view.act;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.calrolix.ffb.kabei.R;
import com.handmark.pulltorefresh.library.swipemenulistview.a_2;
import com.handmark.pulltorefresh.library.swipemenulistview.c_2;
import com.handmark.pulltorefresh.library.swipemenulistview.d;

class VideoDeleteMenuCreator implements c_2 {
    final VideoAct owner;

    VideoDeleteMenuCreator(VideoAct act) {
        owner = act;
    }

    @Override
    public void a(a_2 menu) {
        // The entry gets a ColorDrawable of rgb 249, 63, 37, then 90 dp converted to pixels by the
        // owner's dpToPx, then the ic_delete drawable.
        d deleteItem = new d(owner.getContext());
        deleteItem.a(new ColorDrawable(Color.rgb(249, 63, 37)));
        deleteItem.b(owner.dpToPx(90));
        deleteItem.a(R.drawable.ic_delete);
        menu.a(deleteItem);
    }
}
