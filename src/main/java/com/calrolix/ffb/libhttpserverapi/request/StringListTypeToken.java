/*
 * Gson type token capturing Collection<List<String>>, used to parse nested string arrays.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

final class StringListTypeToken extends TypeToken<Collection<List<String>>> {

}
