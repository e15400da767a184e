/*
 * A do-nothing action shared through one instance: perform is empty and execute returns false, so
 * executeIfEnabled on it always returns false.
 */
package app.telemetry.core;

import android.os.Bundle;

public final class DummyAction extends ActionBase implements Action {

    private DummyAction() {
        super("dummy", "dummy");
        // singleton
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public final void perform() {
        // dummy
    }

    @Override
    protected final boolean execute(Bundle args) {
        return false;
    }

    public static final DummyAction INSTANCE = new DummyAction();

}
