/*
 * Defines a LinearLayout whose bubble look comes from a mipmap background set at construction.
 * Each constructor chains into the three-argument one, which calls init once, so inflating from
 * XML and building in code get the same setup. onMeasure and onLayout only delegate to
 * LinearLayout.
 */
package com.calrolix.ffb.libbasemap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calrolix.ffb.libbasemap.R;

public class BubbleLinearLayout extends LinearLayout {

    private final RectF contentRect = new RectF();
    private final RectF bubbleRect = new RectF();
    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint();
    private Path path;

    RectF tempRect = new RectF();

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    private int radius = 2;

    /**
     * Sets the background resource, then white fill, a 1-pixel red stroke paint and a fresh Path;
     * invalidate requests a redraw with the new background.
     */
    private void init() {
        setBackgroundResource(R.mipmap.im_window_pop);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f);
        path = new Path();
        invalidate();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This is the only constructor that calls init; the other two reach it through this(...)
     * rather than calling init themselves.
     */
    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,  defStyleAttr);
        init();
    }


    /**
     * The empty body replaces LinearLayout.onDraw, so any dividers set on this layout are not
     * painted; the framework still draws the background and the children.
     */
    @Override
    protected void onDraw(Canvas canvas) {


    }
}
