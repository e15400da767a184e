// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.asr.xdvoice.executor;

public class ReplyExecutor extends InstructionExecutor {
}
