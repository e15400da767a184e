package com.calrolix.ffb.cmd.chat.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Choice menu shown above a chat bubble after a long press: one text item per choice in a row.
 */
public class ChatPopupMenu {

    public interface ChoiceActionCallback {
        void onChoiceClick(View view, int position, int choice);

        boolean onChoiceLongClick(View view, View choiceView, int position);
    }

    private Context context;
    private PopupWindow popupWindow;

    public ChatPopupMenu(Context context) {
        this.context = context;
    }

    /**
     * Shows the items centred on x, just above y (screen coordinates); a click on an item
     * dismisses the menu and reports its index.
     */
    public void show(final View anchor, final int position, int x, int y, List<String> items, final ChoiceActionCallback callback) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so that each listener reports its own index.
            final int choice = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(30, 20, 30, 20);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    callback.onChoiceClick(anchor, position, choice);
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it.
                    return callback.onChoiceLongClick(anchor, v, position);
                }
            });
            layout.addView(item);
        }
        // Measured up front so the offsets below can centre the menu on x and put its bottom edge
        // at y.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Focusable, so the back key and outside touches dismiss it. On older platform versions,
        // outside touches only dismiss a popup that has a background drawable.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // With x 500, y 800 and a menu 200 by 60, the top left lands at 400, 740.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x - layout.getMeasuredWidth() / 2, y - layout.getMeasuredHeight());
    }
}
