/*
 * Manages one shared voice session during route guidance. It holds a speech engine and a table of
 * instruction executors, and passes recognition results, wake-up settings, panel and event calls
 * through to the engine when one is set. Ending a session goes through stop(), which moves to the
 * main thread and calls finishVoice(). That method resets the guidance panel, wake-up, TTS output,
 * engine, response, model and voice mode, and then the guidance state machine. Wake-up is tracked
 * by a requested value plus a temporary-close flag that holds back engine updates until restored.
 */
package com.baidu.navisdk.ui.routeguide.asr.xdvoice;

import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;

import com.baidu.navisdk.comapi.tts.TTSPlayerControl;
import com.baidu.navisdk.ui.routeguide.asr.panel.VoicePanel;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.busi.XDVoiceBusiness;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.executor.InstructionExecutor;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.executor.MapExecutor;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.executor.NaviExecutor;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.executor.ReplyExecutor;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.executor.SearchExecutor;
import com.baidu.navisdk.ui.routeguide.RouteGuidePanelManager;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.control.VoiceModeController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideModel;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideSettings;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.worker.NamedTask;
import com.baidu.navisdk.util.worker.TaskConfig;
import com.baidu.navisdk.util.worker.TaskManager;

public class XDVoiceManager implements TTSPlayerControl.OnTTSPlayStateListener {
    private static String TAG = "XDVoice";

    /**
     * Created lazily by getInstance() with a check, then a second check under the class lock, so
     * concurrent first callers get the same object.
     */
    private static XDVoiceManager instance;

    /**
     * Executors are keyed by integer codes fixed in the constructor; the constructor also
     * registers this object as a TTS playback listener.
     */
    private SparseArray<InstructionExecutor> executors = new SparseArray<>();
    private XDVoiceEngine engine;
    private String description;
    /**
     * Last wake-up value requested through setWakeupEnable; restoreWakeupEnable reapplies it once
     * the temporary close ends.
     */
    private boolean wakeupEnabled = true;
    /**
     * While true, setWakeupEnable records the requested value but does not push it to the engine.
     */
    private boolean wakeupTempClosed;
    private XDVoiceResponse response;
    private boolean voiceActive;

    private XDVoiceManager() {
        executors.put(6, new ReplyExecutor());
        executors.put(4, new NaviExecutor());
        executors.put(5, new MapExecutor());
        executors.put(2, new SearchExecutor());
        TTSPlayerControl.addTTSPlayStateListener(this);
    }

    public static XDVoiceManager getInstance() {
        if (instance == null) {
            synchronized (XDVoiceManager.class) {
                if (instance == null) {
                    instance = new XDVoiceManager();
                }
            }
        }
        return instance;
    }

    private void clearResponse() {
        response = null;
    }

    /**
     * Removes the "Voice" state only when it is not on top of the state machine, then runs the
     * exit event and refreshes the guidance UI.
     */
    private void exitVoiceState() {
        if (!"Voice".equals(RouteGuideFSM.getInstance().getTopState())) {
            RouteGuideFSM.getInstance().runRemoveState("Voice");
        }
        RouteGuideFSM.getInstance().run("\u9000\u51fa\u8bed\u97f3\u6001");
        RouteGuideController.getInstance().refreshAfterVoiceExit();
    }

    private void uiFinish() {
        if (engine != null) {
            LogUtil.e(TAG, "XDVoice uiFinish()");
            engine.finish();
        }
    }

    private void resetRouteGuidePanel() {
        if (RouteGuideSettings.getInstance().voicePanelShown) {
            RouteGuidePanelManager.getInstance().updatePanel(2, true);
        }
    }

    public XDVoiceResponse getResponse() {
        return response;
    }

