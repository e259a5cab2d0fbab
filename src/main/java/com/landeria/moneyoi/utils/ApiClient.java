package com.landeria.moneyoi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.landeria.moneyoi.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app's backend: Gson for the models, RxJava 2 for the Single calls. The
 * base URL is the string resource api_base_url; each call passes its own headers. Callbacks of
 * enqueued Calls run on the main thread, as Retrofit does on Android, since they touch views.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
