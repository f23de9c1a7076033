/*
 * Builds the Retrofit ApiService and runs its requests. getService makes a new Retrofit, with an
 * RxJava call adapter and a Gson converter, on every call and resolves the base URL through
 * baseUrl. request then subscribes an Observable from that service on the io scheduler and
 * delivers the result on the main thread. Callers keep the returned Subscription so they can
 * cancel.
 */
package com.pelsanix.shoppingguide.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The API service. The system property "api.base.url", when set, replaces the base URL the
 * callers name.
 */
public class ApiClient {
    /**
     * Retrofit needs a base URL that ends in "/", as this one does; ApiService's relative "api"
     * path resolves against it.
     */
    public static final String BASE_URL = "http://mapi.goods-guide.example/";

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

    /**
     * Runs the request on the io thread and hands its answer or error to the main thread; the
     * subscription answered drops them once unsubscribed.
     */
    public static <T> Subscription request(Observable<T> request, Action1<T> onAnswer, Action1<Throwable> onError) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onAnswer, onError);
    }
}
