/*
 * Gson type token for a collection of Data, used to read type 1 push messages into a list.
 */
package com.calrolix.ffb.kabei;

import com.example.DXSocketLib.Data;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class DataListToken extends TypeToken<Collection<Data>> {
    final PushMessageListener owner;

    DataListToken(PushMessageListener outer) {
        super();
        this.owner = outer;
    }
}
