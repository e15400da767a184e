/*
 * Gson type token for DataAndPlaceOrder.Payment, used to parse the nested Data string.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.google.gson.reflect.TypeToken;

final class PaymentType extends TypeToken<DataAndPlaceOrder.Payment>{
    PaymentType(){
        super();
    }
}
