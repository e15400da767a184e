package com.ffb.voice.player;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks text aloud through the system text-to-speech engine. One player serves the whole app.
 */
public class VoicePlayer implements TextToSpeech.OnInitListener {
    private static VoicePlayer instance;
    private final TextToSpeech tts;

    private VoicePlayer(Context context) {
        // The application context keeps the shared player from holding an activity.
        tts = new TextToSpeech(context.getApplicationContext(), this);
    }

    /**
     * Only the first call's context is used; later ones are ignored.
     */
    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new VoicePlayer(context);
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        // Until init succeeds the engine keeps its default language.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINESE);
        }
    }

    /**
     * Speaks the text. queue true waits for the current speech to end; false cuts it off.
     */
    public void speak(String text, boolean queue) {
        // This four-argument speak needs API 21 or later.
        tts.speak(text, queue ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public void stop() {
        tts.stop();
    }
}
