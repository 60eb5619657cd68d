/*
 * Builds a GET request from a URL, query parameters and headers and sends it with OkHttp, either
 * on the calling thread or on a new thread whose result is posted to the main looper.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking's request (com.androidnetworking, not served by the
 * registries reached here): a GET with query parameters and headers, sent with OkHttp. A non-2xx
 * answer or a failed connection becomes an ANError.
 */
public class ANRequest {
    private static final OkHttpClient client = new OkHttpClient();
    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> query;

    public ANRequest(GetRequestBuilder<?> builder) {
        url = builder.url;
        headers = builder.headers;
        query = builder.query;
    }

    /** Sends the request on the calling thread and returns the body. */
    public String getStringSync() throws ANError {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(httpUrl.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                request.header(entry.getKey(), entry.getValue());
            }
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new ANError(response.code(), "responseFromServerError", body, null);
            }
            return body;
        } catch (IOException e) {
            throw new ANError(0, "connectionError", null, e);
        }
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final String body = getStringSync();
                main.post(() -> listener.onResponse(body));
            } catch (final ANError e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder<T>> {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /**
         * This and setPriority drop their argument in this stub, whereas Fast Android Networking
         * keeps the tag on the request for cancelling and uses the priority when queueing.
         */
        @SuppressWarnings("unchecked")
        public T setTag(Object tag) {
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setPriority(Priority priority) {
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addQueryParameter(String key, String value) {
            query.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addQueryParameter(Map<String, String> params) {
            query.putAll(params);
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
