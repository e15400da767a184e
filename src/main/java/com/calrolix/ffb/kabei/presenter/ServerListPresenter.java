/*
 * Loads the server list and sends the version of the locally cached list with the request. It
 * reads the cached ServerAndVer rows and takes the version of the first row, or an empty string
 * when there are none. It then passes the rows and both DAOs to ServerSyncCallback, which updates
 * the cache and reports through onServers or onError. Subclasses provide the context.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.libcomentity.AnnotatedKeyBuilder;
import com.calrolix.ffb.libhttpserverapi.entity.Server;
import com.calrolix.ffb.libhttpserverapi.entity.ServerInfo;
import com.calrolix.ffb.libhttpserverapi.request.ServerListRequest;
import com.galdeno.orm.base.BaseDao;
import com.galdeno.db.dao.Dao;
import com.galdeno.orm.helper.DatabaseHelper;

import java.util.List;

public abstract class ServerListPresenter extends BasePresenter {

    public ServerListPresenter() {
        super();
    }

    public void loadServers() {
        DatabaseHelper helper = DatabaseHelper.getInstance(this.getContext());
        Dao infoDao = helper.getDao(AnnotatedKeyBuilder.class, ServerInfo.ServerAndVer.class);
        // Reads every cached ServerAndVer row. Only the first row's version is used here, but the
        // whole list goes to the callback.
        List cachedRows = infoDao.queryWhere(new ServerInfo.ServerAndVer(), null, null, null, null, null);
        DatabaseHelper serverHelper = DatabaseHelper.getInstance(this.getContext());
        // DAO for the individual Server table, which the callback refills from the response.
        BaseDao serverDao = serverHelper.getDao(AnnotatedKeyBuilder.class, Server.class);
        String version = "";
        if (cachedRows.size() > 0) {
            version = ((ServerInfo.ServerAndVer) cachedRows.get(0)).getVersion();
        }

        ServerListRequest.getServerList(this.getContext(), version, new ServerSyncCallback(this, cachedRows, infoDao, serverDao));
    }

    abstract Context getContext();

    abstract <T> void onServers(T servers);

    abstract <T> void onError(T message);
}
