/*
 * Holds one RecyclerView row's label and URL text views, found once when the holder is built so
 * binding code can set their text directly.
 */
package com.calrolix.ffb.kabei.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;

class ClassifyViewHolder2 extends RecyclerView.ViewHolder {

    TextView labelView;
    TextView urlView;

    public ClassifyViewHolder2(View itemView) {
        super(itemView);
        labelView = (TextView) itemView.findViewById(R.id.tv_pop_course_classify_label_item);
        urlView = (TextView) itemView.findViewById(R.id.tv_url);
    }
}
