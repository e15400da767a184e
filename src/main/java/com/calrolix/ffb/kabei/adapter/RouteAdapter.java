/*
 * Shows one row per driving trip with time range, distance, fuel, top and average speed, score, a
 * driving-style label, a ranking line, and counts of hard acceleration and braking. setRoutes
 * replaces the list and redraws. Each bind attaches fresh listeners. The history area goes through
 * RouteDetailClickListener to the abstract onShareClick that subclasses implement. The share area
 * goes through ShareClickListener, which builds share text from this adapter's context.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class RouteAdapter extends BaseAdapter {
    /**
     * Package-visible so ShareClickListener can read strings from it; that listener casts it to
     * Activity, so it must be one.
     */
    Context context;
    private List<AllTrip.RouteData> routes;
    private LayoutInflater inflater;
    /**
     * Pattern "0" prints a number with no decimals, rounding it, so 87.6 becomes "88".
     */
    private DecimalFormat integerFormat;

    public RouteAdapter(Context context) {
        this.context = context;
        routes = new ArrayList<AllTrip.RouteData>();
        inflater = LayoutInflater.from(context);
        integerFormat=new DecimalFormat("0");
    }

    /**
     * Unlike clear, this also redraws the list.
     */
    public void clearRoutes() {
        if (routes != null) {
            routes.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_route, null);
            holder = new RouteViewHolder();
            holder.topView = (LinearLayout) convertView
                    .findViewById(R.id.top_view);
            holder.historyView = (LinearLayout) convertView
                    .findViewById(R.id.history_view);
            holder.shareView = (RelativeLayout) convertView
                    .findViewById(R.id.share_view);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.tv_route_time_item);
            holder.routeText = (TextView) convertView
                    .findViewById(R.id.tv_route);
            holder.oilText = (TextView) convertView.findViewById(R.id.tv_oil);
            holder.maxSpeedText = (TextView) convertView
                    .findViewById(R.id.tv_max_speed);
            holder.avgSpeedText = (TextView) convertView
                    .findViewById(R.id.avg_speed);
            holder.speedAddText = (TextView) convertView
                    .findViewById(R.id.tv_speed_add);
            holder.speedSubText = (TextView) convertView
                    .findViewById(R.id.tv_speed_sub);
            holder.typeText = (TextView) convertView
                    .findViewById(R.id.tv_type);
            holder.fractionText = (TextView) convertView
                    .findViewById(R.id.tv_fraction);
            holder.winText = (TextView) convertView
                    .findViewById(R.id.tv_win);
            convertView.setTag(holder);
        } else {
            holder = (RouteViewHolder) convertView.getTag();
        }

        // The first row keeps its top line's space but hides it (INVISIBLE), while every other row
        // drops it entirely (GONE), so only row 0 is offset.
        if (position == 0) {
            holder.topView.setVisibility(View.INVISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
        }

        final AllTrip.RouteData data = routes.get(position);
        // Visibility and every text are set on each bind because a recycled row still shows the
        // previous trip.
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(data.getBtime() + "-" + data.getEtime());
        holder.routeText.setText(data.getDistance() +"KM");// 轨迹行驶路程
        holder.oilText.setText(data.getTotalfuelUsed() + "L");// 行驶耗油
        holder.maxSpeedText.setText(data.getMaxspeed() + "Km/h");// 最高速度
        holder.avgSpeedText.setText(data.getSpeed() + "Km/h");// 平均速度

        //判断返回分数是否为空
        if(!TextUtils.isEmpty(data.getFraction())){
            // The fraction must parse as a number or Double.valueOf throws NumberFormatException.
            // For example, "92.4" shows as "92" plus the score unit, and an empty fraction shows
            // 100.
            holder.fractionText.setText(integerFormat.format(Double.valueOf(data.getFraction())) + context.getResources().getString(R.string.home_fen));
        }else{
            holder.fractionText.setText("100" + context.getResources().getString(R.string.home_fen));
        }
        // Codes "0" to "3" map to four driving-style labels, a missing code becomes an empty
        // string, and any other code is shown as is. The result also becomes the style in the
        // share text.
        String type = data.getJsType();
        if(TextUtils.isEmpty(type)) {
            type = "";
        }else if(type.equals("0")){
            type = context.getResources().getString(R.string.stro_jixianfeng);
        }else if(type.equals("1")){
            type = context.getResources().getString(R.string.stro_biaozhunxing);
        }else if(type.equals("2")){
            type = context.getResources().getString(R.string.stro_wenzhongxing);
        }else if(type.equals("3")){
            type = context.getResources().getString(R.string.stro_manyangyang);
        }
        holder.typeText.setText(type);
        // The stro_jibai1 resource is a format string filled with getRandom's value.
        holder.winText.setText(String.format(context.getResources().getString(R.string.stro_jibai1),data.getRandom()));
        holder.speedAddText.setText(data.getEmergencySpeedupTimes() + context.getResources().getString(R.string.st_ci));
        holder.speedSubText.setText(data.getEmergencyBrakeTimes() + context.getResources().getString(R.string.st_ci));

        // Listeners are recreated on every bind so a recycled row never acts on the trip it showed
        // before.
        holder.historyView.setOnClickListener(new RouteDetailClickListener(this,holder,data));
        holder.shareView.setOnClickListener(new ShareClickListener(this,type,data));
        return convertView;
    }

    class RouteViewHolder {
        private LinearLayout topView; // 顶线
        private LinearLayout historyView;
        private RelativeLayout shareView;
        TextView timeText; // 行车时间
        private TextView routeText; // 行驶路线
        private TextView oilText; // 耗油
        private TextView maxSpeedText; // 最高速度
        private TextView avgSpeedText; // 平均速度
        private TextView speedAddText; // 急加速
        private TextView speedSubText; // 急刹车
        private TextView typeText; // 驾驶类型
        private TextView fractionText; // 分数
        private TextView winText;//击败..%的用户
    }


    /**
     * Does not redraw; setRoutes calls it right before refilling and notifying.
     */
    public void clear(){
        this.routes.clear();
    }

    /**
     * Narrows the return type to RouteData so callers need no cast.
     */
    @Override
    public AllTrip.RouteData getItem(int position) {
        return routes.get(position);
    }

    public void setRoutes(List<AllTrip.RouteData> datas) {
        clear();
        routes.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Called with the row's displayed time range and its trip when the history area is tapped;
     * subclasses decide what follows.
     */
    public abstract void onShareClick(String forTiTle, AllTrip.RouteData data);
}
