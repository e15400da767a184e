// Stand-in for the version-check library's request listener (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.c.b;

import com.allenliu.versionchecklib.c.a.d;

public interface e {
    d a(String json);

    void b(String question);
}
