package app.telemetry.core;

/**
 * An interface for actions that can be performed.
 */
public interface Action {

    /**
     * Perform the action
     */
    void perform();

}
