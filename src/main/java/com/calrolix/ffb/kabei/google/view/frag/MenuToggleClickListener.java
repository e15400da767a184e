/*
 * Click handler for the menu toggle that flips the fragment's menuDirection and shows or hides the
 * menu layout to match.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.view.View;

class MenuToggleClickListener implements View.OnClickListener {
    final GoogleJsIndexFrag frag;

    MenuToggleClickListener(GoogleJsIndexFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        // Flipping the sign alternates between 1 and -1: from 1, the first click gives -1 and
        // hides the menu, and the next gives 1 and shows it again.
        frag.menuDirection *= -1;
        if (frag.menuDirection == 1) {
            frag.showMenuButton.setSelected(true);
            frag.menuLayout.setVisibility(View.VISIBLE);
        } else {
            frag.showMenuButton.setSelected(false);
            frag.menuLayout.setVisibility(View.GONE);
        }
    }
}
