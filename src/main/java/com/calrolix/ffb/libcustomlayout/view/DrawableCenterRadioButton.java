/*
 * A RadioButton that, after its normal draw, sets new bounds on its left compound drawable so it
 * sits next to text centred by Gravity.CENTER. The bounds come from the button width, the measured
 * text width and the drawable's intrinsic size. The new bounds are used by the next draw.
 */
package com.calrolix.ffb.libcustomlayout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

public class DrawableCenterRadioButton extends RadioButton {
    public DrawableCenterRadioButton(Context context) {
        super(context);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable[] drawables = getCompoundDrawables();

        // Requires a left drawable; with none there is nothing to position.
        Drawable drawableLeft = drawables[0];
        if (drawableLeft == null) {
            return;
        }
        int drawableWidth = drawableLeft.getIntrinsicWidth();
        // TextView.getMaxHeight returns -1 unless a pixel max height was set, in which case the
        // drawable's intrinsic height is used.
        int drawableHeight = getMaxHeight();
        if (drawableHeight < 0) {
            drawableHeight = drawableLeft.getIntrinsicHeight();
        }


        int contentWidth = 0;
        if (getGravity() == Gravity.CENTER) {
            float textWidth = getPaint().measureText(getText().toString());
            // This is the left margin that centres drawable plus text. Example: width 300,
            // drawable 40, text 100 gives (300-40-100)/2 = 80.
            contentWidth = (int) (getWidth() - drawableWidth - textWidth) / 2;

        }

        // When drawableHeight equals the intrinsic height, the scale factors are 1. Continuing the
        // example: left = 80 + 20 - 5 = 95, right = 120 + 20 - 5 = 135 (width still 40), top = 0,
        // and bottom = the intrinsic height.
        int left = contentWidth + (drawableWidth * drawableHeight/drawableLeft.getIntrinsicHeight())/2-5;
        int top = drawableLeft.getIntrinsicHeight() - drawableHeight + (drawableLeft.getIntrinsicHeight() - drawableHeight) / 2;
        int right = (drawableWidth + contentWidth) * drawableHeight/drawableLeft.getIntrinsicHeight() +  (drawableWidth + contentWidth - contentWidth) * drawableHeight/drawableLeft.getIntrinsicHeight() / 2-5;
        int bottom = drawableHeight + (drawableLeft.getIntrinsicHeight() - drawableHeight) / 2;

        drawableLeft.setBounds(left, top, right, bottom);
    }
}
