/*
 * Applies a newly chosen map source. Pending HTTP requests are cancelled and the map type is
 * saved. The permission helper's target class is cleared when the host is a BaseAct, AppConfig is
 * reset, and the current user is logged in again.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libbasemap.entity.MapSource;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

class MapSourceSelectListener implements MapConfig.OnMapSelectedListener {
    final SettingsItemClickListener outer;

    MapSourceSelectListener(SettingsItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onMapSelected(MapSource source) {
        HttpRequestManager.getInstance().cancelAll();
        MapConfig.saveMapType(outer.fragment.getContext(), source.mapType);
        // The user is read before AppConfig.reset, and that same object is passed to login
        // afterwards.
        User user = LoginRequest.getCurrentUser(outer.fragment.getContext());

        if (outer.fragment.getActivity() instanceof BaseAct) {
            ((BaseAct) outer.fragment.getActivity()).permissionHelper.setTargetClass((Class) null);
        }

        AppConfig.reset();
        AppNavigator.getInstance().login(outer.fragment.getContext(), user);
    }
}
