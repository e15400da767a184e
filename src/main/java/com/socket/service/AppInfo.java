/*
 * Parses an app identity from a comma-separated string and prints it back in the same layout
 * through toString.
 */
package com.socket.service;

import android.content.Context;

import java.util.Enumeration;
import java.util.Hashtable;

public class AppInfo {
    public String appId = "";

    public String channel = "";

    public Integer versionCode = 0;

    public Hashtable<String, String> extras = new Hashtable<>();

    public Context context;

    public AppInfo() {
    }

    public AppInfo(Context ctx, String data) {
        this();
        try {
            this.context = ctx;
            // Parts map by position: "a,b,3,k,v" gives appId a, channel b, versionCode 3 and
            // extras {k=v}; missing parts keep the empty or zero defaults.
            String[] parts = data.split(",");
            if (parts.length > 0)
                this.appId = parts[0];

            if (parts.length > 1)
                this.channel = parts[1];

            if (parts.length > 2)
                this.versionCode = Integer.valueOf(parts[2]);

            // Only even i stores, pairing parts[i-1] with parts[i] from i=4, so pairs start at
            // index 3 and an unpaired trailing key is dropped.
            for (int i = 3; parts.length > i; i++) {
                if (i % 2 == 0)
                    extras.put(parts[i - 1], parts[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        String str = this.appId + "," + this.channel + "," + this.versionCode;
        // Extras are appended in Hashtable key order, which need not match the parsed order.
        Enumeration enumeration = this.extras.keys();
        if (enumeration != null) {
            while (enumeration.hasMoreElements()) {
                Object object = enumeration.nextElement();
                str = str + "," + object + "," + this.extras.get(object);
            }
        }
        return str;
    }
}
