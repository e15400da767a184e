/*
 * Gson type token for a collection of ViolationPush, used to parse type 19 push messages into a
 * list.
 */
package com.calrolix.ffb.kabei;

import com.example.DXSocketLib.entity.ViolationPush;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class ViolationListToken extends TypeToken<Collection<ViolationPush>> {
    final PushMessageListener owner;

    ViolationListToken(PushMessageListener outer) {
        super();
        this.owner = outer;
    }
}
