package com.calrolix.ffb.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a JS bridge. The page calls native handlers with
 * WebViewJavascriptBridge.callHandler(name, data, callback), which reaches the "JsBridge"
 * interface with the handler name, the data and a callback id; the app answers by evaluating JS
 * that calls back into the page. Native code calls the page's registered handlers with
 * callHandler(name, data, callback).
 */
public class BridgeWebView extends WebView {

    static final String INTERFACE_NAME = "JsBridge";

    /**
     * Defines window.WebViewJavascriptBridge in the page unless the page brings its own; it is
     * evaluated by BridgeWebViewClient when a page has finished loading.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function toStr(d){return d===undefined||d===null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_cb_'+(++uid);callbacks[id]=cb;}"
            + INTERFACE_NAME + ".callHandler(name,toStr(data),id);},"
            + "_handleMessageFromNative:function(msg){"
            + "if(msg.responseId){var cb=callbacks[msg.responseId];delete callbacks[msg.responseId];if(cb){cb(msg.responseData);}return;}"
            + "var handler=handlers[msg.handlerName];if(!handler){return;}"
            + "handler(msg.data,function(res){if(msg.callbackId){" + INTERFACE_NAME + ".response(msg.callbackId,toStr(res));}});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private final Map<String, BridgeCallback> callbacks = new HashMap<String, BridgeCallback>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;
    /**
     * Messages sent before the bridge script is in the page; null once it is.
     */
    private List<String> startupMessages = new ArrayList<String>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Registered under the same constant the script calls, so renaming it keeps both sides in
        // step.
        addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
        // A client set later replaces this one. Unless that client extends BridgeWebViewClient,
        // the script is never injected and messages stay queued.
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored. A second handler under the same name replaces the first.
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the handler the page registered under handlerName; the page's answer goes to
     * callback.
     */
    public void callHandler(String handlerName, String data, BridgeCallback callback) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            // If data is null, org.json leaves the key out, and the page sees data as undefined.
            message.put("data", data);
            if (callback != null) {
                // Ids run java_cb_1, java_cb_2 and so on, while the page uses js_cb_N, so the two
                // sides never collide. A callback stays in the map until the page answers its id.
                String callbackId = "java_cb_" + (++uniqueId);
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
            dispatchMessage(message.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the bridge script into the loaded page and sends what was queued before it.
     */
    void onBridgeLoaded() {
        // This runs on every finished page; the script returns early when the bridge already
        // exists in that page. Only the first finish flushes a queue. After that, startupMessages
        // stays null and messages go out at once.
        evaluateJavascript(BRIDGE_JS, null);
        // Cleared before sending, so that dispatchMessage evaluates the queued messages instead of
        // queuing them again.
        List<String> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (String message : queued) {
                dispatchMessage(message);
            }
        }
    }

    /**
     * Messages are evaluated on the main thread; a handler may answer from another thread.
     */
    private void dispatchMessage(final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Checked inside the main-thread runnable, the same thread on which onBridgeLoaded
                // clears the queue.
                if (startupMessages != null) {
                    startupMessages.add(message);
                    return;
                }
                // The JSON text is a valid JS object literal, so it can be spliced in as the
                // argument.
                evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // WebView calls belong on the main thread. An inline run there keeps the flush in
        // onBridgeLoaded in order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * A call from the page: runs the named handler with the data; its answer is sent back to the
     * page's callback.
     */
    void handleCall(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        // Unknown handler names are dropped, and the page's callback for that call is never
        // answered.
        if (handler == null) {
            return;
        }
        handler.handle(data, new BridgeCallback() {
            @Override
            public void callback(String responseData) {
                // An empty id means the page passed no callback.
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                try {
                    JSONObject message = new JSONObject();
                    message.put("responseId", callbackId);
                    message.put("responseData", responseData);
                    dispatchMessage(message.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The page's answer to a native callHandler.
     */
    void handleResponse(String callbackId, String data) {
        // remove rather than get: each id is answered at most once, and unknown or repeated ids
        // are ignored.
        BridgeCallback callback = callbacks.remove(callbackId);
        if (callback != null) {
            callback.callback(data);
        }
    }

    /**
     * Called by the page on the WebView's JS thread; the work runs on the main thread.
     */
    class JsInterface {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    handleCall(handlerName, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    handleResponse(callbackId, data);
                }
            });
        }
    }
}
