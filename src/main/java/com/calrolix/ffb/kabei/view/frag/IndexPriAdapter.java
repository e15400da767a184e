/*
 * MainMenuAdapter built for IndexPriFrag; it keeps a fragment reference, and its
 * notifyDataSetChanged override only delegates to the parent.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Context;

import com.calrolix.ffb.kabei.adapter.MainMenuAdapter;

class IndexPriAdapter extends MainMenuAdapter {
  final IndexPriFrag frag;

  IndexPriAdapter(IndexPriFrag indexPriFrag, Context context) {
    super(context);
    frag = indexPriFrag;
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
  }
}
