/*
 * A View that shows progress over a bitmap: it always draws a scaled skeleton image. UP and DOWN
 * reveal a matching part of a whole-vehicle image on top, LEFT and RIGHT draw a coloured
 * rectangle, and the percentage text is drawn centred. The constructor calls init, which measures
 * the screen, loads and scales both bitmaps from screen-derived sizes, creates the paints, then
 * reads XML attributes and applies them through the setters. A progress of -1, set only by
 * setError, is the error state: onDraw then covers the view in errorColor and draws errorInfo.
 * setProgress and getProgress are synchronized and redraw through postInvalidate.
 */
package com.calrolix.ffb.libcustomlayout.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.calrolix.ffb.libcustomlayout.R;

import java.text.DecimalFormat;

public class ProgressLayerView extends View {
    //默认宽高为200px,400px
    private static int defaultWidth = 200, defaultHeight = 400;
    //默认杆子颜色
    private int layerColor;
    //错误信息颜色
    private int errorColor;
    //方向，默认向上
    private DIRECT direction;
    //进度
    private int progress;
    //画笔
    private Paint textPaint, layerPaint;
    //文本颜色
    private int textColor;
    //文本大小
    private float textSize;
    //是否显示进度数字
    private boolean textEnabled;
    //错误信息
    private String errorInfo;
    //进度反转
    private boolean layerReverse;
    //屏幕尺寸
    public int screenWidth;
    /**
     * Two thirds of the display height, set by measureScreen.
     */
    public int screenHeight;
    /**
     * setComplete cancels it when running.
     */
    ValueAnimator animator;
    /**
     * The smaller of screenWidth/16 and screenHeight/8; init sets defaultHeight to 14 of these.
     */
    public int unitSize=0;

    //默认模板
    private Bitmap wholeBitmap;

    private Bitmap skeletonBitmap;

