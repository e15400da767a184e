/*
 * A single-line TextView that scrolls its text sideways with a linear Scroller and stays invisible
 * until startMarquee runs. startMarquee sets a scroll distance and gives it a duration so the
 * speed works out to total width per rndDuration. computeScroll runs during drawing, notices when
 * the Scroller has finished, and calls restartMarquee. restartMarquee moves startX to minus the
 * view width so the text comes in from the right again. Call startMarquee after layout, because it
 * reads getWidth.
 */
package com.calrolix.ffb.libcustomlayout.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 跑马灯 TextView
 */
public class MarqueeTextView extends TextView {

    /**
     * Set as the TextView's scroller. computeScroll polls it to detect the end of a run.
     */
    private Scroller scroller; //滚动控制器
    /**
     * In milliseconds. A new value takes effect at the next startMarquee or restart.
     */
    private int rndDuration = 20000; //滚动一次的时间 单位:毫秒
    private int startX = 0; //开始的位置
    /**
     * startMarquee returns early while this is false, so repeated calls do not reset a running
     * scroll.
     */
    private boolean stopped = true; //是否停止滚动

    public MarqueeTextView(Context context) {
        this(context, null);
        setSingleLine(); // 单行
        setEllipsize(null); // 不显示省略号
        setVisibility(View.INVISIBLE);
    }

    /**
     * 测量文字总宽度
     */
    private int measureScrollWidth() {

        TextPaint paint = this.getPaint(); // 得到使用的paint
        String str = this.getText().toString(); // 得到textview中的字符串
        Rect bounds = new Rect(); // 获取字符串所在矩形区域
        paint.getTextBounds(str, 0, str.length(), bounds);

        // Text width plus view width is the full path from entering at the right to leaving at the
        // left.
        return  bounds.width()+getWidth();
    }

    /**
     * 开始滚动
     */
    public void startMarquee() {
        if (!stopped) {
            return;
        }
        this.setHorizontallyScrolling(true);
        Context context = this.getContext();
        Interpolator linerInterpolator = new LinearInterpolator();
        this.scroller = new Scroller(context, linerInterpolator);
        this.setScroller(scroller);
        int w = this.measureScrollWidth(); //计算总宽度

        int distanceX = w-(getWidth()+startX); //开始点到结束点的距离
        // Example: width 300, text 500, so w=800. First run: startX 0, distance 500, duration
        // 20000*500/800 = 12500 ms. Restart: startX -300, distance 800, duration 20000 ms. The
        // speed is the same in both.
        double duration = (rndDuration * (distanceX)) * 1.0D / w;
        double startRate = 1.0D;

        int tat = new Double(duration * (startRate)).intValue();
        setVisibility(View.VISIBLE);
        scroller.startScroll(this.startX, 0, distanceX, 0, tat);
        invalidate();
        stopped   = false;
    }


    /**
     * 重新开始滚动
     */
    public void restartMarquee() {
        this.startX = this .getWidth()*-1;
        this.stopped = true;
        this.startMarquee();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null) {
            return;
        }
        // A finished Scroller while not stopped means one pass is done, so the next one starts
        // from the right edge.
        if (scroller.isFinished() && !stopped) { // 停止滚动之后重头开始滚动
            restartMarquee();
        }
    }

    /**
     * 获取滚动时间
     */
    public int getRndDuration() {
        return rndDuration;
    }

    /**
     * 设置滚动时间
     */
    public void setRndDuration(int duration) {
        this.rndDuration = duration;
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        setSingleLine(); // 单行
        setEllipsize(null); // 不显示省略号
        setVisibility(View.INVISIBLE);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(); // 单行
        setEllipsize(null); // 不显示省略号
        setVisibility(View.INVISIBLE);
    }

}
