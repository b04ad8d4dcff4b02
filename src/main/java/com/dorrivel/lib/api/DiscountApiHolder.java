/*
 * Builds and caches one Retrofit client for nine form-encoded POST endpoints under the business
 * API base URL, each emitting a Flowable that wraps its decoded bean in HttpResult. Callers get
 * the client through getDiscountApi, which builds it on first use. refreshApi rebuilds it only
 * when ApiConfig reports a business URL different from the one it was built with. The client and
 * that URL sit in two static fields that only refreshApi writes, so a caller that kept an older
 * instance still targets the old URL.
 */
package com.dorrivel.lib.api;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.bean.AppSendPackageBean;
import com.dorrivel.lib.bean.DiscountBean;
import com.dorrivel.lib.bean.DiscountsDetailBean;
import com.dorrivel.lib.bean.IntegralRedPacketBean;
import com.dorrivel.lib.bean.MyPayQrcodeBean;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.util.RetrofitFactory;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DiscountApiHolder {

    /**
     * Shared client, null until the first refreshApi and replaced only when the base URL changes.
     */
    private static DiscountApi discountApi;

    /**
     * Base URL the current discountApi was built with; it starts as null, so the first comparison
     * in refreshApi fails and the first call builds the client.
     */
    private static String cachedUrl;

    public interface DiscountApi {


        @FormUrlEncoded
        @POST("Discounts_business/getDiscountsList")
        Flowable<HttpResult<DiscountBean>> getDiscountsHome(@Field("p") String p, @Field("n") String n);

        /**
         * Each _v1 method takes the same fields and decodes the same result type as its base
         * method, differing only in the path it posts to.
         */
        @FormUrlEncoded
        @POST("Discounts_business/getDiscountsList_v1")
        Flowable<HttpResult<DiscountBean>> getDiscountsHomeV1(@Field("p") String p, @Field("n") String n);

        @FormUrlEncoded
        @POST("Discounts_business/getDiscountsDetail")
        Flowable<HttpResult<DiscountsDetailBean>> getDiscountsDetail(@Field("p") String p);

        @FormUrlEncoded
        @POST("Discounts_business/getDiscountsDetail_v1")
        Flowable<HttpResult<DiscountsDetailBean>> getDiscountsDetailV1(@Field("p") String p);

        @FormUrlEncoded
        @POST("Integral/Send_Integral_packet")
        Flowable<HttpResult<IntegralRedPacketBean>> sendIntegralPacket(@Field("p") String param);

        @FormUrlEncoded
        @POST("Package/AppSendPackage")
        Flowable<HttpResult<AppSendPackageBean>> appSendPackage(@Field("p") String param);

        @FormUrlEncoded
        @POST("Package/AppForwardPackage")
        Flowable<HttpResult<AppSendPackageBean>> appForwardPackage(@Field("p") String param);

        @FormUrlEncoded
        @POST("Discounts_business/myPayQrcode")
        Flowable<HttpResult<MyPayQrcodeBean>> myPayQrcode(@Field("p") String p);

        @FormUrlEncoded
        @POST("Discounts_business/myPayQrcode_v1")
        Flowable<HttpResult<MyPayQrcodeBean>> myPayQrcodeV1(@Field("p") String p);
    }

    public static DiscountApi getDiscountApi(){
        // Only a null client triggers a build, so a later URL change goes unnoticed here until
        // refreshApi is called; built against URL A, with config switched to B, this still returns
        // the A client.
        if (discountApi == null){
            refreshApi();
        }
        return discountApi;
    }


    public static void refreshApi(){
        // The configured URL is compared with cachedUrl, so repeated calls with an unchanged URL
        // reuse the existing client.
        if (!ApiConfig.getBusinessApiUrl().equals(cachedUrl)){
            cachedUrl = ApiConfig.getBusinessApiUrl();
            discountApi = RetrofitFactory.createService(DiscountApi.class, cachedUrl);
        }
    }


}
