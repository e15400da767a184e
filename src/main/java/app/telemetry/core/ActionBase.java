package app.telemetry.core;

import android.os.Bundle;

/**
 * The base class of different types of actions
 */
public abstract class ActionBase {

    /**
     * Initialize this action object.
     * @param name The name of this action
     * @param desc The description of this action
     */
    public ActionBase(String name, String desc) {
        this.name = name;
        this.description = desc;
        // New actions start enabled.
        enabled = true;
    }

    /**
     * Perform this action. Does nothing by default.
     */
    public void perform() {
    }

    /**
     * If this action is enabled, call {@link #execute(Bundle)} for
     * real behaviors.
     * @param args arguments, depending on action type
     * @return false if the action is disabled, otherwise the result of {@link #execute(Bundle)}
     */
    public final boolean executeIfEnabled(Bundle args) {
        // A disabled action reports false without calling execute, so false can mean either
        // disabled or failed.
        if (!enabled) return false;
        return execute(args);
    }

    /**
     * Execute this action.
     * @param args arguments, depending on action type
     * @return the result of the action
     */
    protected abstract boolean execute(Bundle args);

    @Override
    public String toString() {
        // For example, "[name=dummy,desc=dummy,enabled=true]".
        return "[name=" + name + ",desc=" + description + ",enabled=" + enabled + "]";
    }

    private String name;
    private String description;
    private boolean enabled;
}
