/*
 * Base callback that turns a successful reply into a typed Result for onParsed, taking the type
 * from the subclass's generic argument.
 */
package com.calrolix.ffb.libhttpclient.request;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

/**
 * 对json返回进行统一处理的抽象类
 */
public abstract class JsonResponseHandler<Result> extends RequestCallback {

    public abstract void onParsed(String url, Result result);

    @Override
    public void onSuccess(final String url, String jsonString) {
        // A reply with a closing html or body tag is not parsed; onParsed is skipped and the
        // manager's resume runs instead.
        if (jsonString.contains("</html>")||jsonString.contains("</body>")) {
            HttpRequestManager.getInstance().resume();
        } else {
            Gson gson = new Gson();
            Class<?> resultClass = getResultClass(this);
            // A String result is the body itself, not JSON text to convert.
            onParsed(url, (Result) (resultClass == String.class ? jsonString : gson.fromJson(jsonString, resultClass)));
        }
    }

    /**
     * Works only for a class that directly extends this one with a plain class argument, e.g.
     * JsonResponseHandler<User> gives User.class; anything else fails the casts.
     */
    public static Class<?> getResultClass(Object obj) {
        return (Class<?>) ((ParameterizedType) obj.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
