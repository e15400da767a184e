/*
 * A search EditText. While focused it draws normally, with the left drawable and a clear icon on
 * the right when there is text. While not focused it shifts the canvas so the hint and left
 * drawable appear centred. The view is its own focus, key and text listener. afterTextChanged
 * decides whether a clear icon exists, onDraw installs it as the right compound drawable, and
 * onTouchEvent swaps pressed and normal icons and clears text on a release over the icon strip.
 * Enter hides the soft keyboard and calls OnSearchClickListener.
 */
package com.calrolix.ffb.libcustomlayout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calrolix.ffb.libcustomlayout.R;

public class SearchEditText extends EditText implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    private Drawable leftDrawable;
    private Drawable clearDrawable;
    /**
     * Chooses between the normal and the centred layout in onDraw.
     */
    private boolean focused = false;
    /**
     * True when the last key event seen was Enter; while true, focus changes are not recorded.
     */
    private boolean enterPressed = false;
    private OnSearchClickListener clickListener;

    /**
     * Cached on the first draw, so leftDrawable is whatever left drawable was set at that time.
     */
    private Drawable[] compoundDrawables;
    private int rawX;
    private int rawY;
    /**
     * Reused between touches and refilled from getGlobalVisibleRect each time.
     */
    private Rect clearBounds;

    public SearchEditText(Context context) {
        this(context, null);
        attachListeners();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        attachListeners();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attachListeners();
    }

    private void attachListeners() {
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Focus is only tracked while the field is empty. Example: after typing "abc" and leaving
        // the field, focused stays true and the layout does not centre.
        if (!enterPressed && TextUtils.isEmpty(getText().toString())) {
            this.focused = b;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Any key updates the flag, so a later non-Enter key lets focus tracking resume.
        this.enterPressed = (keyCode == KeyEvent.KEYCODE_ENTER);
        if (enterPressed && clickListener != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            clickListener.onSearchClick(view);
        }
        // Returning false lets EditText still handle the key itself.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null clearDrawable means no icon is drawn and onTouchEvent skips its hit tests.
        if (length() < 1) {
            this.clearDrawable = null;
        } else {
            clearDrawable = getResources().getDrawable(R.drawable.edit_delete_icon);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (compoundDrawables == null){
            compoundDrawables = this.getCompoundDrawables();
        }
        if (leftDrawable == null){
            leftDrawable = compoundDrawables[0];
        }
        if (focused) {
            if (length() < 1) {
                this.clearDrawable = null;
            }

            // Set again on each focused draw so the right slot follows clearDrawable's current
            // value.
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, clearDrawable, null);
            super.onDraw(canvas);
        } else {
            if (compoundDrawables == null) {
                compoundDrawables = this.getCompoundDrawables();
            }

            if (leftDrawable == null){
                leftDrawable = compoundDrawables[0];
            }
            // Needs a non-null hint, because toString is called on it.
            float textWidth = getPaint().measureText(getHint().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = leftDrawable == null ? 0 : leftDrawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // Example: width 600, left and right padding 20, hint 200, drawable 40, padding 10, so
            // the body is 250 and the shift is (600-250-40)/2 = 155.
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2.0f, 0);

            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            if (clearBounds == null) {
                clearBounds = new Rect();
            }
            // The visible rectangle in global coordinates is compared with the raw event
            // coordinates.
            getGlobalVisibleRect(clearBounds);
            // Narrows the rectangle to a strip as wide as the icon at its right edge.
            clearBounds.left = clearBounds.right - clearDrawable.getIntrinsicWidth();
            if (clearBounds.contains(rawX, rawY)) {
                // setText fires afterTextChanged, which nulls clearDrawable for the now-empty
                // field.
                setText("");
            }
        }
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            if (clearBounds == null) {
                clearBounds = new Rect();
            }
            getGlobalVisibleRect(clearBounds);
            clearBounds.left = clearBounds.right - clearDrawable.getIntrinsicWidth();
            if (clearBounds.contains(rawX, rawY)) {
                // Shows the pressed icon until the next event reaches the branch below.
                clearDrawable = getResources().getDrawable(R.drawable.edit_delete_pressed_icon);
            }
        } else {
            // Runs for every event except a DOWN with an icon present, including MOVE and the UP
            // that just cleared the text. It reloads the normal icon, and onDraw nulls it again
            // while focused and empty.
            clearDrawable = getResources().getDrawable(R.drawable.edit_delete_icon);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Replaces any earlier listener; null turns off the Enter callback.
     */
    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }
}
