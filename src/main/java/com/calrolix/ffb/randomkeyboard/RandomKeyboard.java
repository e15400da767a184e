/*
 * Binds a KeyboardView in the hosting activity to one EditText and keeps the system input method
 * away from that field. The constructor loads two keyboards from XML, picks the starting one by
 * whether the field is empty, and installs the key and focus listeners. Those listeners read the
 * package-private fields and call showKeyboard and hideKeyboard.
 */
package com.calrolix.ffb.randomkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class RandomKeyboard {
    /**
     * Package-private so the listeners can read the field and switch keyboards.
     */
    EditText editText;
    KeyboardView keyboardView;
    Keyboard    provinceKeyboard;//显示的省份简称键盘
    Keyboard    numberOrLettersKeyboard;//显示的字母数字键盘
    private KeyboardActionListener actionListener = new KeyboardActionListener(this);
    private Context     context;

    public RandomKeyboard(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
        provinceKeyboard = new Keyboard(context, R.xml.province_abbreviation);
        numberOrLettersKeyboard = new Keyboard(context,R.xml.number_or_letters);
        // The context must be an Activity, or the cast throws; the view is looked up in that
        // activity's layout.
        keyboardView = (KeyboardView) ((Activity) context).findViewById(R.id.keyboard_view);
        // An empty field starts on the province keyboard, which matches the key listener inserting
        // at position 0 before switching.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            keyboardView.setKeyboard(provinceKeyboard);
        } else {
            keyboardView.setKeyboard(numberOrLettersKeyboard);
        }
        keyboardView.setEnabled(true);
        // Turns off the popup preview shown over a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(actionListener);
        editText.setOnFocusChangeListener(new FocusKeyboardListener(this ,context ,editText));
    }

    public void hideKeyboard() {
        int visibility = keyboardView.getVisibility();
        // Only a VISIBLE view is hidden; an INVISIBLE one is left as it is.
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    public void showKeyboard() {
        // The system keyboard is suppressed first so it doesn't appear along with the custom one.
        suppressSoftInput(editText);
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void suppressSoftInput(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        // On SDK 10 and below, TYPE_NULL stops the field from opening the system keyboard. Newer
        // versions instead try two method names by reflection, passing false. Each lookup that
        // fails is ignored, so whichever method exists takes effect.
        if (Build.VERSION.SDK_INT <= 10) {
            edittext.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            Boolean bool = false;
            try {
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(edittext, bool);
            } catch (Exception ignored) {
            }
            try {
                setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(edittext, bool);
            } catch (Exception ignored) {
            }
        }
    }
}
