/*
 * Subclass of com.unisound.sdk.d whose constructor and every override pass their arguments
 * straight to the superclass. Each returns the superclass result unchanged and adds no state or
 * logic of its own.
 */
package app.error;

import android.content.Context;

public class SdkSession extends com.unisound.sdk.d {

    /**
     * All three arguments go to the superclass constructor as given.
     */
    public SdkSession(Context context, String appKey, String secret) {
        super(context, appKey, secret);
    }


    @Override
    public int a() {
        return super.a();
    }

    @Override
    public int a(int type, String param) {
        return super.a(type, param);
    }

    @Override
    public int a(String text) {
        return super.a(text);
    }

    @Override
    public void a(int mode, Object config) {
        super.a(mode, config);
    }

    @Override
    public void a(ErrorListener listener) {
        super.a(listener);
    }

    @Override
    public int b(String text) {
        return super.b(text);
    }

    @Override
    public void b() {
        super.b();
    }
}
