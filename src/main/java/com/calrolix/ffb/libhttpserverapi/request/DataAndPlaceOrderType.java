/*
 * Gson type token for DataAndPlaceOrder, used by OrderApi.parseDataAndPlaceOrder to parse the
 * outer order reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.google.gson.reflect.TypeToken;

final class DataAndPlaceOrderType extends TypeToken<DataAndPlaceOrder>{
    DataAndPlaceOrderType(){
        super();
    }
}
