/*
 * Scans a QR code with the camera preview and sends the decoded text back over the RxBus. initView
 * starts the scan-line animation, registers a CaptureCallback and calls cameraTask. onResume
 * starts the camera at once if the preview surface exists, or else waits for surfaceCreated;
 * onPause drops the capture handler. initCamera scales the on-screen crop frame into preview
 * coordinates before building the CaptureHandler. handleResult posts a ChangeAnswerEvent tagged
 * with the intent's "notifyData" extra and closes the screen.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.zbar.lib.decode.CaptureHandler;

import java.io.IOException;

public class QRCodeScanAct extends BaseAct implements SurfaceHolder.Callback, View.OnClickListener {
    private RelativeLayout containerLayout = null;
    private RelativeLayout cropLayout = null;
    /**
     * True while the preview surface exists; onResume uses it to start the camera at once or wait
     * for surfaceCreated, and surfaceDestroyed clears it.
     */
    private boolean hasSurface;
    private boolean playBeep;
    private boolean vibrate;
    private CaptureHandler captureHandler;

    CheckBox flashCheck;
    com.zbar.lib.decode.e inactivityTimer;
    private MediaPlayer beepPlayer;
    Bitmap scanBitmap;
    boolean destroyed = true;

    /**
     * Prepares the beep at most once: it skips when beeping is off or a player exists, and if the
     * raw resource fails to load the player is set back to null so that playBeepAndVibrate plays
     * no sound.
     */
    private void initBeepSound() {
        if (playBeep && beepPlayer == null) {
            // While this screen is shown, the volume keys control the music stream the beep plays
            // on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // Closing the descriptor is the caller's job and is allowed once setDataSource has
                // returned.
                file.close();
                beepPlayer.setVolume(0.5f, 0.5f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener completionListener = new BeepCompletionListener(this);

    /**
     * Beeps only when a player was prepared under normal ringer mode, and vibrates for 200 ms
     * whenever vibrate is set, which onResume always does.
     */
    final void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_scan_device_qrcode));
        flashCheck = findView(R.id.cb_capture_flash);
    }

    @Override
    public void bindListeners() {
        flashCheck.setOnCheckedChangeListener(new FlashCheckListener(this));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        inactivityTimer.b();
        com.zbar.lib.b.f.a().b();
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            captureHandler.a();
            // Cleared so that the next initCamera builds a fresh handler.
            captureHandler = null;
        }
        com.zbar.lib.b.c_2.b().a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
        SurfaceHolder holder = surfaceView.getHolder();
        // If the surface survived the pause, the camera starts now; otherwise the callback
        // registered below starts it. SURFACE_TYPE_PUSH_BUFFERS is ignored on newer Android but
        // was needed by old camera previews.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        playBeep = true;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // In silent or vibrate ringer mode the beep is turned off, so a scan makes no sound.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This guard keeps the camera from starting a second time when onResume has already
        // started it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onConnectionChanged(int which) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_qr_code_scan);

        // 初始化相机
        com.zbar.lib.b.c_2.a(getApplication());
        hasSurface = false;
        inactivityTimer = new com.zbar.lib.decode.e(this);

        containerLayout = (RelativeLayout) findViewById(R.id.capture_containter);
        cropLayout = (RelativeLayout) findViewById(R.id.capture_crop_layout);
        ImageView scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        // The scan line moves from the top of its parent to 80% of its height over 1.5 s, repeats
        // forever (-1), reverses each cycle (mode 2) and moves at a constant speed.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
                0.0f, Animation.RELATIVE_TO_PARENT, -0.0f,
                Animation.RELATIVE_TO_PARENT, 0.8f);
        animation.setDuration(1500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(2);
        animation.setInterpolator(new LinearInterpolator());
        scanLine.setAnimation(animation);
        com.zbar.lib.b.f.a().a(getContext());
        com.zbar.lib.b.f.a().a(new CaptureCallback(this));
        cameraTask();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        com.zbar.lib.c.a_2 configuration = new com.zbar.lib.c.a_2(mHandler);
        try {
            // 打开Camera硬件设备
            com.zbar.lib.b.c_2.b().a(surfaceHolder);
            Point point = com.zbar.lib.b.c_2.b().c();
            int width = point.y;
            int height = point.x;

            // The crop frame is scaled by proportion from layout pixels to the swapped preview
            // size, e.g. a crop left of 100 in a 1080-wide container with a width of 1920 gives x
            // = 100*1920/1080 = 177 in integer math.
            int x = cropLayout.getLeft() * width / containerLayout.getWidth();
            int y = cropLayout.getTop() * height / containerLayout.getHeight();

            int cropWidth = cropLayout.getWidth() * width
                    / containerLayout.getWidth();
            int cropHeight = cropLayout.getHeight() * height
                    / containerLayout.getHeight();

            configuration.c(x);
            configuration.d(y);
            configuration.b(cropWidth);
            configuration.a(cropHeight);

            configuration.a(false);

        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Only one handler is kept; onPause clears it so a later resume can build a new one.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(configuration);
        }
    }

    private Handler mHandler = new DecodeResultHandler(this);

    void handleResult(String capture, Bitmap bitmap) {

        // Empty or null text shows a toast and leaves the scan screen open.
        if (TextUtils.isEmpty(capture)) {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
            return;
        }
        //发送消息返回到启动界面
        ChangeAnswerEvent event = new ChangeAnswerEvent();
        // The caller's "notifyData" extra becomes the answer tag, so the subscriber expecting that
        // tag can pick the scanned text out of the bus.
        event.setAnswer(getIntent().getStringExtra("notifyData"));
        event.setObject(capture);
        RxBus.getInstance().post(event);
        finish();
    }
}
