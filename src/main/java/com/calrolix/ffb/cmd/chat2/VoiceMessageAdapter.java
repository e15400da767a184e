/*
 * ListView adapter for a chat made of voice and text messages. getView binds each record to a left
 * or right bubble and calls downloadVoice, which fetches a missing audio file from the server or
 * reads a missing length from the local file. It also wires a VoiceItemClickListener for selection
 * or playback. Playback uses one MediaPlayer, and the current record and view are kept in
 * playingRecord and playingView until completion or the next tap resets them. The dao that stores
 * lengths exists only when the session holds a user with a non-empty id.
 */
package com.calrolix.ffb.cmd.chat2;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.cmd.db.dao.MultimediaRecordFilter;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;
import com.calrolix.timepicker.common.DateFormatter;
import com.galdeno.orm.helper.DatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class VoiceMessageAdapter extends BaseAdapter {
    private AnimationDrawable animation;
    private Context context;
    private MultimediaRecordFilter dao;
    private LayoutInflater inflater;
    /**
     * The record now playing, compared by id in playVoice and refreshPlayingState.
     */
    AllMultimediaRecord.MultimediaRecord playingRecord;
    private MediaPlayer player;
    /**
     * The bubble whose background animates during playback; resetPlayingView restores it.
     */
    View playingView;
    private List<AllMultimediaRecord.MultimediaRecord> records;
    private boolean multiSelect = false;
    /**
     * Records chosen in multi-select, keyed by record id and filled by VoiceItemClickListener.
     */
    TreeMap<String, AllMultimediaRecord.MultimediaRecord> selected = new TreeMap();
    private List<String> list = new ArrayList();

    static class ViewHolder {
        public CheckBox checkBox;
        public TextView content;
        /**
         * getView stores fromOther here, so true means the item was not sent by the user.
         */
        public boolean out = true;
        public TextView sendTime;
        public TextView time;
        public TextView userName;

        ViewHolder() {
        }
    }

    public VoiceMessageAdapter(Context context) {
        this.context = context;
        this.player = new MediaPlayer();
        this.records = new ArrayList();
        this.inflater = LayoutInflater.from(context);
        UserInfo userInfo = UserSessionManager.getInstance(context).getUserInfo();
        // Without a user id, the dao stays null and no menu labels are added.
        if (!(userInfo == null || TextUtils.isEmpty(userInfo.getUserId()))) {
            String chatId = userInfo.getChatId();
            // The dao is looked up under the user id concatenated with the chat id.
            this.dao = DatabaseHelper.getInstance(context).getDao(MultimediaRecordFilter.class, AllMultimediaRecord.MultimediaRecord.class, userInfo.getUserId() + chatId);
            this.list.add(context.getString(R.string.common_delete));
            this.list.add(context.getString(R.string.com_multi_selection));
        }
    }

    public int getCount() {
        return this.records.size();
    }

    public Object getItem(int position) {
        return this.records.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Two layouts: left for others and right for the user. getItemViewType returns 1 for user
     * items, so a recycled view always has the layout that matches its record's side.
     */
    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        return this.records.get(position).isUser() ? 1 : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AllMultimediaRecord.MultimediaRecord multimediaRecord = this.records.get(position);
        boolean fromOther = !multimediaRecord.isUser();
        ViewHolder viewHolder;
        if (convertView == null) {
            if (fromOther) {
                convertView = this.inflater.inflate(R.layout.chatting_item_msg_text_left, null);
            } else {
                convertView = this.inflater.inflate(R.layout.chatting_item_msg_text_right, null);
            }
            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_choose_voice);
            viewHolder.sendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.out = fromOther;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Links the record to its text view so DurationUpdater can show the length later.
        multimediaRecord.setObject(viewHolder.content);
        // Runs on every bind: it fetches the file if it is absent, or reads its length if the
        // length is unknown.
        downloadVoice(multimediaRecord);
        viewHolder.sendTime.setText(DateFormatter.getInstance().format(multimediaRecord.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        int background = R.drawable.chatfrom_bg3;
        // Info type "0" is voice. The text shows the length in white (-1 is 0xFFFFFFFF) at 70%
        // scale.
        if (multimediaRecord.getInfoType().equals("0")) {
            viewHolder.content.setText(multimediaRecord.getTimeLen());
            viewHolder.content.setTextColor(-1);
            viewHolder.content.setScaleX(0.7f);
            viewHolder.content.setScaleY(0.7f);
            // Playing bubbles use the playing drawables, which startAnimation later casts to
            // AnimationDrawable.
            if (!multimediaRecord.isPlaying()) {
                background = fromOther ? R.drawable.chatfrom_bg3 : R.drawable.chatto_bg3;
            } else if (fromOther) {
                background = R.drawable.playing_rec_voice_from;
            } else {
                background = R.drawable.playing_rec_voice_to;
            }
        } else {
            viewHolder.content.setText(multimediaRecord.getContent());
            // -16777216 is 0xFF000000, which is opaque black.
            viewHolder.content.setTextColor(-16777216);
            viewHolder.content.setScaleX(1.0f);
            viewHolder.content.setScaleY(1.0f);
            if (fromOther) {
                background = R.drawable.chatto_bg;
            } else {
                background = R.drawable.chatto_bg;
                try {
                    // Own text messages may hold a string resource name. getIdentifier returns 0
                    // when no resource matches, and in that case the raw content is kept.
                    int identifier = this.context.getResources().getIdentifier(multimediaRecord.getContent(), "string", this.context.getPackageName());
                    if (identifier == 0) {
                        viewHolder.content.setText(multimediaRecord.getContent());
                    } else {
                        viewHolder.content.setText(this.context.getString(identifier));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        viewHolder.content.setBackgroundResource(background);
        viewHolder.checkBox.setChecked(multimediaRecord.isChoose());
        // Leaving multi-select clears the choose flag of each record as it is redrawn.
        if (this.multiSelect) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setChecked(false);
            multimediaRecord.setChoose(viewHolder.checkBox.isChecked());
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        viewHolder.content.setTag(multimediaRecord);
        // A new listener is created on each bind, so it always holds this view's current record
        // and holder.
        viewHolder.content.setOnClickListener(new VoiceItemClickListener(this, viewHolder, multimediaRecord, fromOther));
        return convertView;
    }

    /**
     * Marks as playing only the record whose id equals playingRecord's; with no playing record,
     * every flag is cleared. Views are not redrawn here.
     */
    public void refreshPlayingState() {
        if (this.records != null && this.records.size() > 0) {
            for (int i = 0; i < this.records.size(); i++) {
                AllMultimediaRecord.MultimediaRecord multimediaRecord = this.records.get(i);
                if (this.playingRecord == null || !this.playingRecord.getId().equals(multimediaRecord.getId())) {
                    this.records.get(i).setPlaying(false);
                } else {
                    this.records.get(i).setPlaying(true);
                }
            }
        }
    }

    /**
     * Used after a successful playVoice, which sets animation, playingRecord and playingView.
     */
    void resetPlayingView() {
        this.animation.stop();
        this.playingRecord.setPlaying(false);
        if (!this.playingRecord.isUser()) {
            this.playingView.setBackgroundResource(R.drawable.chatfrom_bg3);
        } else {
            this.playingView.setBackgroundResource(R.drawable.chatto_bg3);
        }
    }

    /**
     * Plays the local file for the record; tapping the same record while it plays stops it
     * instead.
     */
    void playVoice(AllMultimediaRecord.MultimediaRecord record, View view) {
        String filePath = "";
        // Names that would resolve outside the rec folder are never played.
        if (!isInsideRecDir(this.context.getApplicationContext().getExternalFilesDir(null), record.getContent())) {
            return;
        }
        try {
            String path = getVoicePath(this.context.getApplicationContext(), "/rec/" + record.getContent());
            if (new File(path).exists()) {
                filePath = path;
            } else {
                // A missing file starts a download and the method returns, so the user taps again
                // once the file is saved.
                downloadVoice(record);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Stopping first resets the old bubble. A tap on the record already playing only stops
            // it, because the id check uses playingRecord before it is replaced below.
            if (this.player.isPlaying()) {
                this.player.stop();
                resetPlayingView();

                if (playingRecord != null && playingRecord.getId().equals(record.getId())) {
                    return;
                }
            }
            // reset returns the player to idle, so setDataSource is allowed after a stop or a
            // completion.
            this.player.reset();
            this.player.setDataSource(filePath);
            this.player.prepare();
            this.player.start();

            record.setPlaying(true);
            startAnimation(view);

            this.player.setOnCompletionListener(new PlayCompletionListener(this));

            this.playingRecord = record;
            this.playingView = view;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Replaces all records and sorts them by the records' own ordering before redrawing.
     */
    public void replaceRecords(List<AllMultimediaRecord.MultimediaRecord> list) {
        this.records.clear();
        this.records.addAll(list);
        Collections.sort(this.records);
        notifyDataSetChanged();
    }

    private void startAnimation(View v) {
        // The background must be the AnimationDrawable set by the click listener. Calling stop
        // before start makes it restart from the first frame.
        this.animation = (AnimationDrawable) v.getBackground();
        this.animation.stop();
        this.animation.start();
    }

    /**
     * Releases the player only if it is playing; a released MediaPlayer cannot be used again.
     */
    public void stopPlayback() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
            this.player.release();
        }
    }

    /**
     * Adds the records and re-sorts the whole list, so appended items need not arrive in order.
     */
    public void appendRecords(List<AllMultimediaRecord.MultimediaRecord> list) {
        this.records.addAll(list);
        Collections.sort(this.records);
        notifyDataSetChanged();
    }

    /**
     * Returns the add time of the last record after sorting, or 0 when the list is empty.
     */
    public long getLastAddtime() {
        if (this.records == null || getCount() <= 0) {
            return 0;
        }
        return this.records.get(getCount() - 1).getAddtime();
    }

    /**
     * Makes sure the record's audio file exists locally. If the file is present, a missing length
     * is filled in. Otherwise, the file is downloaded by name and UTC add time into the rec
     * folder.
     */
    public void downloadVoice(AllMultimediaRecord.MultimediaRecord record) {
        String file = record.getContent();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(record.getAddtime());
        // shift the local add time back to UTC for the server query
        int offset = cal.get(16) + cal.get(15);
        // Field 16 is DST_OFFSET, 15 is ZONE_OFFSET and 14 is MILLISECOND. In a zone eight hours
        // ahead with no daylight time, 10:00 local becomes 02:00.
        cal.add(14, -offset);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        System.out.println("UTC:" + new Date(cal.getTimeInMillis()));
        String d = format.format(new Date(cal.getTimeInMillis()));
        if (!TextUtils.isEmpty(file)) {
            if (!isInsideRecDir(this.context.getApplicationContext().getExternalFilesDir(null), file)) {
                return;
            }
            try {
                String path = getVoicePath(this.context.getApplicationContext(), "/rec/" + file);
                if (new File(path).exists()) {
                    // The length is read only while it is still empty, so a bind does not reread a
                    // file whose length is known.
                    if (TextUtils.isEmpty(record.getTimeLen())) {
                        loadDuration(record, path);
                    }
                    return;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            String time = "";
            try {
                time = URLEncoder.encode(d, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The download needs the encoded time; if encoding failed, nothing is requested.
            if (!TextUtils.isEmpty(time)) {
                String url = ("/GetDateServices.asmx/GetDate?method=DownVoice&FileName=" + file) + "&Addtime=" + time;
                String savaDir = null;
                try {
                    savaDir = this.context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "/rec/";
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The file is saved under the rec folder with its own name, and
                // VoiceDownloadCallback then calls loadDuration.
                HttpRequestManager.getInstance().download(this.context.getApplicationContext(), url, false, savaDir, file, Priorities.NORMAL, null, true, false, new VoiceDownloadCallback(this,record));
            }
        }
    }

    /**
     * Reads the duration in milliseconds and rounds up to whole seconds, so 2300 ms gives 3 and
     * the text "3''". The clone with the new length goes to dao.update along with the original.
     * Then the in-memory record is updated, and DurationUpdater is posted to the main looper
     * because it changes a view.
     */
    void loadDuration(AllMultimediaRecord.MultimediaRecord record, String voicePath) {
        AllMultimediaRecord.MultimediaRecord updated = (AllMultimediaRecord.MultimediaRecord) record.clone();
        if (updated != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(voicePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                double time = Double.parseDouble(duration);
                int j = (int) Math.ceil(time / 1000.0d);
                String tc = "" + j;
                updated.setTimeLen(tc + "''");
                this.dao.update(updated, record);
                record.setTimeLen(tc + "''");
                new Handler(Looper.getMainLooper()).post(new DurationUpdater(this, record, tc));
            }
        }
    }

    /**
     * Joins the app's external files folder, a separator and str; callers pass "/rec/" plus the
     * file name.
     */
    public String getVoicePath(Context context, String str) {
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + str;
    }

    /**
     * True only if name resolves strictly below baseDir/rec after canonical resolution of ".." and
     * links. A null name or an IOException gives false.
     */
    private static boolean isInsideRecDir(File baseDir, String name) {
        if (name == null) {
            return false;
        }
        try {
            File recDir = new File(baseDir, "rec").getCanonicalFile();
            File target = new File(recDir, name).getCanonicalFile();
            return target.getPath().startsWith(recDir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
