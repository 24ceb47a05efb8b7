package com.lorvolio.fatecat.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorvolio.fatecat.app.AiShareApplication;

import java.io.IOException;
import java.util.concurrent.Executor;

import mlnx.com.fangutils.http.callback.Callback;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Where and how the app talks to its server.
 * <p>
 * The server's address is a setting: the system property {@value #BASE_URL_PROPERTY}, read when a
 * service is built, so it must be set before the first request (the start command and the tests
 * set it to the local stand-in). Without it the app asks {@value #DEFAULT_BASE_URL}.
 * <p>
 * Every request carries these headers, so the server knows who is asking:
 * <ul>
 * <li>{@value #HEADER_DEVICE_ID}: the device id, AiShareApplication.getDeviceNumber(); the server
 * keeps one anonymous account per device.</li>
 * <li>{@value #HEADER_ACCESS_TOKEN}: the access token the server gave that account (saved by
 * AiShareApplication.saveUsrInfo); left out while none is saved.</li>
 * </ul>
 */
public class RequestConfig {
    public static final String BASE_URL_PROPERTY = "fatecat.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    public static final String HEADER_DEVICE_ID = "Device-Id";
    public static final String HEADER_ACCESS_TOKEN = "Access-Token";

    /**
     * The server's ret for a request that succeeded.
     */
    public static final String successCode = "200";

    public static final RetrofitCaller retrofitCall = new RetrofitCaller();

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Builds the Retrofit services and runs their calls. Answers are read as plain strings and
     * delivered on the main thread.
     */
    public static class RetrofitCaller {
        private Retrofit retrofit;
        private String retrofitBaseUrl;

        public synchronized <T> T conver(Class<T> service) {
            String baseUrl = getBaseUrl();
            if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(new IdentityInterceptor())
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .callbackExecutor(new Executor() {
                            @Override
                            public void execute(Runnable command) {
                                new Handler(Looper.getMainLooper()).post(command);
                            }
                        })
                        .build();
                retrofitBaseUrl = baseUrl;
            }
            return retrofit.create(service);
        }

        /**
         * An answer with an HTTP error status ends in onError(null, status, message); a request
         * that does not get an answer ends in onError(cause, null, cause's message).
         */
        public void call(Call<String> call, final Callback.CommonCallback<String> callback) {
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(null, String.valueOf(response.code()), response.message());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callback.onError(t, null, t.getMessage());
                }
            });
        }
    }

    /**
     * Adds the device id and the saved access token to each request.
     */
    private static class IdentityInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            AiShareApplication app = AiShareApplication.getAiShareAppInstance();
            if (app != null) {
                if (!TextUtils.isEmpty(app.getDeviceNumber())) {
                    builder.header(HEADER_DEVICE_ID, app.getDeviceNumber());
                }
                String token = CredentialPreferences.getUserToken();
                if (!TextUtils.isEmpty(token)) {
                    builder.header(HEADER_ACCESS_TOKEN, token);
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
