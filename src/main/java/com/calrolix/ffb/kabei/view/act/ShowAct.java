/*
 * Full-screen photo viewer that pages through a list of pictures in a pinch-zoom pager, starting
 * at the picture the caller passed. onCreate reads all its data from the launching intent. The
 * delete and close buttons get listeners that hold this activity, and a RecordPresenter reports
 * back through PictureCallback. onRefresh runs ShowDeleteTask on the UI thread and returns the
 * current list to the caller with result code 2.
 */
package com.calrolix.ffb.kabei.view.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.PictureCallback;
import com.calrolix.ffb.kabei.presenter.RecordPresenter;
import com.calrolix.ffb.kabei.view.view.PinchImageView;
import com.calrolix.ffb.kabei.view.view.PinchImageViewPager;
import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShowAct extends Activity
        implements PictureCallback {

    RelativeLayout photoLayout;
    PinchImageViewPager pinchPager;
    LinkedList<PinchImageView> pinchViews;
    DisplayImageOptions imageOptions;// 普通显示图片参数配置对象
    DisplayImageOptions cachedImageOptions;// 特殊显示图片参数配置对象
    private boolean isNet = false;
    private AllPicture.Picture picture = new AllPicture.Picture();
    List<AllPicture.Picture> pictures = new ArrayList<>();

    RecordPresenter showPresenter;

    /**
     * Created when the field is initialised, so the adapter exists before onCreate sets it on the
     * pager.
     */
    PagerAdapter pagerAdapter = new PhotoPagerAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.act_show_image);

        // 获取Intent中的数据
        isNet = getIntent().getExtras().getBoolean("isNet");
        // The intent must carry extras and a "pictures" list. If getExtras() or pictures is null,
        // onCreate throws.
        picture = (AllPicture.Picture) getIntent().getSerializableExtra("picture");
        pictures = (List<AllPicture.Picture>) getIntent().getExtras().getSerializable("pictures");

        pinchViews = new LinkedList<PinchImageView>();
        // Two option sets are built. This one clears the view before loading and caches in memory;
        // the one below uses library defaults.
        cachedImageOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .build();// 创建配置过得DisplayImageOption对象
        // 使用DisplayImageOptions.Builder()创建DisplayImageOptions
        imageOptions = new DisplayImageOptions.Builder().build();
        pinchPager = (PinchImageViewPager) findViewById(R.id.pager);
        photoLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        photoLayout.setBackgroundColor(Color.parseColor("#70000000"));
        pinchPager.setAdapter(pagerAdapter);
        // Opens the pager at the first index whose id equals the passed picture's id. For ids a,
        // b, c and picture b, that is page 1. With no match, the pager stays on its first page. A
        // null id in the list throws at equals.
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).getId().equals(picture.getId())) {
                pinchPager.setCurrentItem(i);
                break;
            }
        }

        showPresenter = new RecordPresenter(this,this);

        Button delBt = (Button) findViewById(R.id.photo_bt_del);
        delBt.setOnClickListener(new PictureDeleteListener(this));
        Button enterBt = (Button) findViewById(R.id.photo_bt_enter);
        enterBt.setOnClickListener(new ShowCloseClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public ImageLoader initImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is a singleton. It is initialised with the default configuration only if not
        // yet initialised, so an existing configuration is kept.
        if (!imageLoader.isInited())
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        return imageLoader;
    }

    @Override
    public void onRefresh() {
        // Hands the deletion runnable to the UI thread, then puts the current pictures list back
        // into the launching intent and returns it with result code 2.
        runOnUiThread(new ShowDeleteTask(this));
        Intent intent = getIntent();
        intent.putExtra("pictures",(Serializable)pictures);
        setResult(2,intent);
    }

    @Override
    public void onPictures(List<AllPicture.Picture> pictureModels) {

    }

    @Override
    public void onFail() {

    }
}
