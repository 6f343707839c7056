/*
 * Builds one Retrofit proxy for RetrofitService on first use and returns the same one on later
 * calls. Gson converts bodies, and the RxJava 2 adapter lets interface methods return RxJava
 * types.
 */
package com.renrenor.cpt.online.model;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局唯一的Retrofit服务；地址取系统属性api.base.url，没有时用RetrofitService.BASE_URL。
 */
public class Api {
    private static RetrofitService service;

    /**
     * Synchronized so two threads can't build two instances; the base url is read only on the
     * first call, so changing the property later has no effect.
     */
    public static synchronized RetrofitService getInstance() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", RetrofitService.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
        }
        return service;
    }
}
