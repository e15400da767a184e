package com.calrolix.ffb.libhttpserverapi.request;

import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.google.gson.reflect.TypeToken;

/**
 * A Gson type token that captures DataAndPlaceOrder. Subclassing keeps the generic type available
 * at runtime.
 */
final class DataAndPlaceOrderTypeToken extends TypeToken<DataAndPlaceOrder> {
}
