/*
 * A View that draws a filled pie wedge, starting at the top and sweeping clockwise in proportion
 * to progress/max. Its size is always a square of twice radius, whatever the parent allows.
 * initAttributes runs from the constructor: it reads the styled attributes, builds the paints, and
 * sets arcBounds to the same square that onMeasure reports. onDraw uses only progressPaint and
 * arcBounds.
 */
package com.calrolix.ffb.libcustomlayout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calrolix.ffb.libcustomlayout.R;

public class ProgressView extends View {

    private float radius; // 总半径

    private float smallCircleRadius; // 小圆半径

    private int largeCircleColor; // 大圆颜色

    private int smallCircleColor; // 小圆颜色

    private int progressColor; // 前景色

    private int progress = 0; // 当前进度

    private Paint bigPaint;
    private Paint smallPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private Paint accentPaint; // 点缀

    private int max;
    private RectF bounds; // 绘制文本区域

    private int textBaseline;
    private int viewHeight;
    private int viewWidth;

    private RectF arcBounds;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 60dp at density 2.0
        // gives 120.5, which becomes 120.
        return (int) (dp * scale + 0.5f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // On a Canvas, 270 degrees points to the top. Integer division truncates the sweep, e.g.
        // 25*360/100 = 90, a quarter circle; a max of 0 throws ArithmeticException. useCenter true
        // closes the arc into a wedge.
        canvas.drawArc(arcBounds,270,progress * 360/max,true,progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs. Example: radius 120 always gives 240x240.
        setMeasuredDimension((int) radius * 2, (int) radius * 2);
    }

    int reserved = 0;

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.progress_view);
        radius = ta.getDimension(R.styleable.progress_view_large_circle_r,dpToPx(getContext(), 60));
        largeCircleColor = ta.getColor(R.styleable.progress_view_large_circle_color, 0xFFD4D5D9);
        // The fallback 70 is raw pixels, unlike the dp-converted default for radius.
        smallCircleRadius = ta.getDimension(R.styleable.progress_view_small_circle_r, 70);
        smallCircleColor = ta.getColor(R.styleable.progress_view_small_circle_color, 0xffFFFFFF);
        progressColor = ta.getColor(R.styleable.progress_view_progress_color, 0x3CFFFFFF);
        progress = ta.getInt(R.styleable.progress_view_progress,0);
        max = ta.getInt(R.styleable.progress_view_max,100);
        ta.recycle();

        bigPaint = new Paint();
        bigPaint.setAntiAlias(true);
        bigPaint.setColor(largeCircleColor);

        smallPaint = new Paint();
        smallPaint.setAntiAlias(true);
        smallPaint.setColor(smallCircleColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        // Matches the square from onMeasure so the wedge fills the view.
        arcBounds = new RectF(0.0f,0.0f,radius*2,radius*2);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(progressColor);
        textPaint.setTextSize(28);

        accentPaint = new Paint();
        accentPaint.setAntiAlias(true);
        accentPaint.setColor(0xFFFF8C2F);

        // This runs in the constructor, before layout, so both values are 0 and bounds is empty.
        viewHeight = getHeight();
        viewWidth = getWidth();
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        bounds = new RectF(0, 0, viewWidth, viewHeight);
        // Centres the font box in bounds: top + (height - (fontBottom - fontTop))/2 - fontTop.
        // With an empty bounds, only the font metrics decide the result.
        textBaseline = (int) (bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2.0f - fontMetrics.top);
    }
}
