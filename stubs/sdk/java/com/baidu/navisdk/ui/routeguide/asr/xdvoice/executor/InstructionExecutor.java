// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.asr.xdvoice.executor;

/** Handler of one kind of voice instruction. */
public abstract class InstructionExecutor {
}