    public void stop() {
        LogUtil.e(TAG, "XDVoice stop()");
        // UI teardown must run on the main thread, so calls from other threads are posted as a
        // main-thread task instead of running inline.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            uiFinish();
            finishVoice();
        } else {
            TaskManager.getInstance().submitMainThreadTask(new NamedTask("stop-" + XDVoiceManager.class.getSimpleName(), null) {
                @Override
                protected String execute() {
                    uiFinish();
                    finishVoice();
                    return null;
                }
            }, new TaskConfig(2, 0));
        }
    }

    /**
     * Returns at once unless a session is active, so repeated stop() calls do no teardown twice.
     */
    public void finishVoice() {
        if (!voiceActive) {
            return;
        }
        LogUtil.e(TAG, "XDVoice finishVoice()");
        // The flag is cleared before setWakeupEnable(true), because that method ignores enable
        // requests while voice is active; clearing it later would leave wake-up off.
        voiceActive = false;
        resetRouteGuidePanel();
        setWakeupEnable(true);
        TTSPlayerControl.stopVoiceTTSOutput();
        releaseEngine();
        clearResponse();
        description = null;
        RouteGuideModel.getInstance().setVoiceActive(false);
        VoiceModeController.getInstance().setVoiceMode(false, false);
        // State-machine exit runs after engine release and model reset, so the refresh in
        // exitVoiceState sees voice already inactive.
        exitVoiceState();
        if (XDVoiceBusiness.INSTANCE.isActive()) {
            XDVoiceBusiness.INSTANCE.exit();
        }
    }

    public void closeWakeupTemporary() {
        wakeupTempClosed = true;
        LogUtil.e(TAG, "closeWakeupTemporary");
        if (engine != null) {
            engine.setWakeupEnabled(false);
        }
    }

    /**
     * For example, closeWakeupTemporary() followed by setWakeupEnable(false) stores false without
     * touching the engine, and this call then applies false.
     */
    public void restoreWakeupEnable() {
        wakeupTempClosed = false;
        LogUtil.e(TAG, "restoreWakeupEnable " + wakeupEnabled);
        setWakeupEnable(wakeupEnabled);
    }

    public boolean isListening() {
        if (engine != null) {
            return engine.isListening();
        }
        return false;
    }

    /**
     * Takes the same class lock as handleResult, so a release cannot interleave with a result
     * being passed to the engine.
     */
    public void releaseEngine() {
        synchronized (XDVoiceManager.class) {
            if (engine != null) {
                engine.release();
                clearResponse();
            }
        }
    }

    public void resumeRecognition() {
        if (engine != null) {
            engine.resumeRecognition();
        }
    }

    public boolean isVoiceActive() {
        return voiceActive;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Off the main thread, handling is posted as a main-thread task.
     */
    public void onResponse(final XDVoiceResponse response) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            handleNonMapResponse(response);
        } else {
            TaskManager.getInstance().submitMainThreadTask(new NamedTask("stop-" + XDVoiceManager.class.getSimpleName(), null) {
                @Override
                protected String execute() {
                    handleNonMapResponse(response);
                    return null;
                }
            }, new TaskConfig(2, 0));
        }
    }

    // Only logs the call; responses are not handled here.
    private void handleNonMapResponse(XDVoiceResponse response) {
        LogUtil.e("XDVoiceResponse", "XDVoiceResponse --> " + "非地图调用");
    }

    /**
     * Incoming call (true) ends the session through stop(), which may finish later on the main
     * thread, then disables wake-up. Call end (false) enables wake-up directly on the engine,
     * bypassing the checks in setWakeupEnable.
     */
    public void setPhoneIn(boolean bln) {
        if (engine != null) {
            LogUtil.e(TAG, "setPhoneIn > " + bln);
            if (bln) {
                stop();
                engine.setWakeupEnabled(false);
            } else {
                engine.setWakeupEnabled(true);
            }
        }
    }

    public void setWakeupEnable(boolean enabled) {
        LogUtil.e(TAG, "setWakeupEnable > " + enabled);
        // Enabling during an active session is dropped and not recorded, so restoreWakeupEnable
        // will not later apply it.
        if (enabled && isVoiceActive()) {
            LogUtil.e(TAG, "set wake , isRoused, return");
            return;
        }
        wakeupEnabled = enabled;
        if (wakeupTempClosed) {
            LogUtil.e(TAG, "set wake , tempClosing, return");
            return;
        }
        if (engine != null) {
            engine.setWakeupEnabled(enabled);
        }
    }

    public void notifyEngine(int i, int j) {
        if (engine != null) {
            engine.handleEvent(i, j);
        }
    }

    /**
     * Voice activity is checked before and again after taking the class lock, so a session
     * finished meanwhile does not receive the result; description is updated from "desc" only when
     * an engine is present.
     */
    public synchronized void handleResult(final Bundle bundle) {
        if (XDVoiceManager.getInstance().isVoiceActive()) {
            synchronized (XDVoiceManager.class) {
                if (XDVoiceManager.getInstance().isVoiceActive()) {
                    if (engine != null) {
                        engine.handleResult(bundle);
                        description = bundle.getString("desc");
                    }
                }
            }
        }
    }

    public void setPanel(VoicePanel panel) {
        if (engine != null) {
            engine.setPanel(panel);
        }
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayEnd(String speechId) {
        // Playback end is ignored when no response is held.
        if (response == null) {
            return;
        }
        LogUtil.e("XDVoice", "onPlayEnd speechId = " + speechId + ",mResponse.needVoiceInput = " + response.needVoiceInput);
    }
}
