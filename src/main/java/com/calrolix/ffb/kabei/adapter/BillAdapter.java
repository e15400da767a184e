/*
 * Shows account bills, one row each with time, description, amount and an income-or-spending icon.
 * Callers feed pages through addBills, which either replaces the list (refresh) or appends to it
 * (load more) and then redraws. getView reuses recycled rows through the BillViewHolder kept in
 * each row's tag.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllBill;
import com.calrolix.timepicker.common.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends BaseAdapter {
    private final Context context;
    private List<AllBill.Bill> bills;
    private LayoutInflater inflater;

    public BillAdapter(Context context) {
        this.context = context;
        bills = new ArrayList<AllBill.Bill>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the list without notifying the view; addBills notifies after refilling.
     */
    public void clearBills() {
        bills.clear();
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row looks up its child views; a recycled convertView already
        // carries its holder as its tag.
        BillViewHolder holder = null;
        if (convertView == null) {
            holder = new BillViewHolder();
            convertView = inflater.inflate(R.layout.item_bill, null);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.purposeIcon = (ImageView) convertView.findViewById(R.id.iv_purpose);
            holder.accountText = (TextView) convertView.findViewById(R.id.tv_account);
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder) convertView.getTag();
        }

        AllBill.Bill bill = bills.get(position);

        // The sign of the amount string picks the style: "-12.50" gets the spending color and
        // subtract icon, while "12.50" or "+12.50" gets the income color and add icon. Both
        // branches set both properties because a recycled row keeps the previous row's style.
        if (bill.getAmount().startsWith("-")) {
            holder.accountText.setTextColor(context.getResources().getColor(R.color.cl_consumption));
            holder.purposeIcon.setImageResource(R.mipmap.im_coin_sub);
        } else {
            holder.accountText.setTextColor(context.getResources().getColor(R.color.cl_income));
            holder.purposeIcon.setImageResource(R.mipmap.im_coin_add);
        }

        holder.timeText.setText(DateFormatter.getInstance().formatDate(bill.getTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.contentText.setText(bill.getContent());
        holder.accountText.setText(bill.getAmount());

        return convertView;
    }

    class BillViewHolder {
        TextView timeText;
        TextView contentText;
        ImageView purposeIcon;
        TextView accountText;
    }

    /**
     * typeRefresh 1 刷新 0 加载更多
     * 将新添加的内容插入到现有的list列表lists
     *
     * @param lists
     */
    public void addBills(List<AllBill.Bill> lists, int typeRefresh) {
        if (typeRefresh == 1) {
            clearBills();
        }
        // Inserting at the current size appends. With typeRefresh 0, a page of 20 after 40
        // existing bills fills positions 40 to 59; with 1 the list was just cleared and index is
        // 0.
        int index = bills.size();
        bills.addAll(index, lists);
        notifyDataSetChanged();
    }

}
