/*
 * Binds a list of chat records, voice clips and text messages, to two row layouts: received
 * records use the left layout and the user's own use the right. Each bind ensures the clip exists
 * under the app's external "rec" folder, downloading it if missing or filling in its duration from
 * the file if that is blank. A single shared MediaPlayer plays one clip at a time; playingRecord,
 * playingView and voiceAnimation describe that clip, so a tap on the same clip stops it and a tap
 * on another switches to it. In multi-select mode, records gathered in pendingRecords are deleted
 * by uploadPendingRecords, locally or through the server.
 */
package com.calrolix.ffb.cmd.chat2;

import android.content.Context;
import android.graphics.Color;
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
import com.calrolix.ffb.cmd.chat.popup.ChatPopupMenu;
import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpserverapi.request.VoiceApi;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;
import com.calrolix.timepicker.common.DateFormatter;
import com.galdeno.orm.helper.DatabaseHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class VoiceMessageAdapter2 extends BaseAdapter {
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private AnimationDrawable voiceAnimation;
    private List<AllMultimediaRecord.MultimediaRecord> records;
    private LayoutInflater inflater;
    /**
     * Only set when the constructor finds a logged-in user with a non-empty user name; the
     * duration update and deletion paths call it directly.
     */
    MultimediaRecordFilter recordStore;//录音数据
    boolean multiSelect = false;//是否多选状态
    private List<String> menuItems = new ArrayList<String>();
    /**
     * Keyed by record id: uploadPendingRecords passes its keys as the "Id" column value and as
     * server ids.
     */
    TreeMap<String, AllMultimediaRecord.MultimediaRecord> pendingRecords =
            new TreeMap<String, AllMultimediaRecord.MultimediaRecord>();
    /**
     * Set only after playback has actually started, together with playingView and voiceAnimation,
     * which resetPlayingState relies on.
     */
    AllMultimediaRecord.MultimediaRecord playingRecord;//正在播放的录音
    View playingView;

    @Override
    public int getViewTypeCount() {
        // Must match the two values returned by getItemViewType, so a recycled row never gets a
        // left layout for a right record or the reverse.
        return 2;
    }

    // 当前context
    Context context;


    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        AllMultimediaRecord.MultimediaRecord rec = records.get(position);
        boolean left = !rec.isUser();//收到消息
        return left ? 0 : 1;
    }


    /**
     * Delete and multi-select menu entries are added only when a user is found, so without one the
     * long-press menu has no items.
     */
    public VoiceMessageAdapter2(Context context) {
        this.context = context;
        records = new ArrayList<AllMultimediaRecord.MultimediaRecord>();
        inflater = LayoutInflater.from(context);
        UserInfo userInfo = UserSessionManager.getInstance(context).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())) {
            String id = userInfo.getId();
            DatabaseHelper helper = DatabaseHelper.getInstance(context);
            // The per-user database name joins the user id and id strings directly, with no
            // separator.
            String dataBaseName = userInfo.getUserId() + id;
            recordStore = helper.getDao(MultimediaRecordFilter.class, AllMultimediaRecord.MultimediaRecord.class, dataBaseName);//载入数据
            menuItems.add(context.getString(R.string.common_delete));//"删除"
            menuItems.add(context.getString(R.string.com_multi_selection));//"多选"
        }

    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        AllMultimediaRecord.MultimediaRecord rec = records.get(position);
        boolean left = rec.isUser() ? false : true;//收到消息

        // A recycled convertView is safe to reuse because getItemViewType keeps left and right
        // rows apart.
        if (convertView == null) {
            if (left) {
                convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
            } else {
                convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
            }
            viewHolder = new ViewHolder();
            viewHolder.chooseBox = (CheckBox) convertView.findViewById(R.id.cb_choose_voice);//多选框
            viewHolder.sendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);//时间
            viewHolder.username = (TextView) convertView.findViewById(R.id.tv_username);//名称
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);//内容
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.isLeft = left;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Ties the record to its bubble view before anything else, so code holding the record can
        // reach the view currently showing it.
        rec.setObject(viewHolder.content);  /**将实体中录音播放的动画对象与之关联*/
        // Runs on every bind, so scrolling a row into view is what triggers the download or
        // duration lookup for its clip.
        downloadVoice(rec);//下载录音播放


        viewHolder.sendTime.setText(DateFormatter.getInstance().format(rec.getAddtime(), "yyyy-MM-dd HH:mm:ss"));//显示时间
        int background = R.drawable.chatfrom_bg3;
        // Info type "0" marks a voice record: the bubble shows its duration shrunk to 70% and
        // takes the playing background while isPlaying is set.
        if (rec.getInfoType().equals("0")) {
            viewHolder.content.setText(rec.getTimeLen());//显示音频时长
            viewHolder.content.setTextColor(Color.WHITE);
            viewHolder.content.setScaleX(0.7f);
            viewHolder.content.setScaleY(0.7f);
            if (rec.isPlaying())//设置正在录音背景
                background = left ? R.drawable.playing_rec_voice_from : R.drawable.playing_rec_voice_to;
            else
                background = left ? R.drawable.chatfrom_bg3 : R.drawable.chatto_bg3;
        } else {

            viewHolder.content.setText(rec.getContent());
            viewHolder.content.setTextColor(Color.BLACK);
            viewHolder.content.setScaleX(1f);
            viewHolder.content.setScaleY(1f);
            background = left ? R.drawable.chatto_bg : R.drawable.chatto_bg;

            // For sent text, content is first tried as a string resource name; getIdentifier
            // returns 0 when no such resource exists, and then the raw text is kept.
            if (!left) {
                try {
                    int id = context.getResources().getIdentifier(rec.getContent(), "string", context.getPackageName());//根据字符串ID取字符串
                    if (id == 0)
                        viewHolder.content.setText(rec.getContent());
                    else
                        viewHolder.content.setText(context.getString(id));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        viewHolder.content.setBackgroundResource(background);//设置背景

        viewHolder.chooseBox.setChecked(rec.isChoose());//设置多选的状态
        // Outside multi-select the record's chosen flag is cleared as well, so leaving the mode
        // drops earlier choices.
        if (multiSelect) {//进入多选
            viewHolder.chooseBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.chooseBox.setChecked(false);
            rec.setChoose(viewHolder.chooseBox.isChecked());
            viewHolder.chooseBox.setVisibility(View.GONE);
        }
        //点击播放音频事件
        viewHolder.content.setTag(rec);//传递录音信息
        viewHolder.content.setOnClickListener(new ItemClickHandler(this,  viewHolder,rec, left));

        //长按显示多选事件
        viewHolder.content.setOnLongClickListener(new ItemLongClickHandler(this, viewHolder,rec, position));

        return convertView;
    }

    /**
     * Precondition: a clip has been started by playVoice, or voiceAnimation and playingRecord are
     * null; the background restored depends on whether the record was sent or received.
     */
    final void resetPlayingState() {
        voiceAnimation.stop();
        playingRecord.setPlaying(false);
        if (!playingRecord.isUser())
            playingView.setBackgroundResource(R.drawable.chatfrom_bg3);//返回原本的录音样式
        else
            playingView.setBackgroundResource(R.drawable.chatto_bg3);
    }

    /**
     * 根据正在播放的录音更新所有数据的播放状态
     */
    public void updatePlayingStates() {

        // Only the record whose id matches playingRecord is marked playing; with no playing record
        // every flag is cleared.
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {

                AllMultimediaRecord.MultimediaRecord rec = records.get(i);
                if ((playingRecord != null) && playingRecord.getId().equals(rec.getId()))//如果是正在播放的录音
                    records.get(i).setPlaying(true);
                else
                    records.get(i).setPlaying(false);
            }
        }
    }

    /**
     * 释放资源
     */
    public void releasePlayer() {
        // Stop and release both run only while playback is active.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


    static class ViewHolder {
        public CheckBox chooseBox;
        public TextView sendTime;
        public TextView username;
        public TextView content;
        public TextView time;
        public boolean isLeft = true;
    }

    /**
     * 设置是否为多选状态
     *
     * @param ms
     */
    public void setMultiSelect(boolean ms) {
        multiSelect = ms;
        // Entering or leaving multi-select discards any records gathered for deletion.
        pendingRecords.clear();
        notifyDataSetChanged();
    }


    /**
     * 替换数据集合
     *
     * @param rs
     */
    public void setRecords(List<AllMultimediaRecord.MultimediaRecord> rs) {
        records.clear();
        records.addAll(rs);
        // Ordering comes from the record type's own compareTo.
        Collections.sort(records);
        notifyDataSetChanged();
    }

    /**
     * 显示长按菜单
     *
     * @param view
     */
    void showPopupMenu(View view, int position) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        ChatPopupMenu pop = new ChatPopupMenu(view.getContext());
        // The menu is anchored at the horizontal centre and top edge of the view on screen; a view
        // at x=100 with width 200 gives x=200.
        pop.show(view, position, location[0] + view.getWidth() / 2, location[1], menuItems, new MultiSelectCallback(this));//显示位置
    }


    /**
     * 下载录音文件
     */
    public void downloadVoice(final AllMultimediaRecord.MultimediaRecord rec) {
        String filename = rec.getContent();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(rec.getAddtime());
        // Subtracting the zone and daylight offsets moves the time to UTC: at UTC+8 with no DST, a
        // local 20:00:00 is formatted as 12:00:00, and this string is the Addtime sent with the
        // download.
        int zoneOffset = date.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = date.get(java.util.Calendar.DST_OFFSET);
        date.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        System.out.println("UTC:" + new Date(date.getTimeInMillis()));
        String datetime = f.format(new Date(date.getTimeInMillis()));
        if (TextUtils.isEmpty(filename))
            return;
        // Canonical-path check: names that resolve outside the "rec" folder, such as ones
        // containing "..", are rejected before any file access or request.
        if (!isInRecFolder(filename))
            return;
        try {
            String filePath = getVoicePath(context.getApplicationContext(), "/rec/" + filename);//文件路径
            File file = new File(filePath);

            // An existing file skips the download; its duration is read only when the record has
            // none yet.
            if (file.exists()) {
                if (TextUtils.isEmpty(rec.getTimeLen()))
                    updateVoiceDuration(rec, filePath);//更新录音时长
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //需要下载
        String Addtime = "";
        try {
            Addtime = URLEncoder.encode(datetime, "utf-8");//录音设置时间
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An encoding failure leaves Addtime empty, and no request is made.
        if (TextUtils.isEmpty(Addtime))
            return;
        // Only the time is URL-encoded; the file name is appended as it is.
        String url = "/GetDateServices.asmx/GetDate?method=DownVoice&FileName=" + filename + "&Addtime=" + Addtime;//下载录音文件的链接

        String saveDir = null;
        try {
            saveDir = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "/rec/";//录音文件的存放路径
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The download is saved under the same file name in the "rec" folder, where the next bind
        // or play will find it.
        DownloadCallback downloadCallback = new DownloadCallback(this, rec);
        //文件名，存储路径，优先级
        HttpRequestManager.getInstance().download(context.getApplicationContext(), url, false, saveDir, filename, Priorities.NORMAL, null, true, false, downloadCallback);
    }

    void playVoice(AllMultimediaRecord.MultimediaRecord rec, View openBt) {

        String filename = rec.getContent();
        // The same name checks as downloadVoice apply before playback.
        if (TextUtils.isEmpty(filename) || !isInRecFolder(filename))
            return;
        String filePath = "";
        try {

            filePath = getVoicePath(context.getApplicationContext(), "/rec/" + filename);//本地路径
            File file = new File(filePath);

            // A missing file starts a download and ends the tap; the user must tap again once it
            // has arrived.
            if (!file.exists()) {
                downloadVoice(rec);//重新下载
                return;
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // A tap while playing always stops the current clip first; if it is the same record
            // the method ends there, so a second tap works as stop.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                resetPlayingState();//返回原本状态
                if ((playingRecord != null) && playingRecord.getId().equals(rec.getId()))
                    return;
            }

            // reset must come before setDataSource because the player may still hold the previous
            // clip; prepare is synchronous and blocks until the file is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            rec.setPlaying(true);//正在播放的录音
            // The view's background must be an AnimationDrawable here, or the cast throws and the
            // exception is caught below, after playback has already begun.
            startVoiceAnimation(openBt);//设置动画开始
            mediaPlayer.setOnCompletionListener(new VoicePlaybackCompleteListener(this));

            // Recorded after start succeeds, so a failed play leaves the previous playing record
            // in place.
            playingRecord = rec;      //播放的录音
            playingView = openBt;    //播放的录音View


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 录音播放动画
     *
     * @param voicePlayBtn
     */
    private void startVoiceAnimation(View voicePlayBtn) {
        // Stopping before starting restarts the animation from its first frame even when it was
        // already running.
        voiceAnimation = (AnimationDrawable) voicePlayBtn.getBackground();
        voiceAnimation.stop();
        voiceAnimation.start();
    }


    /**
     * 添加一段数据
     *
     * @param rs
     */
    public void addRecords(List<AllMultimediaRecord.MultimediaRecord> rs) {
        records.addAll(rs);
        Collections.sort(records);

        notifyDataSetChanged();

    }

    /**
     * 添加一条数据
     *
     * @param rs
     */
    public void addRecord(AllMultimediaRecord.MultimediaRecord rs) {
        // Appended without sorting, unlike setRecords and addRecords, so it stays at the end until
        // the next sort.
        records.add(rs);
        notifyDataSetChanged();
    }

    /**
     * 获取音频时长
     *
     * @param rec      录音实体
     * @param filePath 文件路径
     */
    void updateVoiceDuration(AllMultimediaRecord.MultimediaRecord rec, String filePath) {/*Media API获取声音文件的播放时长*/
        // The clone keeps the old values so recordStore.update can find the stored row while the
        // new duration is written.
        AllMultimediaRecord.MultimediaRecord newRec = (AllMultimediaRecord.MultimediaRecord) rec.clone();
        if (newRec != null) {
            /**
             * 多媒体数据的检索类的对象
             */
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(filePath);//获取声音文件的播放时长
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(durationStr)) {
                // The duration comes back in milliseconds and is rounded up to whole seconds: 2300
                // becomes "3", stored as "3''".
                String voiceTimeLen = "" + (int) Math.ceil(Double.parseDouble(durationStr) / 1000d);
                newRec.setTimeLen(voiceTimeLen + "''");
                recordStore.update(newRec, rec);//更新录音数据
                rec.setTimeLen(voiceTimeLen + "''");
                // The view update is posted to the main looper because this method can be reached
                // from a download callback as well as from getView.
                new Handler(Looper.getMainLooper()).post(new SelectionDurationUpdater(this, rec, voiceTimeLen));
            }
        }
    }


    public String getVoicePath(Context context, String filename) {/*用户拍摄的资源文件保存在SD卡上，软件卸载时能够自动删除这些资源。*/
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + filename;
    }

    private boolean isInRecFolder(String filename) {
        try {
            File base = new File(context.getExternalFilesDir(null), "rec").getCanonicalFile();
            File file = new File(base, filename).getCanonicalFile();
            // The trailing separator stops a sibling such as "recX" from passing, and makes a name
            // that resolves to the "rec" folder itself fail.
            return file.getPath().startsWith(base.getPath() + File.separator);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 删除选中的录音，需要时通知服务器删除
     */
    public void uploadPendingRecords() {
        UserInfo userInfo = UserSessionManager.getInstance(context).getUserInfo();
        if (userInfo == null)
            return;
        if (pendingRecords.isEmpty())
            return;
        TreeSet<String> idList = new TreeSet<String>();//保存的是要在服务器删除的录音ID
        String Ids = "";
        if (pendingRecords.size() > 0) {
            Set<String> keys = pendingRecords.keySet();
            for (String key : keys) {
                // Received records, and own records whose id is longer than 18 characters, are
                // queued for server deletion; own records with shorter ids are deleted only from
                // the local store.
                if (!pendingRecords.get(key).isUser())
                    idList.add(key);
                else if (key.length() > 18)
                    idList.add(key);
                else
                    recordStore.deleteByColumn("Id", key);//删除数据
            }
            // Reloads newest-first with limit "0,N", where N is the row count before reloading, so
            // the list keeps at most its previous size.
            List<AllMultimediaRecord.MultimediaRecord> newRecords = recordStore.queryWhere(new AllMultimediaRecord.MultimediaRecord(), null, null, null, "Addtime desc", "0," + getCount());

            setRecords(newRecords);
            notifyDataSetChanged();


            // When only local deletions were needed, the pending set is emptied here and no
            // request is sent.
            if (idList.isEmpty()) {
                pendingRecords.clear();//全部移除
                return;
            }
            Ids = Arrays.toString(idList.toArray(new String[idList.size()]));
            // Arrays.toString gives "[a, b]"; dropping the brackets and spaces leaves the comma
            // list "a,b", sorted and without duplicates since it comes from a TreeSet.
            Ids = Ids.subSequence(1, Ids.length() - 1).toString().trim().replace(" ", "");
        }

        // The server ids are passed on to the callback, and pendingRecords is left as it is on
        // this path.
        VoiceApi.deleteVoice(context, true, Ids, userInfo.getUserName(), new DeleteCallback(this, idList));
    }

}
