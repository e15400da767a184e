/*
 * Backs a RecyclerView of selectable servers, each row showing the server name and a shortened API
 * address. setServers replaces the data, and binding tags each row with its position.
 * ServerLabelClickListener reports taps through the registered ServerLabelListener.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.Server;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :服务器列表标签适配器
 */
public class ServerLabelAdapter extends RecyclerView.Adapter<ClassifyViewHolder2> {

    //数据 集合
    private List<Server> servers;
    private Context context;
    /**
     * Read directly by ServerLabelClickListener; while it is null, taps are dropped.
     */
    ServerLabelListener listener;

    public ServerLabelAdapter(Context context) {
        this.context = context;
        servers = new ArrayList<>();
    }

    public Object getItem(int i) {
        return servers.get(i);
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    /**
     * 清空数据
     */
    public void clear() {
        servers.clear();
    }

    @Override
    public ClassifyViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout= LayoutInflater.from(context).inflate(R.layout.sel_server_classify_label_item,parent,false);
        itemLayout.setOnClickListener(new ServerLabelClickListener(this));
        return new ClassifyViewHolder2(itemLayout);
    }

    public void setServers(List<Server> servers) {
        this.clear();
        this.servers.addAll(servers);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ClassifyViewHolder2 holder, int position) {
        // Re-tagged on every bind because recycled rows move to new positions.
        holder.itemView.setTag(position);
        Server server = servers.get(position);
        holder.labelView.setText(server.getName());
        String api = server.getApi();
        if (api.contains("http://")){
            int index = api.indexOf("http://");
            api = api.substring(index+7,api.length()-1);
        }else if (api.contains("https://")){
            int index = api.indexOf("https://");
            api = api.substring(index+8,api.length()-1);
        }
        holder.urlView.setText(api);
    }

    public void setOnItemClickListener(ServerLabelListener listener) {
        this.listener = listener;
    }

    public interface ServerLabelListener {
        void onItemClick(int position);
    }

}
