// Stand-in for the version-check library's "update confirmed" listener (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.a;

import android.content.Context;

public interface b_2 {
    void a(Context context);
}
