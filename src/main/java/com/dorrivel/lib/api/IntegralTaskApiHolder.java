/*
 * Lazily builds and caches a Retrofit client for four form-encoded POST endpoints under the
 * ApiConfig.getJfApiUrl base URL, each posting only field p. Three of them decode a list of beans
 * and one decodes a single WechatAppPayBean. getIntegralTaskApi builds the client on first use,
 * and refreshApi replaces it when the configured URL no longer matches cachedUrl.
 */
package com.dorrivel.lib.api;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.bean.CompleteTaskBean;
import com.dorrivel.lib.bean.MyTaskBean;
import com.dorrivel.lib.bean.ReceiveCompleteTaskIntegralBean;
import com.dorrivel.lib.bean.WechatAppPayBean;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.util.RetrofitFactory;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class IntegralTaskApiHolder {

    private static IntegralTaskApi integralTaskApi;

    private static String cachedUrl;

    public interface IntegralTaskApi {

        @FormUrlEncoded
        @POST("IntegralTask/getMyTaskList")
        Flowable<HttpResult<List<MyTaskBean>>> getMyTaskList(@Field("p") String p);


        /**
         * completeTask also decodes a List rather than a single bean, so callers read its result
         * from a list.
         */
        @FormUrlEncoded
        @POST("IntegralTask/completeTask")
        Flowable<HttpResult<List<CompleteTaskBean>>> completeTask(@Field("p") String p);

        @FormUrlEncoded
        @POST("IntegralTask/receiveCompleteTaskIntegral")
        Flowable<HttpResult<List<ReceiveCompleteTaskIntegralBean>>> receiveCompleteTaskIntegral(@Field("p") String p);

        @FormUrlEncoded
        @POST("IntegralWechat/WechatAppPay")
        Flowable<HttpResult<WechatAppPayBean>> wechatAppPay(@Field("p") String p);

    }

    public static IntegralTaskApi getIntegralTaskApi(){
        // A non-null client is returned as is, even if the jf URL has changed since it was built.
        if (integralTaskApi == null){
            refreshApi();
        }
        return integralTaskApi;
    }

    public static void refreshApi(){
        // The first call always differs, because cachedUrl starts null; after that the client is
        // rebuilt only on a URL difference.
        if (!ApiConfig.getJfApiUrl().equals(cachedUrl)){
            cachedUrl = ApiConfig.getJfApiUrl();
            integralTaskApi = RetrofitFactory.createService(IntegralTaskApi.class, cachedUrl);
        }
    }
}
