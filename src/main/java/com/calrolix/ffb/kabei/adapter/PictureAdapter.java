/*
 * Feeds a grid of pictures whose names are image URIs, loading each into its cell through the
 * Universal Image Loader singleton. The constructor configures that loader and the per-image
 * display options once: disk cache naming, a FIFO queue, a weak memory cache, a custom decoder and
 * a downloader built from the context. getView then only asks the loader to display the current
 * picture's URI in the recycled ImageView. Contents change through setPictures (replace) or
 * appendPictures (append), and both redraw.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AuthImageDownloader;
import com.calrolix.ffb.kabei.util.JpegFixDecoder;
import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseAdapter {
    public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public static List<String> paths = new ArrayList<String>();

    private Context context = null;
    private List<AllPicture.Picture> pictures = new ArrayList<AllPicture.Picture>();

    private DisplayImageOptions displayOptions = null;
    private ImageLoader imageLoader = null;
    private LayoutInflater inflater = null;
    /**
     * Redraws the grid when sent a message with what == 1; it is created with the adapter, so it
     * runs on the thread that constructed it.
     */
    Handler refreshHandler = new RefreshHandler(PictureAdapter.this);;
    public PictureAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initImageLoader();
    }

    private void initImageLoader() {
        // The loader is a process-wide singleton, so this configuration applies to the loader as a
        // whole, not only to this adapter's images.
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCache(new WeakMemoryCache()).imageDecoder(new JpegFixDecoder(true)).writeDebugLogs()
                .imageDownloader(new AuthImageDownloader(context))
                .build();

        imageLoader.init(config);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The empty BitmapFactory.Options add no decoding settings. Loading, empty-URI and failure
        // cases each show their own placeholder, and images are cached in memory and on disk with
        // EXIF orientation applied. Images are stretched to the view's exact size, and RGB_565
        // uses 2 bytes per pixel instead of the 4 of ARGB_8888, with no alpha channel.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_stub) //Resource or drawable
                .showImageForEmptyUri(R.mipmap.ic_empty) //Resource or drawable
                .showImageOnFail(R.mipmap.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .decodingOptions(options)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Does not notify; setPictures calls it before refilling and redrawing.
     */
    public void clear() {
        pictures.clear();
    }

    /**
     * 添加图片
     *
     */
    public void appendPictures(List<AllPicture.Picture> pics) {
        this.pictures.addAll(pics);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 缓存类
        PictureViewHolder holder = null;

        if (convertView == null) {
            holder = new PictureViewHolder();
            convertView = inflater.inflate(R.layout.item_album, null, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);
        } else {
            holder = (PictureViewHolder) convertView.getTag();
        }

        AllPicture.Picture picture = pictures.get(position);
        // The loader shows the stub image until this picture's bitmap arrives from memory, disk or
        // network, and shows the error image if loading fails.
        imageLoader.displayImage(picture.getPicName(), holder.imageView, displayOptions);

        return convertView;
    }


    class PictureViewHolder {
        ImageView imageView;
    }

    public void setPictures(List<AllPicture.Picture> alarmMsgs) {
        clear();
        this.pictures.addAll(alarmMsgs);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it bypass notifyDataSetChanged.
     */
    public List<AllPicture.Picture> getPictures() {
        return pictures;
    }

}
