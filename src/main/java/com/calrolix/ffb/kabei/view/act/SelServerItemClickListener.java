/*
 * Handles taps on the left area list. Tapping the already-selected area only scrolls the right
 * list to the top. Any other area becomes selectedArea, is marked, redraws the left list and fills
 * the right adapter with its servers.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.kabei.adapter.ServerClassifyAdapter;
import com.calrolix.ffb.libhttpserverapi.entity.AListOfServer;

class SelServerItemClickListener implements ServerClassifyAdapter.ServerClassifyListener {

    final SelServerAct act;

    SelServerItemClickListener(SelServerAct act) {
        this.act = act;
    }

    @Override
    public void onItemClick(int position) {
        AListOfServer server = (AListOfServer) act.leftAdapter.getItem(position);
        // Areas are matched by their getArea() text; while selectedArea is null, every tap takes
        // the else branch.
        if (act.selectedArea != null && act.selectedArea.getArea().equals(server.getArea())) {
            act.rightList.scrollToPosition(0);
        } else {
            act.selectedArea = server;
            act.markSelectedArea(position);
            act.leftAdapter.notifyDataSetChanged();

            act.rightAdapter.setServers(server.getServers());
        }
    }
}
