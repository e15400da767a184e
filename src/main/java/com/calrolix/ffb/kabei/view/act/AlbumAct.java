/*
 * The screen shows the device's pictures in a pull-to-refresh grid loaded by RecordPresenter, with
 * a picker popup that chooses a camera and a video option. initViews builds the two picker lists
 * before setting up the grid. onPictures and onFail move their grid updates onto the UI thread
 * through small task objects. A result with request code 2 replaces the adapter's pictures with
 * the list returned by the opened screen.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.PictureCallback;
import com.calrolix.ffb.kabei.adapter.PictureAdapter;
import com.calrolix.ffb.kabei.presenter.RecordPresenter;
import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;
import com.calrolix.ffb.loopview.alone.view.pickerview.PickerPopupWindow;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.single.picker.OptionsPickerHelper;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class AlbumAct extends BaseAct implements PictureCallback {
    PictureAdapter adapter;
    PullToRefreshGridView gridView;
    TextView emptyTipView;
    RecordPresenter presenter;
    /**
     * Tracks whether more pages may exist.
     */
    boolean hasMore=true;
    /**
     * The latest picture list, copied in by onPictures.
     */
    List<AllPicture.Picture> pictures=new ArrayList<>();
    private void initGridView() {
        emptyTipView=(TextView)findView(R.id.tv_load_empty_picture_tips);
        gridView=(PullToRefreshGridView)findView(R.id.ptrgv_album);
        // Only pull-down refresh is enabled; the end labels set in setupPullLabels stay unused in
        // this mode.
        gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setupPullLabels(gridView);
        adapter=new PictureAdapter(getContext());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
        gridView.setOnRefreshListener(new AlbumRefreshListener(this));
    }




    @Override
    public void onConnectionChanged(int which) {
        showPickerPopup();
    }

    private List<BaseContent> contentTypes;
    private List<BaseContent> videoTypes;
    /**
     * The picker receives the camera list as its first column and the video list as its second.
     * setSelectedItems(0, 1) preselects the first camera entry and the second video entry.
     */
    private void showPickerPopup() {
        PickerPopupWindow pickerPopup = OptionsPickerHelper.createPicker(this, 0, new AlbumPickerCallback(this), contentTypes, videoTypes);

        //设置弹窗显示时屏幕亮度
        setWindowAlpha(0.5f);
        pickerPopup.setSelectedItems(0, 1);
        //设置弹窗显示位置
        pickerPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        //设置弹窗关闭监听
        pickerPopup.setOnDismissListener(new AlbumPopupDismissListener(this));
    }

    @Override
    public void onFail() {
        // On failure, only the refresh spinner is stopped, on the UI thread; the grid keeps its
        // current pictures.
        runOnUiThread(new AlbumStopRefreshTask(this));
    }

    @Override
    public void onPictures(List<AllPicture.Picture> items) {
        // The field is replaced as a whole before the grid update is posted, so listeners that
        // read pictures see the new list.
        pictures.clear();
        pictures.addAll(items);
        runOnUiThread(new AlbumListUpdateTask(this,items));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_album));
        getRightButton().setText(getString(R.string.str_take_pictures));

        contentTypes = new ArrayList<>();
        // Camera ids are "0", "1" and "2" in list order; the video entries instead use their own
        // display string as id.
        BaseContent ce = new BaseContent(getString(R.string.str_default));
        ce.id = "0";
        contentTypes.add(ce);
        ce = new BaseContent(getString(R.string.str_front_camera));
        ce.id = "1";
        contentTypes.add(ce);
        ce = new BaseContent(getString(R.string.str_post_camera));
        ce.id = "2";
        contentTypes.add(ce);

        videoTypes = new ArrayList<>();
        ce = new BaseContent(getString(R.string.str_video_one));
        ce.id = (getString(R.string.str_video_one));
        videoTypes.add(ce);
        ce = new BaseContent(getString(R.string.str_video_two));
        ce.id = (getString(R.string.str_video_two));
        videoTypes.add(ce);
        ce = new BaseContent(getString(R.string.str_video_three));
        ce.id = (getString(R.string.str_video_three));
        videoTypes.add(ce);
        ce = new BaseContent(getString(R.string.str_video_four));
        ce.id = (getString(R.string.str_video_four));
        videoTypes.add(ce);

        initGridView();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void initData() {
        presenter=new RecordPresenter(getContext(),this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_album);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled, and a cancelled return with no data leaves the grid
        // unchanged.
        if (requestCode == 2) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            List<AllPicture.Picture> pictures = (List<AllPicture.Picture>) bundle.getSerializable("pictures");
            adapter.setPictures(pictures);
        }
    }

    private void setupPullLabels(PullToRefreshAdapterViewBase listView) {
        // getLoadingLayoutProxy(true, false) returns the header labels for pull-down, and (false,
        // true) the footer labels.
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.str_pull_down_update));// 正在下拉刷新
        startLabels.setRefreshingLabel(getString(R.string.str_updating));// 刷新中
        startLabels.setReleaseLabel(getString(R.string.str_release_update));// 松开将执行刷新

        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setRefreshingLabel(getString(R.string.str_loading));// 加载中
    }
}
