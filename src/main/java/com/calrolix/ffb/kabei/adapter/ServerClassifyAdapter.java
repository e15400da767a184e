/*
 * Backs a RecyclerView of server region tabs. setClassifies replaces the list, and
 * onBindViewHolder shows each region's area name and selected state and tags the row with its
 * position. A click listener created per row reads that tag to report the position to the
 * registered ServerClassifyListener.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.AListOfServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :服务器列表分类数据适配器
 */
public class ServerClassifyAdapter extends RecyclerView.Adapter<ClassifyViewHolder> {

    //数据 集合
    private List<AListOfServer> classifies;
    private Context context;
    /**
     * Package-visible so ServerClassifyClickListener can read it; while it is null, taps are
     * ignored.
     */
    ServerClassifyListener listener;

    public ServerClassifyAdapter(Context context) {
        this.context = context;
        classifies = new ArrayList<>();
    }

    public Object getClassifies() {
        return classifies;
    }

    public Object getItem(int i) {
        return classifies.get(i);
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    /**
     * 清空数据
     */
    public void clear() {
        classifies.clear();
    }

    @Override
    public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout= LayoutInflater.from(context).inflate(R.layout.server_classify_item,parent,false);
        itemLayout.setOnClickListener(new ServerClassifyClickListener(this));
        return new ClassifyViewHolder(itemLayout);
    }

    public void setClassifies(List<AListOfServer> classifies) {
        this.clear();
        // The caller's elements are copied into the adapter's own list, so later changes to that
        // list don't show until this is called again.
        this.classifies.addAll(classifies);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ClassifyViewHolder holder, int position) {
        // Position is stored on every bind because recycled views move to new positions and the
        // click listener relies on this tag.
        holder.itemView.setTag(position);
        AListOfServer aListOfServer = classifies.get(position);
        holder.titleText.setText(aListOfServer.getArea());
        holder.titleText.setSelected(aListOfServer.isSelected());
    }

    public void setOnItemClickListener(ServerClassifyListener listener) {
        this.listener = listener;
    }

    public interface ServerClassifyListener {
        void onItemClick(int position);
    }

}
