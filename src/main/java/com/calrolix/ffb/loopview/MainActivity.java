/*
 * Shows a cascading picker in a bottom popup when the rl_test view is tapped. The tap reaches
 * showPopup through ShowPopupClickListener, and showPopup dims the window to half opacity. When
 * the popup closes, PopupDismissListener calls setWindowAlpha(1f), so the dimming lasts exactly as
 * long as the popup.
 */
package com.calrolix.ffb.loopview;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;

public class MainActivity extends Activity {

    private View testLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        testLayout = findViewById(R.id.rl_test);
        testLayout.setOnClickListener(new ShowPopupClickListener(this));
    }

    public void onShow(View v) {

    }

    /**
     * Package-private so the listener classes in this package can call it. The selection from the
     * picker goes to ContentToastListener.
     */
    final void showPopup() {
        PopupWindow popupWindow = CascadePickerHelper.createCascadePicker(this, new ContentToastListener(this));
        // 设置背景灰色
        setWindowAlpha(0.5f);

        // Anchoring on the decor view with Gravity.BOTTOM and zero offsets puts the popup at the
        // bottom edge of the window.
        popupWindow.showAtLocation(MainActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setWindowAlpha(float bgAlpha) {
        // The attributes must be written back with setAttributes for the new alpha to take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
