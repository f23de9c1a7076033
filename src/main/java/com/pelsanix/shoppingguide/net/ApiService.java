/*
 * Retrofit interface in which every method sends the same GET of the relative path "api"; the
 * methods differ only in the answer type Gson builds and in the query map the caller passes. Each
 * call returns a cold Observable, so nothing is sent until ApiClient.request subscribes to it.
 */
package com.pelsanix.shoppingguide.net;

import com.pelsanix.shoppingguide.model.CollectGoodsBean;
import com.pelsanix.shoppingguide.model.ResponseData;
import com.pelsanix.shoppingguide.model.ResponseGoods;
import com.pelsanix.shoppingguide.model.ResponseSearchWords;
import com.pelsanix.shoppingguide.model.UserBean;
import com.pelsanix.shoppingguide.model.VersionBean;
import com.pelsanix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.pelsanix.shoppingguide.page.index.ddq.bean.ResponseDdqNew;
import com.pelsanix.shoppingguide.page.index.home.bean.HomeClassifyData;
import com.pelsanix.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.pelsanix.shoppingguide.page.index.home.bean.HomePickGoods;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Every route is one GET of "api" with the route in the parameter "r".
 */
public interface ApiService {
    /**
     * getCategoryPro and getNineCategories share the answer type ResponseCategoryPro, so only the
     * "r" sent tells them apart on the server.
     */
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseSearchWords> getSearchWords(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGoods> getSearchGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseCategoryPro> getNineCategories(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGoods> getNineGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseDdqNew> getDdqRounds(@QueryMap Map<String, String> params);

    /**
     * login's data is read as a plain string.
     */
    @GET("api")
    Observable<ResponseData<String>> login(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<CollectGoodsBean>>> getCollectGoods(@QueryMap Map<String, String> params);

    /**
     * Has the same answer shape as getCollectGoods; CollectPresenterImpl ignores the content and
     * reloads.
     */
    @GET("api")
    Observable<ResponseData<List<CollectGoodsBean>>> deleteCollectGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseData<UserBean>> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * The data maps a string key to each VersionBean.
     */
    @GET("api")
    Observable<ResponseData<Map<String, VersionBean>>> getVersions(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseData<HomeClassifyData>> getHomeClassify(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<HomePageModulesListBean>>> getHomeModules(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseData<HomePickGoods>> getHomePick(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGoods> getClassifyGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGoods> getFootprintGoods(@QueryMap Map<String, String> params);
}
