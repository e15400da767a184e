// Stand-in for the version-check library's update dialog factory (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.c.b;

import android.app.Dialog;
import android.content.Context;
import com.allenliu.versionchecklib.c.a.d;

public interface c_2 {
    Dialog a(Context context, d info);
}
