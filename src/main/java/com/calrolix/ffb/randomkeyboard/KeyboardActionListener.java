/*
 * Turns key presses from the custom keyboard into edits of RandomKeyboard's field at the cursor.
 * It also switches the KeyboardView between the province keyboard and the letters-and-numbers
 * keyboard by cursor position. Key code -3 deletes, -1 hides the keyboard, and any other code is
 * inserted as one character.
 */
package com.calrolix.ffb.randomkeyboard;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;

class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    final RandomKeyboard helper;

    KeyboardActionListener(RandomKeyboard helper) {
        this.helper = helper;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = helper.editText.getText();
        int start = helper.editText.getSelectionStart();
        if (primaryCode == -3) {
            //如果当前字符串不等于空
            if (!TextUtils.isEmpty(editable)) {
                //如果不是开头位
                if (start > 0) {
                    //则当前位置的前一位删除
                    int startnumber = start - 1;
                    // Removes the single character just before the cursor. For example, with the
                    // cursor at 1, range 0..1 is deleted, startnumber is 0, and the province
                    // keyboard comes back.
                    editable.delete(startnumber, start);
                    //如果返回的位置小于1，则切换显示省份简称键盘
                    if (startnumber < 1) {
                        helper.keyboardView.setKeyboard(helper.provinceKeyboard);
                    }
                }
            } else {//切换显示省份简称键盘
                helper.keyboardView.setKeyboard(helper.provinceKeyboard);
            }
        } else {
            if (primaryCode == -1) {//完成
                helper.hideKeyboard();
            } else {
                if (start == 0) {//如果是开头位，切换显示字母数字键盘
                    // The first position takes one key from the province keyboard; after it, the
                    // letters-and-numbers keyboard serves the remaining positions.
                    editable.insert(start, Character.toString((char) primaryCode));
                    helper.keyboardView.setKeyboard(helper.numberOrLettersKeyboard);
                } else {
                    //如果是第二位
                    if (start == 1) {
                        //判断第二位是否为字母，如果不是则不插入
                        if (!Character.toString((char) primaryCode).matches("[A-Z]{1}"))
                        {
                            // At position 1, a key that is not one uppercase letter A-Z, such as a
                            // digit, is dropped and the text stays unchanged.
                            return;
                        }
                    }
                    editable.insert(start, Character.toString((char) primaryCode));
                }
            }
        }
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
