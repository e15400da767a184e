package com.calrolix.ffb.kabei.util;

/**
 * The screen that a push asked to open, kept until it is shown or cleared.
 */
public class PushRecordStore {
    /**
     * Null when no push target is pending.
     */
    private static Class target;

    public static void setTarget(Class cls) {
        target = cls;
    }

    public static boolean contains(String className) {
        // Matches the fully qualified name, as Class.getName gives it.
        return target != null && target.getName().equals(className);
    }
}
