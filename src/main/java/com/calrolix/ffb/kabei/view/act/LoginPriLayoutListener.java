/*
 * One-shot layout listener that sizes and fills the agreement text once the login button has been
 * laid out, because the button width it depends on is only known after layout.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;

class LoginPriLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginPriAct loginPriAct;
    final SpannableStringBuilder builder;

    LoginPriLayoutListener(LoginPriAct loginPriAct, SpannableStringBuilder builder) {
        this.loginPriAct = loginPriAct;
        this.builder = builder;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so later layout passes do not repeat the sizing.
        loginPriAct.loginButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The width is six sevenths of the button, divided in integers first: a 350 px button
        // gives 300, and so does 355 px.
        loginPriAct.fitTextSize(loginPriAct.agreementBox, loginPriAct.loginButton.getWidth() / 7 * 6, builder.toString());
        loginPriAct.agreementBox.setText(builder);
        loginPriAct.agreementBox.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
