/*
 * Loads and deletes circular fences for the device stored locally. Loading uses FenceListRequest
 * with a DefenceCallback, and deleting uses FenceDeleteRequest with a DefenceRemoveCallback; both
 * report back to defenceView.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.CountCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;
import com.calrolix.ffb.libhttpserverapi.request.FenceDeleteRequest;
import com.calrolix.ffb.libhttpserverapi.request.FenceListRequest;

public class DefencePresenter extends BasePresenter {
    final Context context;
    final CountCallback defenceView;

    public DefencePresenter(Context context, CountCallback defenceView) {
        this.context = context;
        this.defenceView = defenceView;
    }

    public void loadDefences(boolean overlay) {
        DaoProvider p = DaoProvider.getInstance(context);
        // findOne is given an empty DeviceInfo as its query. If nothing is found, or the device
        // has no SIM id, no request is made and the view gets no callback.
        DeviceInfo info = p.getUserDevices().findOne(new DeviceInfo());
        if (info != null && !TextUtils.isEmpty(info.getSim_id())) {
            String maptype = MapConfig.mapType;
            FenceListRequest.getCircularFenceList(context, overlay, info.getSim_id(), maptype, new DefenceCallback(this));
        }
    }

    public void removeDefence(AllDefence.Defence def, int defenceIndex) {
        // The request itself uses the fence's mac id and id. The list position only travels along
        // in DefenceRemoveCallback, so onCount can receive it once the server confirms the
        // deletion.
        FenceDeleteRequest.deleteCircularFence(context, true, def.getMacId(), def.getId(), new DefenceRemoveCallback(this, defenceIndex));
    }
}
