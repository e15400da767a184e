package com.calrolix.ffb.libhttpclient.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules HttpRequestManager applies to every reply before a caller sees it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {
    private Context context;
    private final HttpRequestManager manager = HttpRequestManager.getInstance();
    private String body;
    private NetworkReasonEnums reason;
    private String message;

    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(String url, String reply) {
            body = reply;
        }

        @Override
        public void onFailure(NetworkReasonEnums r, String m) {
            reason = r;
            message = m;
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The manager is one shared instance, so its context is set before every test. Failure
        // texts are read from that context's resources.
        manager.context = context;
    }

    @Test
    public void successAnd509ReachTheHandler() {
        manager.handleResponse("u", "{\"success\":true,\"data\":[]}", callback, false);
        assertEquals("{\"success\":true,\"data\":[]}", body);
        // A failed reply with code 509 still reaches onSuccess, body and all, and nothing is
        // reported as a failure.
        manager.handleResponse("u", "{\"success\":false,\"errorCode\":\"509\"}", callback, false);
        assertEquals("{\"success\":false,\"errorCode\":\"509\"}", body);
        assertNull(reason);
    }

    @Test
    public void otherErrorCodesFailWithTheirText() {
        manager.handleResponse("u", "{\"success\":false,\"errorCode\":\"2001\"}", callback, false);
        assertEquals(NetworkReasonEnums.RETURNFALSE, reason);
        assertEquals(context.getString(R.string.cannotAddDevice), message);
        // A code with no text of its own falls back to str_get_fail formatted with
        // str_please_try_again.
        manager.handleResponse("u", "{\"success\":false,\"errorCode\":\"777\"}", callback, false);
        assertEquals(String.format(context.getString(R.string.str_get_fail), context.getString(R.string.str_please_try_again)), message);
        assertNull(body);
    }

    @Test
    public void pagesAndMalformedRepliesAreDataErrors() {
        manager.handleResponse("u", "<html><body>502</body></html>", callback, false);
        assertEquals(NetworkReasonEnums.DATA_ERROR, reason);
        // Cleared so that the next check proves the second reply failed too, rather than seeing a
        // leftover.
        reason = null;
        // A reply without a success field counts as malformed.
        manager.handleResponse("u", "{\"data\":[]}", callback, false);
        assertEquals(NetworkReasonEnums.DATA_ERROR, reason);
        assertNull(body);
    }

    @Test
    public void rawModeHandsTheBodyOverUnchecked() {
        // With the last argument true, the body is passed on as is. No JSON is parsed, so plain
        // text reaches onSuccess.
        manager.handleResponse("u", "北京市海淀区", callback, true);
        assertEquals("北京市海淀区", body);
        assertNull(reason);
    }
}
