// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.util.worker;

/** A named unit of work run by TaskManager. */
public abstract class NamedTask {
    private final String name;
    private final Object input;

    public NamedTask(String name, Object input) {
        this.name = name;
        this.input = input;
    }

    public String getName() {
        return name;
    }

    public Object getInput() {
        return input;
    }

    protected abstract Object execute();
}
