package com.calrolix.timepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that OnWheelChangedListener and OnWheelScrollListener report on.
 */
public class WheelView extends View {

    /**
     * Draws nothing itself; both constructors only pass through to View.
     */
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
