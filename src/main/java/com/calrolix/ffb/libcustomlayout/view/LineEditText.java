/*
 * An EditText that draws a black hairline stroke across its bottom on every draw, two pixels above
 * the bottom edge, over the normal text rendering.
 */
package com.calrolix.ffb.libcustomlayout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class LineEditText extends EditText {
    private Paint paint = new Paint();

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 1.设置画笔风格
        paint.setStyle(Paint.Style.STROKE); // 空心
        // 2.设置画笔颜色
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line ends two pixels short of the right edge.
        canvas.drawLine(0, getHeight()-2, getWidth()-2, getHeight()-2, paint);
    }


}
