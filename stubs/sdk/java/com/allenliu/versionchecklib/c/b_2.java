// Stand-in for the version-check library's entry point (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.c;

import com.allenliu.versionchecklib.c.a.c_2;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public c_2 b() {
        return new c_2();
    }
}
