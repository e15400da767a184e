// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.model.datastruct;

/** A route node of the SDK's own model; the app only creates an empty one. */
public class RoutePlanNode {
}
