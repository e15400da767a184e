/*
 * Declaration order sets the ordinals the task comparators sort by, with HIGH lowest and taken
 * first.
 */
package com.calrolix.ffb.lib_common_utils.ThreadManager;

public enum Priorities {
    HIGH, NORMAL, LOW;
}
