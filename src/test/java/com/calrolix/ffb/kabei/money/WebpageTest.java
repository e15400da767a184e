package com.calrolix.ffb.kabei.money;

import android.content.Intent;
import android.webkit.WebView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.view.act.WebpageMoreAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen: the given page, the error page when it cannot load, and the page's bridge back. */
@RunWith(RobolectricTestRunner.class)
public class WebpageTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aPageThatFailsShowsTheErrorPageAndTheBridgeReloadsIt() throws Exception {
        String page = "http://api.tracker.example/docs/explicate.html";
        WebpageMoreAct act = AppHost.start(WebpageMoreAct.class,
                new Intent().putExtra("websiteUrl", page).putExtra("title", "隐私政策"));
        WebView web = act.findViewById(R.id.bwv_mail_index);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(AppHost.texts(act).contains("隐私政策"));
        assertTrue(web.getSettings().getUserAgentString().endsWith(" desn_android"));
        assertNotNull(shadow.getJavascriptInterface("JsInterface"));

        shadow.getWebViewClient().onReceivedError(web, -2, "host lookup", page);
        assertEquals("file:///android_asset/404/404.html", shadow.getLastLoadedUrl());
        try (InputStream in = act.getAssets().open("404/404.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("mobileTerminalCallback"));
        }

        // The error page's link calls the app's bridge handler, which loads the page again.
        Object bridge = shadow.getJavascriptInterface("JsBridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "mobileTerminalCallback", "", "");
        AppHost.settle();
        assertEquals(page, shadow.getLastLoadedUrl());
    }

    /** A map link that the page asks for on the web view's own thread, with no map app to open it. */
    @Test
    public void aMapLinkWithoutTheMapAppTellsTheUser() throws Exception {
        WebpageMoreAct act = AppHost.start(WebpageMoreAct.class,
                new Intent().putExtra("websiteUrl", "http://api.tracker.example/docs/explicate.html").putExtra("title", "隐私政策"));
        WebView web = act.findViewById(R.id.bwv_mail_index);
        shadowOf(AppHost.app()).checkActivities(true);
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread webThread = new Thread(() -> {
            try {
                shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "baidumap://map/direction?destination=22.5,114.0");
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        webThread.start();
        webThread.join();
        assertNull(thrown.get());
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast(act.getString(R.string.com_not_installed_baidu_map_app))));
    }
}
