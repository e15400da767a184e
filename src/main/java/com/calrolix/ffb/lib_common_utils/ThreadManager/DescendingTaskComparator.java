/*
 * Uses the same priority order as the ascending comparator, HIGH first, but orders equal
 * priorities by reversed sequence. A pair in which either side is not a PriorityTask compares
 * equal.
 */
package com.calrolix.ffb.lib_common_utils.ThreadManager;

import java.util.Comparator;

final class DescendingTaskComparator implements Comparator<Runnable> {
    @Override
    public int compare(Runnable o1, Runnable o2) {
        if (!(o1 instanceof ThreadPools.PriorityTask) || !(o2 instanceof ThreadPools.PriorityTask)) {
            return 0;
        }
        ThreadPools.PriorityTask pt1 = (ThreadPools.PriorityTask) o1;
        ThreadPools.PriorityTask pt2 = (ThreadPools.PriorityTask) o2;
        int priorityDiff = pt1.priority.ordinal() - pt2.priority.ordinal();
        // Example: NORMAL tasks with sequences 3 and 7 give 4, so sequence 7 is taken first.
        if (priorityDiff == 0) {
            // We want LIFO ordering within a single priority, so newer submissions run first.
            return (int)(pt2.sequence - pt1.sequence);
        }
        return priorityDiff;
    }
}
