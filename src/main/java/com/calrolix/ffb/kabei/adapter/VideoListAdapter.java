/*
 * Lists short videos. Each row holds a player, a title showing the video's macid, and a text
 * showing an address looked up from the video's coordinates. That address is keyed by lat and lon
 * joined with an underscore. A cached address is shown at once; otherwise the row is blanked, and
 * a VideoLocationCallback fills the row and the cache when the lookup replies, provided the row
 * still shows the same coordinates.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频列表适配器
 *
 * 把网络获取的一些临时数据缓存在内存里可以提高性能
 */
public class VideoListAdapter extends BaseAdapter {

    private Context context;

    private List<AllVideo.Video> videos;

    private LayoutInflater inflater;
    /**
     * Maps a lat_lon key to its address text, bounded by total characters through VideoUrlCache.
     */
    private LruCache<String, String> urlCache;


    public VideoListAdapter(Context context) {
        this.context = context;
        this.videos = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        initCache();
    }

    private void initCache() {
        // 5*1024*1024 = 5,242,880, counted in characters of the stored addresses rather than in
        // entries.
        urlCache = new VideoUrlCache(this,5*1024*1024);
    }

    public String getCachedUrl(String key) {
        return urlCache.get(key);
    }


    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoHolder holder;
        View v;
        if (convertView == null) {
            holder = new VideoHolder();
            v = inflater.inflate(R.layout.act_videos_play, null);
            holder.titleText = (TextView) v.findViewById(R.id.tv_publish_title);
            holder.timeText = (TextView) v.findViewById(R.id.tv_publish_time);
            holder.player = (JZVideoPlayerStandard) v.findViewById(R.id.jz_video);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (VideoHolder) v.getTag();
        }
        AllVideo.Video video = videos.get(position);

        String videoName = video.getVideoName();

        holder.titleText.setText(video.getMacid());
        // The tag marks which coordinates this recycled text view currently belongs to;
        // VideoLocationCallback compares against it before writing.
        holder.timeText.setTag(video.getLat() + "_" + video.getLon());

        String cachedAddress = getCachedUrl(video.getLat() + "_" + video.getLon());

        if (cachedAddress != null) {
            holder.timeText.setText(cachedAddress);
        } else {
            // Blanking first keeps a recycled row from showing the previous video's address while
            // the lookup is pending.
            holder.timeText.setText("");
            PoiRequest.queryPoi(context, false, video.getLat(), video.getLon(), MapConfig.mapType, new VideoLocationCallback(this, holder, video));
        }

        holder.player.ca.setTag(video.getVideoName());
        holder.player.setThumbImageView();
        cn.jzvd.a.a_2.a(context).a(holder.player.ca, holder.player.ca, video.getVideoName());
        holder.player.setUp(videoName, 1, video.getAddtime());
        holder.player.B = position;
        return v;
    }


    public void putCachedUrl(String key, String t) {
        urlCache.put(key, t);
    }


    /**
     * Adds to the end and returns the adapter's own list, not a copy, so changes the caller makes
     * to it change what is shown.
     */
    public List<AllVideo.Video> appendVideos(List<AllVideo.Video> video) {
        videos.addAll(video);
        notifyDataSetChanged();
        return this.videos;
    }

    /**
     * Replaces the contents, notifying once for the clear and once after the refill, and returns
     * the adapter's own list.
     */
    public List<AllVideo.Video> setVideos(List<AllVideo.Video> videos) {
        clearVideos();
        this.videos.addAll(videos);
        notifyDataSetChanged();
        return this.videos;
    }

    public void clearVideos() {
        this.videos.clear();
        notifyDataSetChanged();
    }

    public void removeVideo(int position) {
        videos.remove(position);
        notifyDataSetChanged();
    }

    class VideoHolder {

        TextView titleText;
        TextView timeText;
        JZVideoPlayerStandard player;

    }
}
