/*
 * Swaps the system soft keyboard for the custom keyboard when the field gains focus, and hides the
 * custom keyboard when focus leaves. The focus events come from the EditText that RandomKeyboard
 * registers this listener on, and the owner shows or hides its KeyboardView.
 */
package com.calrolix.ffb.randomkeyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FocusKeyboardListener implements View.OnFocusChangeListener {
    final RandomKeyboard owner;
    final Context context;
    final EditText editText;

    FocusKeyboardListener(RandomKeyboard owner, Context context, EditText editText) {
        this.owner = owner;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asking to show the system input method and then hiding it from the field's window
            // closes any system keyboard before the custom one is shown.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            owner.showKeyboard();
        } else {
            owner.hideKeyboard();
        }
    }
}
