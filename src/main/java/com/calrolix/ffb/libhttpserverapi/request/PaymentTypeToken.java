/*
 * Carries the Payment type to Gson when parseOrder decodes an order's Data string.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.google.gson.reflect.TypeToken;

final class PaymentTypeToken extends TypeToken<DataAndPlaceOrder.Payment> {}
