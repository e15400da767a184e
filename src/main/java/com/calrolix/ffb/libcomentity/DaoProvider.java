/*
 * Hands out DAOs for the cached entities through one shared instance. Each getter asks
 * DatabaseHelper for a Dao built from a key-builder class and an entity class, sometimes with a
 * third string. getUserDevices first reads the stored last-login User and passes its user id as
 * that string, so device DAOs differ by user.
 */
package com.calrolix.ffb.libcomentity;

import android.content.Context;
import android.text.TextUtils;

import com.galdeno.db.dao.Dao;
import com.galdeno.orm.helper.DatabaseHelper;

public class DaoProvider {
    /**
     * Set only by the first getInstance call; a context passed to later calls is ignored.
     */
    private Context context;
    private static DaoProvider instance;

    private DaoProvider(Context ctx) {
        this.context = ctx;
    }

    public static DaoProvider getInstance(Context ctx) {
        if (instance == null)
            instance = new DaoProvider(ctx);
        return instance;
    }

    private Dao<User> queryLastLogin(Context context) {
        return DatabaseHelper.getInstance(context).getDao(UserKeyBuilder.class, User.class, "lastLogin");
    }

    public Dao<DeviceInfo> getHistory() {
        return DatabaseHelper.getInstance(context).getDao(AnnotatedKeyBuilder.class, DeviceInfo.class, "history");
    }

    public Dao<AllDevicesRaw.Groups> getGroups() {
        return DatabaseHelper.getInstance(context).getDao(AnnotatedKeyBuilder.class, AllDevicesRaw.Groups.class);
    }

    public Dao<UserTypeConfig.ShowParameterConfig> getParameterConfigs() {
        return DatabaseHelper.getInstance(context).getDao(AnnotatedKeyBuilder.class, UserTypeConfig.ShowParameterConfig.class);
    }

    public Dao<DeviceInfo> getUserDevices() {
        User u = queryLastLogin(context).findOne(new User());
        // Stays empty when no User is found or its id is empty.
        String uid = "";
        if (null!=u) {
            if(!TextUtils.isEmpty(u.getUserId())){
                uid = u.getUserId();
            }
        }
        return DatabaseHelper.getInstance(context).getDao(AnnotatedKeyBuilder.class, DeviceInfo.class, uid);
    }

    public Dao<DeviceInfo> getDevices() {
        return DatabaseHelper.getInstance(context).getDao(AnnotatedKeyBuilder.class, DeviceInfo.class);
    }
}
