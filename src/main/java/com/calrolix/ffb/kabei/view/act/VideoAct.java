/*
 * Screen that lists recorded videos in a swipeable list with a loading footer, a delete dialog and
 * a three-level picker for camera, video and clip length. initViews fills the picker lists and
 * then sets up the list view, and initData creates the presenter, which reports back through the
 * VideoCallback methods. onConnectionChanged opens the picker. onVideos replaces the stored list
 * and hands the list update to the UI thread. onPageChanged closes any delete dialog and drops the
 * row at pendingPosition from the adapter.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.VideoCallback;
import com.calrolix.ffb.kabei.adapter.VideoListAdapter;
import com.calrolix.ffb.kabei.presenter.DeviceListPresenter;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;
import com.calrolix.ffb.loopview.alone.view.pickerview.PickerPopupWindow;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.single.picker.OptionsPickerHelper;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class VideoAct extends BaseAct implements VideoCallback {
    SwipeMenuListView videoList;

    boolean loadingEnabled = true;
    View footerView;
    TextView footerMoreText;
    ProgressBar footerProgress;

    DeviceListPresenter presenter;
    VideoListAdapter adapter;

    /**
     * The activity's own copy of the last list given to onVideos; the adapter is fed separately.
     */
    List<AllVideo.Video> videos = new ArrayList<>();

    private List<BaseContent> cameraItems;
    private List<BaseContent> durationItems;
    private List<BaseContent> videoItems;


    /**
     * Non-null while a delete dialog exists; showDeleteDialog checks it so that no second dialog
     * is stacked on top.
     */
    CommonDialog deleteDialog;

    /**
     * Row removed from the adapter in onPageChanged; a Java int field, so it starts at 0.
     */
    int pendingPosition;

    /**
     * Converts dp to pixels with the display density and truncates: 10 dp at density 2.0 gives 20,
     * and 5 dp at 1.5 gives 7.5, which becomes 7.
     */
    final int dpToPx(int dp) {
        float px = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return (int) px;
    }

    /**
     * Finds the list, inflates the footer with its text and spinner, then attaches the footer,
     * adapter, swipe menu, scroll listener and refresh listener.
     */
    private void initListView() {
        videoList = (SwipeMenuListView) findViewById(R.id.lv_video_list);
        footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
        footerMoreText = (TextView) footerView.findViewById(R.id.listview_foot_more);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);

        adapter = new VideoListAdapter(this);
        videoList.addFooterView(footerView);
        videoList.setAdapter(adapter);

        initSwipeMenu();


        videoList.setOnScrollListener(new VideoScrollListener(this));

        videoList.setOnRefreshListener(new VideoRefreshListener(this));
    }

    private void showPickerDialog() {
        // The lists go in as camera, video and duration. initViews must have filled them before
        // the picker can be shown.
        PickerPopupWindow pickerPopupWindow = OptionsPickerHelper.createPicker(this, 0, new PickerSelectListener(this), cameraItems, videoItems, durationItems);

        // 设置窗口透明度
        this.setWindowAlpha(0.5f);
        // 设置默认选中的三级项目
        pickerPopupWindow.onOptionChanged(0, 1, 0);
        pickerPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //监听选择框销毁回调
        pickerPopupWindow.setOnDismissListener(new PickerDismissListener(this));
    }

    /**
     * Needs videoList to be found already, which is why initListView calls it after findViewById.
     */
    public void initSwipeMenu() {

        // step 1. create a MenuCreator
        VideoDeleteMenuCreator creator = new VideoDeleteMenuCreator(this);


        videoList.setMenuCreator(creator);

        // set SwipeListener
        videoList.setOnSwipeListener(new SwipeStateListener(this));

        videoList.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_videos);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_video));
        getRightButton().setText(getString(R.string.str_video));

        // Camera choices carry the ids "0", "1" and "2" in display order.
        cameraItems = new ArrayList<>();
        BaseContent baseContent1 = new BaseContent(getString(R.string.str_default));
        baseContent1.id = "0";
        cameraItems.add(baseContent1);
        BaseContent baseContent2 = new BaseContent(getString(R.string.str_front_camera));
        baseContent2.id = "1";
        cameraItems.add(baseContent2);
        BaseContent baseContent3 = new BaseContent(getString(R.string.str_post_camera));
        baseContent3.id = "2";
        cameraItems.add(baseContent3);

        videoItems = new ArrayList<>();
        BaseContent baseContent5 = new BaseContent(getString(R.string.str_video_one));
        // Each video entry uses its localized label as its id, so the id changes with the device
        // language.
        baseContent5.id = getString(R.string.str_video_one);
        videoItems.add(baseContent5);
        BaseContent baseContent6 = new BaseContent(getString(R.string.str_video_two));
        baseContent6.id = getString(R.string.str_video_two);
        videoItems.add(baseContent6);
        BaseContent baseContent7 = new BaseContent(getString(R.string.str_video_three));
        baseContent7.id = getString(R.string.str_video_three);
        videoItems.add(baseContent7);
        BaseContent baseContent8 = new BaseContent(getString(R.string.str_video_four));
        baseContent8.id = getString(R.string.str_video_four);
        videoItems.add(baseContent8);

        durationItems = new ArrayList<>();
        // Durations run from 5 to 10 seconds, and each label is its id plus "s": id "7" shows as
        // "7s".
        BaseContent baseContent9 = new BaseContent("5s");
        baseContent9.id  = "5";
        durationItems.add(baseContent9);
        BaseContent baseContent10 = new BaseContent("6s");
        baseContent10.id  = "6";
        durationItems.add(baseContent10);
        BaseContent baseContent11 = new BaseContent("7s");
        baseContent11.id  = "7";
        durationItems.add(baseContent11);
        BaseContent baseContent12 = new BaseContent("8s");
        baseContent12.id  = "8";
        durationItems.add(baseContent12);
        BaseContent baseContent13 = new BaseContent("9s");
        baseContent13.id  = "9";
        durationItems.add(baseContent13);
        BaseContent baseContent4 = new BaseContent("10s");
        baseContent4.id  = "10";
        durationItems.add(baseContent4);

        initListView();
    }

    @Override
    public void initData() {
        // The presenter gets this activity as its callback, so its results come back to onVideos
        // and the other VideoCallback methods.
        presenter = new DeviceListPresenter(getContext(), this);
    }

    @Override
    public void onConnectionChanged(int id) {
        // Each call builds and shows a new picker popup.
        showPickerDialog();
    }

    @Override
    public void onVideos(List<AllVideo.Video> videos) {
        // The stored list is emptied and refilled in place. VideoListUpdater gets the argument
        // list, and runOnUiThread runs it at once on the UI thread or posts it there from any
        // other thread.
        this.videos.clear();
        this.videos.addAll(videos);

        runOnUiThread(new VideoListUpdater(this, videos));
    }

    @Override
    public void onPageChanged(int position) {
        // The dialog may never have been opened, so it is closed only when present.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        // The adapter row is removed even when no dialog was open.
        adapter.removeVideo(pendingPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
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

    public void setWindowAlpha(float alpha) {
        // The changed attributes take effect only once they are set back on the window; 1.0 is
        // opaque and 0.5 is half transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void showDeleteDialog(Context context, AllVideo.Video video, int pos) {
        // At most one dialog: while the field is non-null, later calls return without showing
        // anything.
        if (deleteDialog != null) {
            return;
        }
        deleteDialog = new CommonDialog(getContext());
        deleteDialog.setTitleText(getString(R.string.str_tip));
        deleteDialog.setMessage(String.format(getString(R.string.str_delete_video)));
        deleteDialog.addButton(getString(R.string.str_ok), new VideoActionListener(this, video, pos));
        deleteDialog.addButton(getString(R.string.str_cancel), new VideoDismissClick(this));
        deleteDialog.show();
        // The dismiss listener is attached after show, so it applies to this dialog instance.
        deleteDialog.setOnDismissListener(new VideoDialogDismissListener(this));
    }
}
