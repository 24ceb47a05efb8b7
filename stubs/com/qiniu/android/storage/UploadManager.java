// Stand-in for the Qiniu Android SDK: the served client uploads to Qiniu's fixed outside hosts,
// which are never called here, so this replacement sends the file to the app's backend stand-in,
// at the base URL the app's RequestConfig uses (system property fatecat.baseUrl, read here
// directly so this library does not depend on app classes): POST {base}qiniu/upload, a multipart
// form with "token", "key" (when not null) and "file". The backend stores the file and answers
// {"key":..., "hash":...} as Qiniu does; any other status, or an answer that is not JSON, is a
// failed upload.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    public static final String UPLOAD_PATH = "qiniu/upload";
    /** The same setting, and default, as com.lorvolio.fatecat.config.RequestConfig. */
    private static final String BASE_URL_PROPERTY = "fatecat.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private final OkHttpClient client;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload(file, key, token, handler);
            }
        });
    }

    private void upload(File file, String key, String token, UpCompletionHandler handler) {
        long start = SystemClock.elapsedRealtime();
        if (!file.isFile()) {
            finish(handler, key, new ResponseInfo(ResponseInfo.InvalidFile, "no file " + file, 0), null);
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        form.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(baseUrl() + UPLOAD_PATH).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            long duration = SystemClock.elapsedRealtime() - start;
            if (!response.isSuccessful()) {
                finish(handler, key, new ResponseInfo(response.code(), body.isEmpty() ? response.message() : body, duration), null);
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                finish(handler, key, new ResponseInfo(response.code(), "bad answer: " + body, duration), null);
                return;
            }
            finish(handler, json.optString("key", key), new ResponseInfo(response.code(), null, duration), json);
        } catch (IOException e) {
            finish(handler, key, new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()),
                    SystemClock.elapsedRealtime() - start), null);
        }
    }

    private static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    private static void finish(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                               final JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }
}
