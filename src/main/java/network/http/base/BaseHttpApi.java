/*
 * Sends GET or POST requests through one shared OkHttpClient and reports every outcome on the main
 * thread. The code is 0 for a successful HTTP status and the status code for an unsuccessful one.
 * It is -1 for a bad URL or an I/O failure.
 */
package network.http.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import common.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Base of the app's web APIs: sends requests with OkHttp and answers on the main thread. */
public class BaseHttpApi {
    /**
     * One shared client lets all requests reuse the same connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void get(Context context, String url, Map<String, String> params, HttpCallback<String> callback) {
        get(context, url, null, params, callback);
    }

    public void get(Context context, String url, Map<String, String> headers, Map<String, String> params, HttpCallback<String> callback) {
        send(url, headers, params, null, callback);
    }

    public void post(Context context, String url, Map<String, String> headers, String body, HttpCallback<String> callback) {
        send(url, headers, null, RequestBody.create(body, null), callback);
    }

    private void send(String url, Map<String, String> headers, Map<String, String> params, RequestBody body, HttpCallback<String> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparseable URL is answered with -1 and nothing is sent.
        if (httpUrl == null) {
            answer(callback, -1, "invalid url: " + url, null);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Values are added as already encoded, so percent escapes the caller wrote are
                // kept as they are.
                urlBuilder.addEncodedQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        // With no body the request stays a GET; a body makes it a POST.
        if (body != null) {
            request.post(body);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, -1, e.toString(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path; a non-2xx status still
                // delivers its message and body.
                try (Response r = response) {
                    answer(callback, r.isSuccessful() ? 0 : r.code(), r.message(), r.body().string());
                } catch (IOException e) {
                    // Reading the body can fail after the headers have arrived; that error is
                    // reported like a network failure, with -1.
                    onFailure(call, e);
                }
            }
        });
    }

    private static void answer(HttpCallback<String> callback, int code, String message, String data) {
        // OkHttp calls back on a background thread, so every answer is posted to the main looper,
        // including the bad-URL answer.
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(code, message, data));
    }
}
