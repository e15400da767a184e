// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.util.worker;

/** Scheduling hints (kept, not used: main-thread tasks run on the next looper turn). */
public class TaskConfig {
    public final int type;
    public final int priority;

    public TaskConfig(int type, int priority) {
        this.type = type;
        this.priority = priority;
    }
}
