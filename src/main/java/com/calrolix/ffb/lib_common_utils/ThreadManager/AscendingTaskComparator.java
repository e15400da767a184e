/*
 * Sorts PriorityTask entries by Priorities ordinal, HIGH before NORMAL before LOW, and within one
 * priority by ascending submission sequence. A pair in which either side is not a PriorityTask
 * compares equal.
 */
package com.calrolix.ffb.lib_common_utils.ThreadManager;

import java.util.Comparator;

final class AscendingTaskComparator implements Comparator<Runnable> {
    @Override
    public int compare(Runnable o1, Runnable o2) {
        if (!(o1 instanceof ThreadPools.PriorityTask) || !(o2 instanceof ThreadPools.PriorityTask)) {
            return 0;
        }
        ThreadPools.PriorityTask pt1 = (ThreadPools.PriorityTask) o1;
        ThreadPools.PriorityTask pt2 = (ThreadPools.PriorityTask) o2;
        int priorityDiff = pt1.priority.ordinal() - pt2.priority.ordinal();
        // Example: two NORMAL tasks with sequences 3 and 7 give -4, so sequence 3 is taken first.
        if (priorityDiff == 0) {
            // We want FIFO ordering within a single priority, so older submissions run first.
            return (int)(pt1.sequence - pt2.sequence);
        }
        return priorityDiff;
    }
}
