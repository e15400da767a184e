package com.calrolix.ffb.libcustomlayout.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message or a custom body, and a row of buttons. A button only reports
 * its click to its listener; closing the dialog is up to the listener. A button with no text is
 * not shown.
 */
public class CommonDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout bodyLayout;
    private final LinearLayout buttonLayout;

    public interface ConfirmListener {
        void onConfirm(CommonDialog dialog);
    }

    public interface DismissListener {
        void onDismiss(CommonDialog dialog);
    }

    public CommonDialog(Context context) {
        super(context);
        // This must come before setContentView, and Android throws otherwise. It also drops the
        // system title bar, so titleView is the only title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in whole pixels, with the fraction cut off: at density 1.5 this is 24 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        // Title and message stay GONE until their setter runs, so an unused one takes no room.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setPadding(0, padding, 0, padding);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        bodyLayout = new FrameLayout(context);
        root.addView(bodyLayout);

        buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonLayout);
        setContentView(root);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the body with the given view.
     */
    public void setCustomView(View view) {
        // Only one custom body is kept; a second call drops the first view.
        bodyLayout.removeAllViews();
        bodyLayout.addView(view);
    }

    /**
     * Buttons are laid out left to right in the order they are added.
     */
    public void addButton(String text, final ConfirmListener listener) {
        // The listener is called on click without a null check, so it must not be null.
        addButton(text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(CommonDialog.this);
            }
        });
    }

    public void addButton(String text, final DismissListener listener) {
        addButton(text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDismiss(CommonDialog.this);
            }
        });
    }

    private Button addButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        // A button with null or empty text is still added but GONE. A GONE view takes no share of
        // the row, so the visible buttons split the width.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Zero width with weight 1 gives each visible button an equal share: three buttons get a
        // third each.
        buttonLayout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
