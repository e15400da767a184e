package com.calrolix.ffb.libhttpclient.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calrolix.ffb.libhttpclient.callback.HttpClientInterface;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback2;
import com.calrolix.ffb.libhttpclient.entity.FormFilePart;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HttpURLConnection client: requests run on a small pool and every result is delivered on the
 * main thread.
 */
public class AppHttpClient implements HttpClientInterface {
    private static final String BOUNDARY = "----kabeiFormBoundary";
    private final Context context;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppHttpClient(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void get(String url, RequestCallback2 callback) {
        send(url, null, null, null, callback);
    }

    @Override
    public void execute(String url, RequestCallback2 callback) {
        send(url, null, null, null, callback);
    }

    @Override
    public void post(String url, Map<String, Object> params, RequestCallback2 callback) {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            }
        }
        send(url, "application/x-www-form-urlencoded", form.toString().getBytes(), null, callback);
    }

    @Override
    public void upload(String url, Map<String, Object> params, List<FormFilePart> parts, RequestCallback2 callback) {
        // The form fields go before the file parts.
        StringBuilder fields = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                fields.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"")
                        .append(entry.getKey()).append("\"\r\n\r\n").append(entry.getValue()).append("\r\n");
            }
        }
        send(url, "multipart/form-data; boundary=" + BOUNDARY, fields.toString().getBytes(StandardCharsets.UTF_8), parts, callback);
    }

    private void send(final String url, final String contentType, final byte[] body,
                      final List<FormFilePart> parts, final RequestCallback2 callback) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String reply = fetch(url, contentType, body, parts);
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(url, reply);
                            }
                        }
                    });
                } catch (final Exception e) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(NetworkReasonEnums.SERVERNORESPONSE, e.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    private void deliver(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private String fetch(String url, String contentType, byte[] body, List<FormFilePart> parts) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (contentType != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            OutputStream out = connection.getOutputStream();
            if (body != null) {
                out.write(body);
            }
            if (parts != null) {
                for (FormFilePart part : parts) {
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + part.fieldName
                            + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.contentType
                            + "\r\n\r\n").getBytes("UTF-8"));
                    out.write(part.readFileBytes());
                    out.write("\r\n".getBytes("UTF-8"));
                }
                out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            }
            out.close();
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while (in != null && (read = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, read);
        }
        connection.disconnect();
        if (code >= 400) {
            throw new IllegalStateException("HTTP " + code);
        }
        return bytes.toString("UTF-8");
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
