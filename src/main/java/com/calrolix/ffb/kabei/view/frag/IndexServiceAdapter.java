/*
 * Grid adapter for the service fragment, built on MainMenuAdapter and keeping a fragment
 * reference. Its notifyDataSetChanged override only delegates to the superclass.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Context;

import com.calrolix.ffb.kabei.adapter.MainMenuAdapter;

class IndexServiceAdapter extends MainMenuAdapter {
    final IndexServiceFrag fragment;

    IndexServiceAdapter(IndexServiceFrag fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
