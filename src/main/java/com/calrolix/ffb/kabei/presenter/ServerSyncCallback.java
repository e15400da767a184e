/*
 * Applies a server-list response to the local cache and reports the list to ServerListPresenter.
 * When the error code is "509", the list is taken from the first cached row and nothing is
 * written. Otherwise a non-empty list replaces both tables: the ServerAndVer row is stored whole,
 * and each Server in each area group is inserted with its group's area copied onto it. An empty
 * list leaves the cache as it is and reports nothing.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AListOfServer;
import com.calrolix.ffb.libhttpserverapi.entity.Server;
import com.calrolix.ffb.libhttpserverapi.entity.ServerInfo;
import com.galdeno.db.dao.Dao;

import java.util.Iterator;
import java.util.List;

class ServerSyncCallback extends NetworkCallback {
    final ServerListPresenter owner;
    final List cachedRows;
    final Dao infoDao;
    final Dao serverDao;

    ServerSyncCallback(ServerListPresenter owner, List cachedRows, Dao infoDao, Dao serverDao) {
        this.owner = owner;
        this.cachedRows = cachedRows;
        this.infoDao = infoDao;
        this.serverDao = serverDao;
    }

    @Override
    public void onSuccess(Object t) {
        ServerInfo serverInfo = (ServerInfo) t;
        List servers;
        if (serverInfo.getErrorCode().equals("509")) {
            // Requires at least one cached row; with none, get(0) throws.
            ServerInfo.ServerAndVer row = (ServerInfo.ServerAndVer) cachedRows.get(0);
            servers = row.getData();
            owner.onServers(servers);
            return;
        }

        ServerInfo.ServerAndVer row = serverInfo.getRows();
        servers = row.getData();
        if (servers.size() > 0) {
            // Both tables are cleared before inserting, so the cache holds only the latest
            // response.
            infoDao.deleteAll();
            serverDao.deleteAll();
            infoDao.insert(row);

            for(Object obj : servers) {
                AListOfServer server = (AListOfServer) obj;
                Server item;
                // The insert sits in the loop's update clause, so each item is inserted after
                // setArea runs on it.
                for (Iterator iterator = server.getServers().iterator(); iterator.hasNext(); serverDao.insert(item)) {
                    item = (Server) iterator.next();
                    item.setArea(server.getArea());
                }
            }

            this.owner.onServers(servers);
            // Also forwards the list to the base NetworkCallback's onResponse. The override below
            // only passes it through.
            this.onResponse(servers);
        }
    }

    @Override
    public void onResponse(Object servers) {
        super.onResponse(servers);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorCode, String message) {

        owner.onError(message);
    }
}
