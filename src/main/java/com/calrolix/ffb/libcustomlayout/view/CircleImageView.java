/*
 * Shows its drawable inside a circle. onMeasure squares the view and keeps half the side as the
 * radius. onDraw turns the drawable into a bitmap, scales it through a BitmapShader so its shorter
 * side equals the diameter, and paints a circle with that shader. onDraw uses the radius from the
 * latest measure pass.
 */
package com.calrolix.ffb.libcustomlayout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CircleImageView extends AppCompatImageView{
    private float scale;//缩放的比例
    private int radius;//半径
    /**
     * Replaced with a new Paint on every draw.
     */
    private Paint paint;

    public CircleImageView(Context context) {
        super(context);
    }

    //图片drawable转Bitmap的操作
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned, with no copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables that are not bitmaps are rendered at their intrinsic size. A colour drawable
        // reports -1 for that size, so the view size is used for it instead.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint = new Paint();
        //没有图片时不绘制
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        //先创建Bitmap准备BitmapShader，水平和垂直方向都使用CLAMP
        Bitmap bitmap = toBitmap(drawable);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //图片的目标宽度 / 原图片的宽度 = 缩放的比例(原图被缩放或者放大多少倍)
        //使用Math.min()取宽度和高度的最小值
        scale = 1f * radius * 2 / Math.min(bitmap.getHeight(), bitmap.getWidth());
        Matrix matrix = new Matrix();
        //参数：x的缩放比例，y的缩放比例
        matrix.setScale(scale, scale);
        //设置着色器的缩放比例
        shader.setLocalMatrix(matrix);
        paint.setAntiAlias(true);
        //给画笔指定着色器
        paint.setShader(shader);//如果画笔有着色器，那么显示的效果以着色器为准
        canvas.drawCircle(radius, radius, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //对view进行重新设置宽高 设成正方形
        int length = Math.min(getMeasuredWidth(), getMeasuredHeight());//取宽高中的最小值
        // An odd side such as 101 gives radius 50, so the circle is 100 pixels wide.
        radius = length / 2;
        setMeasuredDimension(length, length);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
