/*
 * Player screen for a single video. initViews reads the "uri" and "title" intent extras, asks for
 * a cover image for that uri through VideoThumbnailCallback, and sets up the JZ player with the
 * uri and title. Back presses and pauses go to the player library first.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;

public class VideosPlayAct extends BaseAct implements View.OnClickListener {
    JZVideoPlayerStandard videoPlayer;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_videos_play);

        // Display metrics are read once here from the default display.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    private int videoWidth = 960;
    private int videoHeight = 540;
    private DisplayMetrics displayMetrics;

    @Override
    public void initViews() {
        setTitleText(getString(R.string.str_video_play));
        videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.jz_video);
        //播放视频
        final String uri = getIntent().getStringExtra("uri");


        // 显示封面
        cn.jzvd.v.a(uri, new VideoThumbnailCallback(this));
        videoPlayer.setUp(uri,
                0,
                getIntent().getStringExtra("title"));
    }

    @Override
    public void onConnectionChanged(int id) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // A back press that the player consumes keeps the activity open; otherwise the normal back
        // handling runs.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.z();
    }
}
