/*
 * Lazily builds and caches a Retrofit client for endpoints whose paths fall under User, Tribe,
 * Tribe_social, Chat, NeedPool, Conference, Package, order, System and other groups, all resolved
 * against ApiConfig.getSgsApiUrl except one absolute path. Most methods post form-encoded field p,
 * or p and n; several post with no parameters, two use GET, and one sends a raw RequestBody.
 * getUserApi builds the client on first use, and refreshApi rebuilds it when the configured sgs
 * URL differs from cachedUrl. Callers must then fetch the client again through getUserApi, because
 * an instance they kept still targets the old URL.
 */
package com.dorrivel.lib.api;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.bean.ApplyCodeInfo;
import com.dorrivel.lib.bean.CheckBindingByTypeBean;
import com.dorrivel.lib.bean.CheckIsHostBean;
import com.dorrivel.lib.bean.CheckTransmit;
import com.dorrivel.lib.bean.CommonTribe;
import com.dorrivel.lib.bean.CouponInfo;
import com.dorrivel.lib.bean.EpidemicMapInfo;
import com.dorrivel.lib.bean.HomeBean;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.bean.MyActivityList;
import com.dorrivel.lib.bean.MyActivityTotal;
import com.dorrivel.lib.bean.OilingBean;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.bean.RechargeOrder;
import com.dorrivel.lib.bean.ShopStatus;
import com.dorrivel.lib.bean.SignListInfo;
import com.dorrivel.lib.bean.SingleTopic;
import com.dorrivel.lib.bean.StyleCharacterData;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.bean.SweepCheck;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.bean.TribeHomeShare;
import com.dorrivel.lib.bean.UpdateVersionBean;
import com.dorrivel.lib.bean.VerdictMobileBean;
import com.dorrivel.lib.bean.VersionControlBean;
import com.dorrivel.lib.bean.Wealth;
import com.dorrivel.lib.bean.YunXinTeam;
import com.dorrivel.lib.data.CheckMessage;
import com.dorrivel.lib.data.EaseFriendParticularsInfo;
import com.dorrivel.lib.data.FriendRemark;
import com.dorrivel.lib.data.TribeDetail;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.util.RetrofitFactory;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class UserApiHolder {

    /**
     * Shared client; a reference stored by a caller keeps pointing to the old instance after
     * refreshApi swaps this field.
     */
    private static UserApi userApi;

    /**
     * Base URL of the current userApi, null until the first build.
     */
    private static String cachedUrl;

    public interface UserApi{

        /**
         * The four User endpoints starting here post only field p and decode the reply data as a
         * plain String inside HttpResult.
         */
        @FormUrlEncoded
        @POST("User/comment_user")
        Flowable<HttpResult<String>> commentUser(@Field("p") String p);

        @FormUrlEncoded
        @POST("User/check_comment")
        Flowable<HttpResult<String>> checkComment(@Field("p") String p);

        @FormUrlEncoded
        @POST("User/user_merit")
        Flowable<HttpResult<String>> userMerit(@Field("p") String p);

        @FormUrlEncoded
        @POST("User/update_brief")
        Flowable<HttpResult<String>> updateBrief(@Field("p") String p);

        /**
         * The customer and staff tribe searches take the same two fields and decode to the same
         * CommonTribe type, differing only in path.
         */
        @FormUrlEncoded
        @POST("Tribe_social/searchCustomerShowTribeData")
        Flowable<HttpResult<CommonTribe>> searchCustomerTribes(@Field("p") String p, @Field("n") String n);

        @FormUrlEncoded
        @POST("Tribe_social/searchStaffShowTribeData")
        Flowable<HttpResult<CommonTribe>> searchStaffTribes(@Field("p") String p, @Field("n") String n);

        /**
         * Takes the same p and n pair as the tribe searches but decodes into StyleCharacterData.
         */
        @FormUrlEncoded
        @POST("Wellknow_business/getBussinessElitePersonage")
        Flowable<HttpResult<StyleCharacterData>> getEliteCharacters(@Field("p") String p, @Field("n") String n);

        @POST("Commerce/newest_topic")
        Flowable<HttpResult<SingleTopic>> getNewestTopic();

        @FormUrlEncoded
        @POST("Tribe/check_message")
        Flowable<HttpResult<CheckMessage>> checkMessage(@Field("p") String p);

        @POST("user/isDataCompletion")
        Flowable<HttpResult<ShopStatus>> isDataCompletion();

        @FormUrlEncoded
        @POST("http://www.app-server.example/index.php/_BUSINESS/Api/Api_sgs/System/versionControl")
        Flowable<HttpResult<VersionControlBean>> getVersionControl(@Field("p") String encrypt);

        /**
         * Unlike getVersionControl, this version call uses a relative path and so follows the base
         * URL chosen in refreshApi.
         */
        @FormUrlEncoded
        @POST("System/update_version")
        Flowable<HttpResult<UpdateVersionBean>> updateVersion(@Field("p") String p);

        /**
         * The order and package checks that follow post field p and decode only a String as their
         * data.
         */
        @FormUrlEncoded
        @POST("order/check_order")
        Flowable<HttpResult<String>> checkOrder(@Field("p") String p);

        @FormUrlEncoded
        @POST("order/verify_order")
        Flowable<HttpResult<String>> verifyOrder(@Field("p") String p);

        @FormUrlEncoded
        @POST("Package/verify_package")
        Flowable<HttpResult<String>> verifyPackage(@Field("p") String p);

        /**
         * Decodes to the same VerdictMobileBean as verdictMobile, so both replies are read with
         * one shape.
         */
        @FormUrlEncoded
        @POST("User/oneKeyPhoneNumberVerification")
        Flowable<HttpResult<VerdictMobileBean>>  verifyOneKeyPhone(@Field("p") String p);


        @FormUrlEncoded
        @POST("Tribe/sort_tribe")
        Flowable<HttpResult<List<Tribe>>> sortTribes(@Field("p") String p);

        @FormUrlEncoded
        @POST("Tribe_social/tribe_epidemic_map")
        Flowable<HttpResult<List<PlotInfo>>> getEpidemicMap(@Field("p") String p);

        @FormUrlEncoded
        @POST("Maparea/wx_share_data")
        Flowable<HttpResult<EpidemicMapInfo>> shareWxData(@Field("p") String p);

        @FormUrlEncoded
        @POST("Tribe_social/get_tribe_id")
        Flowable<HttpResult<Id>> getTribeId(@Field("p") String p);

        @FormUrlEncoded
        @POST("Tribe/tribe_detail")
        Flowable<HttpResult<TribeDetail>> getTribeDetail(@Field("p") String p);

        @FormUrlEncoded
        @POST("user/verdictMobile")
        Flowable<HttpResult<VerdictMobileBean>> verdictMobile(@Field("p") String p);

        /**
         * The two log endpoints differ in path case, system versus System, and Retrofit sends each
         * path exactly as written.
         */
        @FormUrlEncoded
        @POST("system/app_install_log")
        Flowable<HttpResult<String>> logAppInstall(@Field("p") String p);

        @FormUrlEncoded
        @POST("System/app_information_log")
        Flowable<HttpResult<String>> logAppInformation(@Field("p") String p);

        @POST("Commerce/check_is_host")
        Flowable<HttpResult<CheckIsHostBean>> checkIsHost();

        @FormUrlEncoded
        @POST("Package/gain_package")
        Flowable<HttpResult<String>> gainPackage(@Field("p") String p);

        @FormUrlEncoded
        @POST("Tribe/validatArticle")
        Flowable<HttpResult<CheckTransmit>> validateArticle(@Field("p") String p);

        /**
         * Paths starting with _BUSINESS are still relative, so they are resolved against the sgs
         * base URL rather than replacing it.
         */
        @FormUrlEncoded
        @POST("_BUSINESS/Conference/getMyConferenceTotal")
        Flowable<HttpResult<MyActivityTotal>> getMyConferenceTotal(@Field("p") String p);

        /**
         * A GET cannot carry form fields, so p travels as a URL query parameter instead,
         * URL-encoded by Retrofit.
         */
        @GET("_BUSINESS/Api/Conference/getMyConference")
        Flowable<HttpResult<MyActivityList>> getMyConference(@Query("p") String encrypt);

        @FormUrlEncoded
        @POST("_BUSINESS/Api/Conference/sweepSignCode")
        Flowable<HttpResult<String>> signInActivity(@Field("p") String param);

        //检查型号是否能扫码送包
        @FormUrlEncoded
        @POST("order/check_sweep_product")
        Flowable<HttpResult<SweepCheck>> checkSweepProduct(@Field("p") String param);

        //个人主页分享链接接口
        @FormUrlEncoded
        @POST("Wellknow_business/getBussinessPersonageShare")
        Flowable<HttpResult<TribeHomeShare>> getPersonageShare(@Field("p") String param);

        @FormUrlEncoded
        @POST("user/send")
        Flowable<HttpResult<String>> sendCode(@Field("p") String param);

        /**
         * Parameterless POST whose data decodes to a list of strings.
         */
        @POST("system/get_WhiteList")
        Flowable<HttpResult<List<String>>> getWhiteList();

        /**
         * One of the two GET calls; it sends no parameters at all.
         */
        @GET("Commerce/Home_v1")
        Flowable<HttpResult<HomeBean>> getHome();

        @POST("user/getUserCreditById")
        Flowable<HttpResult<Wealth>> getUserCredit();

        @FormUrlEncoded
        @POST("user/createChargeOrder")
        Flowable<HttpResult<RechargeOrder>> createChargeOrder(@Field("p") String param);

        /**
         * Relative path that already contains index.php, resolved against the sgs base URL like
         * the other relative paths.
         */
        @POST("index.php/_BUSINESS/GroupOil/GroupOilCooperation/jumpGroupOil")
        Flowable<HttpResult<OilingBean>> jumpGroupOil();


        @FormUrlEncoded
        @POST("user/check_binding_by_type")
        Flowable<HttpResult<CheckBindingByTypeBean>> checkBindingByType(@Field("p") String param);

        //验证是否绑定
        @FormUrlEncoded
        @POST("user/codeLoginbinding")
        Flowable<HttpResult<String>> bindByCodeLogin(@Field("p") String param);
        //=================================需求池==================================
        //获取政策区的供需列表
        @FormUrlEncoded
        @POST("NeedPool/policyarea_list")
        Flowable<HttpResult<SupplyDemandInfoBean>> getPolicyAreaList(@Field("p") String param,@Field("n") String param2);

        //我的供需列表
        @FormUrlEncoded
        @POST("NeedPool/MyInformation")
        Flowable<HttpResult<SupplyDemandInfoBean>> getMyInformation(@Field("n") String param);

        //供需主页列表接口
        @FormUrlEncoded
        @POST("NeedPool/Information")
        Flowable<HttpResult<SupplyDemandInfoBean>> getInformation(@Field("p") String param,@Field("n") String n);

        //我关注的供需列表
        @FormUrlEncoded
        @POST("NeedPool/MyFocus")
        Flowable<HttpResult<SupplyDemandInfoBean>> getMyFollowSupplyDemand(@Field("p") String param,@Field("n") String n);

        //用户关注或取消关注供需信息接口
        @FormUrlEncoded
        @POST("NeedPool/attention_focus")
        Flowable<HttpResult<Object>> attentionFocus(@Field("p") String param);

        //删除我的供需
        @FormUrlEncoded
        @POST("NeedPool/Delsupplydemand")
        Flowable<HttpResult<Object>> deleteSupplyDemand(@Field("p") String param);
        //邀请好友领取礼包
        @FormUrlEncoded
        @POST("Tribe/cargopackage_send_save")
        Flowable<HttpResult<CouponInfo>> saveCargoPackage(@Field("p") String param);

        @FormUrlEncoded
        @POST("user/unregister")
        Flowable<HttpResult<String>> unregister(@Field("p") String param);

        @FormUrlEncoded
        @POST("user/sendVideoMsg")
        Flowable<HttpResult<String>> sendVideoMsg(@Field("p") String param);

        @FormUrlEncoded
        @POST("Conference/getSignList")
        Flowable<HttpResult<SignListInfo>> getSignList(@Field("p") String param);

        //================================用户登录和注册部分=========================
        @FormUrlEncoded
        @POST("User/codeRegLogin")
        Flowable<HttpResult<LoginInfo>> codeRegLogin(@Field("p") String p);

        /**
         * Decodes to the same LoginInfo type as codeRegLogin above.
         */
        @FormUrlEncoded
        @POST("User/newOtherLogin")
        Flowable<HttpResult<LoginInfo>> otherLogin(@Field("p") String p);

        @POST("Chat/applyCode")
        Flowable<HttpResult<ApplyCodeInfo>> getApplyCode();

        @FormUrlEncoded
        @POST("Chat/sweepGroupCode")
        Flowable<HttpResult<YunXinTeam>> getTeamByUrl(@Field("p") String p);

        @FormUrlEncoded
        @POST("Chat/applyDetails")
        Flowable<HttpResult<EaseFriendParticularsInfo>> applyDetails(@Field("p") String param);

        @FormUrlEncoded
        @POST("Tribe/apply_view")
        Flowable<HttpResult<String>> applyView(@Field("p") String encode);

        @FormUrlEncoded
        @POST("User/getFriendRemark")
        Flowable<HttpResult<FriendRemark>> getFriendRemark(@Field("p") String s);

        /**
         * Shares its path with editFriendRemarkBody: this one sends form field p, while that one
         * sends whatever RequestBody the caller builds, including its content type.
         */
        @FormUrlEncoded
        @POST("User/editFriendRemark")
        Flowable<HttpResult<List<String>>> editFriendRemark(@Field("p") String s);

        @POST("User/editFriendRemark")
        Flowable<HttpResult<List<String>>> editFriendRemarkBody(@Body RequestBody body);
    }

    public static UserApi getUserApi(){
        // Builds only when null; after a URL change, call refreshApi and then getUserApi again to
        // get the new client.
        if (userApi == null){
            refreshApi();
        }
        return userApi;
    }


    public static void refreshApi(){
        // An unchanged sgs URL keeps the existing client; only a difference from cachedUrl causes
        // a rebuild.
        if (!ApiConfig.getSgsApiUrl().equals(cachedUrl)){
            cachedUrl = ApiConfig.getSgsApiUrl();
            userApi = RetrofitFactory.createService(UserApi.class, cachedUrl);
        }
    }
}
