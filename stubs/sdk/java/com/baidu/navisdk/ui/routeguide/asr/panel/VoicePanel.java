// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.asr.panel;

/** Voice panel handle passed to the voice engine. */
public class VoicePanel {
}
