package com.pelsanix.shoppingguide.net;

import com.pelsanix.shoppingguide.model.ResponseGoods;
import com.pelsanix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.pelsanix.shoppingguide.page.index.home.bean.HomeClassifyData;
import com.pelsanix.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.pelsanix.shoppingguide.page.index.home.bean.HomePickGoods;
import com.pelsanix.shoppingguide.page.index.home.bean.HomeResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Every route is one GET of "api" with the route in the parameter "r".
 */
public interface ApiService {
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<HomeResponse<HomeClassifyData>> getHomeClassify(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<HomeResponse<List<HomePageModulesListBean>>> getHomeModules(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<HomeResponse<HomePickGoods>> getHomePick(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGoods> getClassifyGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGoods> getFootprintGoods(@QueryMap Map<String, String> params);
}
