package com.pelsanix.shoppingguide.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API service. The system property "api.base.url", when set, replaces the base URL the
 * callers name.
 */
public class ApiClient {
    public static ApiService getService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The base URL in use: the system property "api.base.url", else the one named.
     */
    public static String baseUrl(String baseUrl) {
        return System.getProperty("api.base.url", baseUrl);
    }
}
