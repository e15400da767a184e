// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.util.worker;

import android.os.Handler;
import android.os.Looper;

public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /** Posts the task to the main looper. */
    public void submitMainThreadTask(final NamedTask task, TaskConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }
}
