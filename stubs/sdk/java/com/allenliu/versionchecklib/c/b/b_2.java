// Stand-in for the version-check library's download progress dialog factory (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.c.b;

import android.app.Dialog;
import android.content.Context;
import com.allenliu.versionchecklib.c.a.d;

public interface b_2 {
    Dialog a(Context context, int progress, d info);

    void a(Dialog dialog, int progress, d info);
}
