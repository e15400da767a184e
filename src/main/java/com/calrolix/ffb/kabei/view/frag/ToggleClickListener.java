/*
 * Toggles the index menu panel. defaultZoom flips sign on each click; a value of 1 selects the
 * button and shows the menu, and any other value hides it.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
  final IndexFrag frag;

  ToggleClickListener(final IndexFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View paramView) {
    frag.defaultZoom *= -1;
    if (frag.defaultZoom == 1) {
      frag.showMenuView.setSelected(true);
      frag.menuView.setVisibility(View.VISIBLE);
    } else {
      frag.showMenuView.setSelected(false);
      frag.menuView.setVisibility(View.GONE);
    }
  }

}
