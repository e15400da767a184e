/*
 * Holds a RecyclerView row's title text view, found once by id when the holder is built so that
 * binding can reuse it.
 */
package com.calrolix.ffb.kabei.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;

class ClassifyViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;

    public ClassifyViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_pop_course_classify_item);
    }
}
