/*
 * Wraps one MediaRecorder that records microphone audio as AMR narrowband into a file.
 * startRecording creates the recorder only when none is active, stopRecording stops and releases
 * it, and getAmplitude reads its level while it exists.
 */
package com.calrolix.ffb.cmd.session;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 语音录制设备调用
 */

public class VoiceRecorder {

    private MediaRecorder recorder = null;
    private double amplitude = 0;

    public void startRecording(String savefile, String savepath) {
        String sdstate = Environment.getExternalStorageState();
        // Without mounted external storage, nothing is recorded and no error is reported.
        if (!sdstate.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            File repath = new File(savepath);
            if (!repath.exists()) {
                repath.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A second start while a recording is active is ignored.
        if (recorder == null) {
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: source, output format, encoder and output file,
            // then prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Path and name are joined directly, so savepath must end with a separator.
            recorder.setOutputFile(savepath + savefile);
            try {
                recorder.prepare();
                recorder.start();
                // Reset only after start succeeds; if prepare or start throws, the recorder is
                // released and the field cleared.
                amplitude = 0;
            } catch (IllegalStateException e) {
                System.out.print(e.getMessage());
                recorder.release();
                recorder = null;
            } catch (IOException e) {
                System.out.print(e.getMessage());
                recorder.release();
                recorder = null;
            }
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when nothing valid was recorded, such as right
                // after start. It is caught so the recorder is still released.
                recorder.stop();
            } catch (RuntimeException e) {
                System.out.print(e.getMessage());
            }
            recorder.release();
            recorder = null;
        }
    }

    public double getAmplitude() {
        if (recorder != null) {
            // getMaxAmplitude gives the peak since the last call, up to 32767; for example, a peak
            // of 5400 gives 2.0.
            return (double) (recorder.getMaxAmplitude()) / 2700.0;
        } else {
            return 0;
        }
    }
}
