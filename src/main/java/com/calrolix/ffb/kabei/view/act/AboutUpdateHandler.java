/*
 * Applies update-check results to the about screen. Message 1 shows or hides the new-version badge
 * depending on downloadUrl, and message 2 shows a long toast saying there is no update.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calrolix.ffb.kabei.R;

class AboutUpdateHandler extends Handler {

    final AboutAct aboutAct;

    AboutUpdateHandler(AboutAct aboutAct) {
        this.aboutAct = aboutAct;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // Any non-empty downloadUrl counts as a new version. Null or "" makes the badge
                // INVISIBLE, so it keeps its layout space.
                if (!TextUtils.isEmpty(aboutAct.downloadUrl)) {
                    aboutAct.ivVersionNew.setVisibility(View.VISIBLE);
                } else {
                    aboutAct.ivVersionNew.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                Toast.makeText(aboutAct, aboutAct.getResources().getString(R.string.soft_update_no), Toast.LENGTH_LONG).show();
                break;
        }
    }
}
