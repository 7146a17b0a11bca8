package net.client;

import android.os.Handler;
import android.os.Looper;

import app.network.SkyBlueChannelApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one server client: every endpoint (the PHP backend, the news articles and the more-apps
 * CategoryDetails) is relative to the base URL set by the system property "api.base.url".
 */
public class ApiClient {

    private static Retrofit retrofit;

    /**
     * Retrofit is built lazily once and then shared. The method is synchronized so two threads
     * cannot build two instances. The base URL is read only when building, so it stays fixed until
     * reset().
     */
    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            // The 15 s connect and read limits bound how long a screen waits before its failure
            // callback runs.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            // Retrofit picks no main-thread executor off Dalvik, so callbacks are posted to the main looper here.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8080/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build();
        }
        return retrofit.create(service);
    }

    public static SkyBlueChannelApi getService() {
        return createService(SkyBlueChannelApi.class);
    }

    /** Drops the cached client so a changed base URL takes effect. */
    public static synchronized void reset() {
        // Services created earlier keep the old base URL. Only later createService calls see the
        // new one.
        retrofit = null;
    }
}