    //读取自定义属性
    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ProgressLayerView);
        // An index outside 1 to 4 makes getDirection return null.
        direction = DIRECT.getDirection(typedArray.getInt(R.styleable.ProgressLayerView_pv_direction, DIRECT.UP.getIndex()));
        progress = typedArray.getInteger(R.styleable.ProgressLayerView_pv_progress, 0);
        layerColor = typedArray.getColor(R.styleable.ProgressLayerView_pv_layer_color, 0x33333333);
        // Defaults to true, which makes onDraw use 100 - progress.
        layerReverse = typedArray.getBoolean(R.styleable.ProgressLayerView_pv_layer_reverse, true);
        textColor = typedArray.getColor(R.styleable.ProgressLayerView_pv_text_color, Color.WHITE);
        // The fallback 13 is in raw pixels, not scaled.
        textSize = typedArray.getDimensionPixelOffset(R.styleable.ProgressLayerView_pv_text_size, 13);
        textEnabled = typedArray.getBoolean(R.styleable.ProgressLayerView_pv_text_able, true);
        errorInfo = typedArray.getString(R.styleable.ProgressLayerView_pv_error_info);
        errorColor = typedArray.getColor(R.styleable.ProgressLayerView_pv_error_color, 0x33FA0202);
        typedArray.recycle();
    }
    /*
     * 获取资源并且进行相关属性的初始化
     */
    void init(AttributeSet attributeSet) {
        // Must come first: screenWidth and unitSize feed defaultHeight and the bitmap target sizes
        // below. Example: 1080x1920 gives screenHeight 1280 and unitSize min(67,160)=67, so
        // defaultHeight becomes 938 and replaces the 180 that measureScreen set.
        measureScreen();
        //获取默认的大图
        wholeBitmap = ((BitmapDrawable) (getContext().getResources().getDrawable(R.drawable.im_whole_vehicle))).getBitmap();

        //设置默认高
        defaultHeight = (unitSize * 14);
        //把大图压缩成自己想要的样式
        wholeBitmap = BitmapUtils.scaleBitmap(wholeBitmap,screenWidth, defaultHeight);

        //获取骨架
        skeletonBitmap = ((BitmapDrawable) (getContext().getResources().getDrawable(R.drawable.im_skeleton))).getBitmap();

        //把骨架按照自己合适的尺寸压缩
        skeletonBitmap = BitmapUtils.scaleBitmap(skeletonBitmap, screenWidth, defaultHeight);

        //文本的绘画笔
        textPaint = new Paint();
        textPaint.setStrokeWidth(0);
        textPaint.setAntiAlias(true);
        //杆子的颜色
        layerPaint = new Paint();
        layerPaint.setStyle(Paint.Style.FILL);
        //读取自定义属性
        readAttributes(attributeSet);
        //重新设置下文 本颜色，方便动态调整
        setTextColor(textColor);
        //重新设置下文本大小，方便动态调整
        setTextSize(textSize);
        //重新设置下杆子颜色，方便动态调整
        setLayerColor(layerColor);
        // The paints exist before readAttributes and the setters that write to them. A
        // pv_error_info attribute puts the view in error state at once by setting progress to -1.
        if (errorInfo != null) {
            setError(errorInfo);
        }
    }

    public ProgressLayerView(Context context) {
        this(context, null);
    }

    public ProgressLayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressLayerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(attributeSet);
    }

    /**
     * Synchronized with setProgress so a read from another thread sees the clamped value.
     */
    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //先画上底层
        drawClipped(canvas, skeletonBitmap, 0, 0,skeletonBitmap.getWidth(),skeletonBitmap.getHeight(), 0, 0);
        //进行画上杆子蒙层
        if (isError()) {
            // In error state layerPaint holds errorColor, which setError put there.
            canvas.drawRect(0, 0, getWidth(), getHeight(), layerPaint);
            // Subtracting descent+ascent (ascent is negative) centres the glyphs vertically.
            // Example: height 200, ascent -30, descent 8 gives a baseline at (200+22)/2 = 111.
            canvas.drawText(errorInfo, (getWidth() - textPaint.measureText(errorInfo)) / 2, (getHeight() - (textPaint.descent() + textPaint.ascent())) / 2, textPaint);
            return;
        } else if (progress > 100) {
            // setProgress clamps to 100, but a pv_progress above 100 read from XML is not clamped
            // and leaves only the skeleton drawn.
            return;
        }

        // Example: progress 30 with reversal gives 0.7. UP then reveals the top 70% of
        // wholeBitmap, and LEFT fills 70% of the width.
        float percent = (layerReverse ? 100 - progress : progress) / 100f;

        // direction must be non-null; a switch on a null enum throws NullPointerException.
        switch (direction) {
            case UP:
                //draw image
                drawClipped(canvas,wholeBitmap,0,0,skeletonBitmap.getWidth(), Math.round(skeletonBitmap.getHeight() * percent),0,0);
                break;
            case DOWN:
                // Example: height 938 and percent 0.7 reveal rows 281 to 938, so the reveal grows
                // from the bottom.
                drawClipped(canvas,wholeBitmap,0,Math.round(skeletonBitmap.getHeight()*(1-percent)),skeletonBitmap.getWidth(),skeletonBitmap.getHeight(),0,0);
                break;
            case LEFT:
                // LEFT and RIGHT use no bitmap, only a layerPaint rectangle sized to the view.
                canvas.drawRect(0, 0, getWidth() * percent, getHeight(), layerPaint);
                break;
            case RIGHT:
                canvas.drawRect(getWidth() * (1 - percent), 0, getWidth(), getHeight(), layerPaint);
                break;
        }
        //绘制进度字符
        if (textEnabled) {
            // Drawn with the same vertical centring as the error text.
            canvas.drawText(progress + "%", (getWidth() - textPaint.measureText(progress + "%")) / 2, (getHeight() - (textPaint.descent() + textPaint.ascent())) / 2, textPaint);
        }
    }
    /*
    * 分别在x轴，y轴方向上限制图片的宽与高
    * @param canvas
    * @param bitmap    ：被限制的原图
    * @param startX    ：绘制开始点X坐标
    * @param startY    ：绘制开始点Y坐标
    * @param drawWidth ：在x轴方向上被限制后绘制的宽度
    * @param drawHeight：在y轴方向上被限制后绘制的高度
    * @param stopX     ：未使用
    * @param stopY     ：未使用
    *
    * */
    public void drawClipped(Canvas canvas,Bitmap bitmap,int startX,int startY,int drawWidth,int drawHeight,int stopX,int stopY){
        // Source and destination rectangles are the same, so the region is copied 1:1 with no
        // scaling. drawWidth and drawHeight act as right and bottom coordinates, not as sizes.
        Rect rect = new Rect();
        Rect rectF = new Rect();
        //设置原图左边顶部开始X位置
        rect.left = startX;
        //设置原图左边顶部开始Y的位置
        rect.top = startY;
        //设置原图右边底部的结束X位置
        rect.right = drawWidth;
        //设置原图右边底部的结束Y位置
        rect.bottom = drawHeight;
        //设置目标图的左边顶部的X位置
        rectF.left = startX;
        //设置目标图的左边顶部的Y位置
        rectF.top = startY ;
        //设置目标图的右边底部X位置
        rectF.right = drawWidth;
        //设置目标图的右边底部Y位置
        rectF.bottom = drawHeight;
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, rect, rectF, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only dimensions set to WRAP_CONTENT are replaced by the shared defaults. When neither
        // is, the super measurement stands.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, heightSize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSize, defaultHeight);
        }
    }

    /*
     * set progress complete
     * 进度条走完
     * */
    public void setComplete(){
        // postInvalidate makes this callable from threads other than the UI thread.
        progress=100;
        //判断是否在运行
        if(animator!=null&&animator.isRunning()){
            //取消
            animator.cancel();
        }
        //调用绘制
        postInvalidate();
    }

    //设置进度，可以从其他线程调用
    public synchronized void setProgress(int progress) {
        // Negative values are rejected, so error state comes only from setError; any value of 100
        // or more is stored as 100.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.progress = progress >= 100 ? 100 : progress;
        // Puts layerColor back into layerPaint, replacing the errorColor set by setError, so a
        // valid progress also ends the error colouring.
        setLayerColor(layerColor);
        postInvalidate();
    }
    private void measureScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = 2*(dm.heightPixels/3);
        // Example: 1080x1920 gives 1080/16=67 and 1280/8=160, so unitSize = 67.
        unitSize=screenWidth/16>(screenHeight/8)?screenHeight/8:screenWidth/16;
        DecimalFormat df = new DecimalFormat("#0");
        // The arithmetic is integer, so 1280*135/960 = 180 is already whole before formatting.
        defaultHeight = Integer.parseInt(df.format(screenHeight * 135 / 960));
    }

    /* set direction
     * 设置占比的方向
     */
    public ProgressLayerView setDirection(DIRECT direction) {
        this.direction = direction;
        postInvalidate();
        return this;
    }

    /*
     * set Text Size
     * 设置字体大小
     * */
    public ProgressLayerView setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        postInvalidate();
        return this;
    }
    /*
     * set Text Color
     * 设置字体颜色
     */
    public ProgressLayerView setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        postInvalidate();
        return this;
    }
    //设置占比杆颜色
    public ProgressLayerView setLayerColor(int layerColor) {

        this.layerColor = layerColor;
        layerPaint.setColor(layerColor);
        postInvalidate();
        return this;
    }

    //判断是不是异常
    public boolean isError(){
         // Only a negative progress counts; setError sets -1 and setProgress never stores a
         // negative.
         return progress < 0 ? true:false;
    }
    //枚举类，用来完成杆子的方向选择
    public enum DIRECT {
        UP(1), DOWN(2), LEFT(3), RIGHT(4);
        private int index;

        private DIRECT(int index) {
            this.index = index;
        }

        /**
         * Linear search over the four values; returns null when nothing matches.
         */
        public static DIRECT getDirection(int index) {
            for (DIRECT direction : DIRECT.values()) {
                if (direction.getIndex() == index) {
                    return direction;
                }
            }
            return null;
        }

        public int getIndex() {
            return index;
        }
    }
    /*
    * 设置错误信息
    * @param errorInfo 错误信息
    * */
    public ProgressLayerView setError(String errorInfo) {
        // Replaces the layer colour with errorColor until the next setProgress or setLayerColor.
        this.progress = -1;
        layerPaint.setColor(errorColor);
        this.errorInfo = errorInfo;
        postInvalidate();
        return this;
    }
}
