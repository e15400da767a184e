/*
 * Clickable text span on the login privacy screen. A tap opens the web page screen with a fixed
 * document address and the agreement text as its title. The span is drawn in bold blue with no
 * underline.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class PrivacyPolicySpan extends ClickableSpan {
    final LoginPriAct activity;

    PrivacyPolicySpan(LoginPriAct loginPriAct) {
        this.activity = loginPriAct;
    }

    @Override
    public void onClick(View widget) {
        activity.agreementBox.setChecked(activity.agreementBox.isChecked());
        String title = activity.agreementText;
        Intent intent = new Intent();
        intent.putExtra("websiteUrl", "http://api.tracker.example/docs/explicate.html");
        intent.putExtra("title", title);
        // The extras travel through the activity's startActivityWithExtras helper together with
        // the target screen class.
        activity.startActivityWithExtras(activity.getActivity(), WebpageMoreAct.class, intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so the default link colour and underline are not applied and only
        // the styling set here is used.
        textPaint.setColor(Color.BLUE);
        textPaint.setUnderlineText(false);
        textPaint.setFakeBoldText(true);
    }
}
