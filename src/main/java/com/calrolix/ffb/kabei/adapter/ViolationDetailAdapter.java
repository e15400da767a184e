/*
 * Shows a list of traffic violation records, one row each for date, area, act, handling state,
 * deducted points and fine. setViolations replaces the data and redraws. getView binds rows
 * through a holder kept in each row's tag, formats points and fine with string resources, and
 * turns the numeric handled code into text through getHandledText.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllViolationDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 违章详情
 */
public class ViolationDetailAdapter extends BaseAdapter {

    private final Context context;

    private List<AllViolationDetail.ViolationDetailData> violations;

    private LayoutInflater inflater;

    public ViolationDetailAdapter(Context context) {
        this.context = context;
        this.violations = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify observers; setViolations does so once after refilling.
     */
    public void clearViolations() {
        violations.clear();
    }

    @Override
    public int getCount() {
        return violations.size();
    }

    @Override
    public Object getItem(int position) {
        return violations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViolationDetailHolder holder;
        View v;
        // A recycled row reuses its holder; a new row is inflated and its views are looked up
        // once.
        if (convertView == null) {
            holder = new ViolationDetailHolder();
            v = inflater.inflate(R.layout.item_violation_detail, null);
            holder.dateText = (TextView) v.findViewById(R.id.tv_violation_date);
            holder.areaText = (TextView) v.findViewById(R.id.tv_area);
            holder.actText = (TextView) v.findViewById(R.id.tv_act);
            holder.handledText = (TextView) v.findViewById(R.id.tv_handled);
            holder.fenText = (TextView) v.findViewById(R.id.tv_fen);
            holder.fineText = (TextView) v.findViewById(R.id.tv_fine);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViolationDetailHolder) v.getTag();
        }
        AllViolationDetail.ViolationDetailData candidate = violations.get(position);
        holder.dateText.setText(candidate.getDate());
        holder.areaText.setText(candidate.getArea());
        holder.actText.setText(candidate.getAct());
        holder.handledText.setText(getHandledText(candidate.getHandled()));
        // Points and money are inserted into the vq_deduct_marks and vq_fine format strings, so
        // each must match that resource's placeholder type.
        holder.fenText.setText(String.format(context.getString(R.string.vq_deduct_marks), candidate.getFen()));
        holder.fineText.setText(String.format(context.getString(R.string.vq_fine), candidate.getMoney()));
        return v;
    }
    /**
     * Every element must be an AllViolationDetail.ViolationDetailData. The unchecked cast does not
     * check this, and a wrong element only fails in getView.
     */
    public void setViolations(List<?> violationList) {
        clearViolations();
        this.violations.addAll((Collection<? extends AllViolationDetail.ViolationDetailData>)violationList);
        notifyDataSetChanged();
    }

    /**
     * 获取违章描述
     *
     * @param type type=1为已处理,type=0为未处理,type=2为未知
     * @return 违章描述
     */
    public String getHandledText(int type) {
        // Starts from the untreated text and overrides it only for 1 and 2, so 0 and any other
        // code, such as 5 or -1, reads as untreated.
        String handled = context.getString(R.string.vq_untreated);
        if (type == 1)
            handled = context.getString(R.string.vq_already_processed);
        else if (type == 2)
            handled = context.getString(R.string.vq_unknown);
        return handled;
    }


    class ViolationDetailHolder {
        TextView dateText;
        TextView areaText;
        TextView actText;
        TextView handledText;
        TextView fenText;
        TextView fineText;
    }
}
