/*
 * Shows diagnosis progress as an expandable list: each group is a title entry, and its children
 * are the fault codes stored under that title's sysId in string form. setData replaces both
 * collections and the index of the group under test, and setTestingGroup moves only that index.
 * getGroupView compares each position with the index to show finished results, a testing label or
 * a waiting label. Child lookups dereference the map entry directly, so every title needs an
 * entry.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllDetectionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 故障诊断
 */
public class DetectionAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * Keys are the "" + getSysId() text of each title, the same form getChildView and
     * getChildrenCount build, so callers must key their map that way.
     */
    Map<String, List<AllDetectionInfo.Obdcode>> childrenByGroup = new HashMap<>();
    private List<AllDetectionInfo.ObdTitle> groupTitles = new ArrayList<>();
    /**
     * Positions below this index count as tested, this one as in progress and higher ones as
     * waiting; with 2, groups 0 and 1 show results, group 2 shows the testing label and group 3
     * onward wait.
     */
    private int testingGroup;   // 测试中的组
    private Context context;

    public DetectionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Also resets the testing index to 0, so after a clear the first group is the one shown as
     * under test.
     */
    public void clear() {
        childrenByGroup.clear();
        groupTitles.clear();
        testingGroup = 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A new row inflates the layout and caches its views in a holder stored as the tag; a
        // recycled row reads that holder back.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.child_detection, null);
            holder.classifyText = (TextView) convertView.findViewById(R.id.tv_obs_classfy_child);
            holder.descriptionText = (TextView) convertView.findViewById(R.id.tv_obs_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        List<AllDetectionInfo.Obdcode> children = childrenByGroup.get("" + groupTitles.get(groupPosition).getSysId());
        holder.descriptionText.setText("" + children.get(childPosition).getObddescription());
        holder.classifyText.setText("" + children.get(childPosition).getObdcodestr());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a title has no entry in the map, so every title passed to setData needs a
        // list, even an empty one.
        return childrenByGroup.get("" + groupTitles.get(groupPosition).getSysId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.detection_group, null);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.img_arrow);
            holder.tipImage = (ImageView) convertView.findViewById(R.id.img_obs_tip);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_obs_classfy);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_obs_nums);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_obs);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        AllDetectionInfo.ObdTitle obdTitle = groupTitles.get(groupPosition);
        // Each branch sets the visibility of the holder views itself, because a recycled row may
        // still carry another group's state.
        if (testingGroup == groupPosition) {// 正在测试的组
            holder.statusText.setText(context.getResources().getString(R.string.testing_obs));
            holder.tipImage.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.INVISIBLE);
            holder.arrowImage.setVisibility(View.INVISIBLE);
            convertView.setClickable(true);
        } else if (groupPosition < testingGroup) {// 测试中的组已经测试过
            String count = obdTitle.getObdCount();
            // An empty or "0" count shows the no-fault icon and hides the count; any other text is
            // shown in brackets with the fault icon, so "3" becomes "(3)".
            if (TextUtils.isEmpty(count) || count.equals("0")) { // 无obd
                holder.countText.setVisibility(View.GONE);
                holder.statusText.setText(context.getResources().getString(R.string.no_obd));
                holder.tipImage.setImageResource(R.mipmap.trouble_free);
                holder.tipImage.setVisibility(View.VISIBLE);
                holder.arrowImage.setVisibility(View.INVISIBLE);
                convertView.setClickable(true);
            } else {// 有obd
                holder.arrowImage.setVisibility(View.VISIBLE);
                holder.countText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.obd));
                holder.countText.setText("(" + count + ")");
                holder.tipImage.setVisibility(View.VISIBLE);
                holder.tipImage.setImageResource(R.mipmap.fault);
                // Only rows with faults are left non-clickable; the other states mark the row view
                // clickable, so it takes the touch itself instead of passing it to the list's
                // group click.
                convertView.setClickable(false);
            }
        } else {// 没测试
            holder.arrowImage.setVisibility(View.INVISIBLE);
            holder.tipImage.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
            holder.statusText.setText(context.getResources().getString(R.string.watting_test));
            convertView.setClickable(true);
        }
        // The arrow drawable follows the expansion state even while the arrow is hidden.
        if (isExpanded) {
            holder.arrowImage.setImageResource(R.mipmap.im_arrow_down);
        } else {
            holder.arrowImage.setImageResource(R.mipmap.im_arrow_right);
        }
        holder.titleText.setText("" + obdTitle.getObdTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        if (groupPosition == childPosition) {
            return true;
        }
        return false;
    }

    /**
     * 设置数据
     */
    public void setData(Map<String, List<AllDetectionInfo.Obdcode>> children, List<AllDetectionInfo.ObdTitle> groups, int testingGroup) {
        // Clearing first keeps entries from the previous data set out of the new one; putAll and
        // addAll copy the entries, so later edits to the caller's map or list do not reach the
        // adapter, though the child lists are shared.
        clear();
        this.childrenByGroup.putAll(children);
        this.groupTitles.addAll(groups);
        this.testingGroup = testingGroup;
        notifyDataSetChanged();
    }

    /**
     * 设置正在测试的组
     */
    public void setTestingGroup(int testingGroup) {
        this.testingGroup = testingGroup;
        notifyDataSetChanged();
    }

    class GroupViewHolder {
        ImageView arrowImage;
        TextView titleText;
        TextView statusText;
        TextView countText;
        ImageView tipImage;
    }

    class ChildViewHolder {
        TextView classifyText;
        TextView descriptionText;
    }

}
