// Stand-in for the version-check library's base dialog (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.b;

import android.app.Dialog;
import android.content.Context;

public class d extends Dialog {
    public d(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
