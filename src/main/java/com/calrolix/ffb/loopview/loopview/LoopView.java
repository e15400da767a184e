package com.calrolix.ffb.loopview.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择控件
 * Shows the names of its items as a wheel. A drag moves totalScrollY; on release a ScrollTask
 * snaps it to the nearest item, and the settled index goes to the listener.
 */
public class LoopView extends View {
    /**
     * Only sets the preferred height in onMeasure; onDraw counts its rows from the real height.
     */
    private static final int VISIBLE_ITEMS = 7;

    /**
     * 1000 redraws, 3000 reports the settled item.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 3000) {
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(getSelectedItem());
                }
            }
        }
    };

    /**
     * Pixels scrolled away from initPosition; positive shows later items, one item per itemHeight
     * pixels.
     */
    int totalScrollY;

    /**
     * One daemon timer thread for every wheel's scroll tasks; it never keeps the process alive.
     */
    private static final Timer TIMER = new Timer(true);
    private ScrollTask scrollTask;
    private List<BaseContent> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int initPosition;
    private final int itemHeight;
    private float lastY;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        // Rows are twice the text size: at scaledDensity 3, 16 sp is 48 px text in 96 px rows.
        itemHeight = (int) (textSize * 2);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Keeps initPosition and the offset; getSelectedItem wraps or clamps them against the new
     * size.
     */
    public void setItems(List<BaseContent> items) {
        this.items = items;
        invalidate();
    }

    public void setCurrentItem(int position) {
        // A running snap is stopped first, or it would move the wheel off the new item.
        cancelFuture();
        initPosition = position;
        // No listener call here; only a settled scroll reports.
        totalScrollY = 0;
        invalidate();
    }

    public int getSelectedItem() {
        // An empty list gives 0, which also avoids a modulo by zero below.
        if (items.isEmpty()) {
            return 0;
        }
        // Rounds to the nearest row: initPosition 2, offset 130, rows of 96 give 2 + round(1.35) =
        // 3.
        int index = initPosition + Math.round((float) totalScrollY / itemHeight);
        if (loop) {
            // The double modulo keeps negative indexes in range: -1 with 5 items gives 4.
            return (index % items.size() + items.size()) % items.size();
        }
        // Without looping the index is held between the first and last item.
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setNotLoop() {
        loop = false;
    }

    void cancelFuture() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }

    /**
     * Moves to the nearest whole item, 10 ms a step.
     */
    private void smoothScroll() {
        // Nearest whole row: an offset of 130 with rows of 96 targets 96, a distance of -34.
        int target = Math.round((float) totalScrollY / itemHeight) * itemHeight;
        // Only one snap task may run; a new one replaces any older one.
        cancelFuture();
        scrollTask = new ScrollTask(this, target - totalScrollY);
        // First run at once, then every 10 ms on the shared timer thread.
        TIMER.schedule(scrollTask, 0, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows; an exact or smaller height from the parent wins through
        // resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap so the finger takes over.
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset; fractions of a pixel are dropped.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!loop) {
                    // Without looping the wheel stops at its first and last items.
                    totalScrollY = Math.max(-initPosition * itemHeight,
                            Math.min((items.size() - 1 - initPosition) * itemHeight, totalScrollY));
                }
                invalidate();
                break;
            // Up, cancel and any other action snap to the nearest row.
            default:
                smoothScroll();
                break;
        }
        // Claiming the whole gesture keeps move and up events coming.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn for an empty list, which also avoids a modulo by zero.
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float position = initPosition + (float) totalScrollY / itemHeight;
        // Rows from the centre to an edge plus one, so part rows at both edges are drawn: 672 px
        // tall with rows of 96 gives 4.
        int half = getHeight() / itemHeight / 2 + 1;
        int first = (int) Math.floor(position) - half;
        for (int i = first; i <= first + 2 * half + 1; i++) {
            int index = i;
            if (loop) {
                index = (i % items.size() + items.size()) % items.size();
            } else if (i < 0 || i >= items.size()) {
                continue;
            }
            // The fractional position slides every row smoothly between whole items.
            float y = centerY + (i - position) * itemHeight;
            // Only the row within half a row of the centre is drawn black.
            Paint paint = Math.abs(i - position) < 0.5f ? centerPaint : outerPaint;
            // Shifting by half of descent plus ascent centres the text vertically on y.
            canvas.drawText(items.get(index).name, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The two lines bound the centre row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, outerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, outerPaint);
    }
}
