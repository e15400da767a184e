/*
 * An EditText that shows its right compound drawable as a clear icon only while it holds text, and
 * empties the text when a touch is released over that right edge. At construction, init saves the
 * left and right drawables from the layout, hideClearIcon removes the right one, and
 * attachListeners registers the view as its own focus and text listener. After that, the text
 * callbacks add or remove the saved icon as the content changes. onTouchEvent checks where an
 * ACTION_UP landed against the right compound padding.
 */
package com.calrolix.ffb.libcustomlayout.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Set only by onFocusChange; onTextChanged does nothing while this is false.
     */
    private boolean focused = false;

    /**
     * X of the last ACTION_UP, in view coordinates.
     */
    private int touchX = 0;
    private Drawable clearDrawable;
    private Drawable leftDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        try {
            // getCompoundDrawables is ordered left, top, right, bottom. Both drawables must be
            // read before hideClearIcon, because after it the right slot is null.
            leftDrawable = getCompoundDrawables()[0];
            clearDrawable = getCompoundDrawables()[2];

            hideClearIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideClearIcon() {
        try {
            // Keeps only the left drawable; the clear icon survives in clearDrawable so the text
            // callbacks can put it back.
            setCompoundDrawablesWithIntrinsicBounds( leftDrawable ,null, null, null);
            attachListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachListeners() {
        try {
            setOnFocusChangeListener(this);
            addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            setCompoundDrawablesWithIntrinsicBounds( leftDrawable ,null, null, null);
        } else {
            // If no right drawable existed at init, this reads whatever right drawable is set now.
            if (clearDrawable == null) clearDrawable =getCompoundDrawables()[2];
            setCompoundDrawablesWithIntrinsicBounds( leftDrawable ,null, clearDrawable, null);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            focused = hasFocus;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus, changes such as setText from code are skipped here, but afterTextChanged
        // applies the same rule with no focus check.
        if (!focused) return;
        if (TextUtils.isEmpty(s)) {
            setCompoundDrawablesWithIntrinsicBounds( leftDrawable,null, null, null);
        } else {
            if (clearDrawable == null) clearDrawable =getCompoundDrawables()[2];
            setCompoundDrawablesWithIntrinsicBounds( leftDrawable,null, clearDrawable, null);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchX = (int) event.getX();
                // getCompoundPaddingRight covers the right padding plus the right drawable and its
                // padding. Example: width 400 and compound padding 60, so a release at x=350 gives
                // 50 <= 60 and counts as a clear tap.
                boolean isClearAction = (this.getWidth() - touchX <= this.getCompoundPaddingRight());
                if (isClearAction && !TextUtils.isEmpty(this.getText().toString())) {
                    // Emptying the text fires afterTextChanged, which removes the clear icon.
                    this.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event always reaches super, so cursor and focus handling still run after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
