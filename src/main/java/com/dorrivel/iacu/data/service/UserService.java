/*
 * Declares the user-account HTTP calls as a Retrofit interface, and Retrofit builds the
 * implementation. Each method returns a Flowable that performs the POST when subscribed and emits
 * the decoded reply. Paths are relative and resolve against the base URL of the Retrofit instance
 * that creates the service. Callers pack all arguments into one pre-built string, sent as form
 * field p or n. Most replies are decoded into an HttpResult that wraps a typed payload.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.CurrencyLog;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.info.Information;
import com.dorrivel.iacu.data.model.response.pay.WithdrawResponse;
import com.dorrivel.iacu.data.model.response.user.Address;
import com.dorrivel.iacu.data.model.response.user.AddressId;
import com.dorrivel.iacu.data.model.response.user.BankCardInfo;
import com.dorrivel.iacu.data.model.response.user.BrowseHistory;
import com.dorrivel.iacu.data.model.response.user.CartAmount;
import com.dorrivel.iacu.data.model.response.user.CartResponse;
import com.dorrivel.iacu.data.model.response.user.CheckBind;
import com.dorrivel.iacu.data.model.response.user.CollectCommodity;
import com.dorrivel.iacu.data.model.response.user.ConsumptionRecordLog;
import com.dorrivel.iacu.data.model.response.user.CreditLog;
import com.dorrivel.iacu.data.model.response.user.MoneyLog;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {

    @FormUrlEncoded
    @POST("user/unbundling")
    Flowable<HttpResult<String>> unBind(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/addCard")
    Flowable<HttpResult<String>> addBankCard(@Field("p") String card);

    @FormUrlEncoded
    @POST("user/deleteCard")
    Flowable<HttpResult<String>> deleteBankCard(@Field("p") String card);

    /**
     * Sends an empty POST; the payload type inside HttpResult, here BankCardInfo, decides how the
     * reply is decoded.
     */
    @POST("user/getCardInfo")
    Flowable<HttpResult<BankCardInfo>> getBankCardInfo();

    /**
     * The three log queries send their argument as field n instead of p, and each decodes a plain
     * List of log entries.
     */
    @FormUrlEncoded
    @POST("user/getUserCurrencyLog")
    Flowable<HttpResult<List<CurrencyLog>>> getUserCurrencyLog(@Field("n") String params);

    @FormUrlEncoded
    @POST("user/getUserMoneyLog")
    Flowable<HttpResult<List<MoneyLog>>> getUserMoneyLog(@Field("n") String params);

    @FormUrlEncoded
    @POST("user/getUserCreditLog")
    Flowable<HttpResult<List<CreditLog>>> getUserCreditLog(@Field("n") String params);

    /**
     * The password calls decode a payload that is a List of strings rather than a typed model.
     */
    @FormUrlEncoded
    @POST("user/updatePassword")
    Flowable<HttpResult<List<String>>> updatePassWord(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/forgotPassword")
    Flowable<HttpResult<List<String>>> findLoginPassword(@Field("p") String params);

    /**
     * Bound to user/setPayPassword, although the method name says find.
     */
    @FormUrlEncoded
    @POST("user/setPayPassword")
    Flowable<HttpResult<List<String>>> findPayPassword(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/other_binding")
    Flowable<HttpResult<String>> bindByOther(@Field("p") String params);


    @FormUrlEncoded
    @POST("user/register")
    Flowable<HttpResult<LoginInfo>> register(@Field("p") String params);

    @POST("user/check_binding")
    Flowable<HttpResult<CheckBind>> checkBinding();

    @FormUrlEncoded
    @POST("user/codewechatbinding")
    Flowable<HttpResult<String>> codeWechatBinding(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/delete_social_identity")
    Flowable<HttpResult<String>> deleteSocial(@Field("p") String params);


    @FormUrlEncoded
    @POST("user/addFavourites")
    Flowable<HttpResult<List<String>>> addFavourites(@Field("p") String params);


    /**
     * Bound to user/checkFavourites; this method and the next two use collect-commodity names for
     * the favourites endpoints.
     */
    @FormUrlEncoded
    @POST("user/checkFavourites")
    Flowable<HttpResult<List<String>>> checkCollectCommodity(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/deleteFavourites")
    Flowable<HttpResult<List<String>>> deleteCollectCommodity(@Field("p") String params);

    /**
     * List results here and below arrive wrapped in ListData rather than as a bare List.
     */
    @FormUrlEncoded
    @POST("user/getFavourites")
    Flowable<HttpResult<ListData<CollectCommodity>>> getCollectCommodities(@Field("n") String params);

    @FormUrlEncoded
    @POST("user/getBrowsingHistoryList")
    Flowable<HttpResult<ListData<BrowseHistory>>> getBrowseHistory(@Field("n") String params);

    @POST("user/deleteBrowsingHistory")
    Flowable<HttpResult<List<String>>> clearBrowseHistory();

    /**
     * Creating an address returns an AddressId payload, while the address updates and deletes
     * below return only a List of strings.
     */
    @FormUrlEncoded
    @POST("user/createAddress")
    Flowable<HttpResult<AddressId>> addAddress(@Field("p") String params);

    @POST("user/getAddressByUserId")
    Flowable<HttpResult<ListData<Address>>> getAddress();

    @FormUrlEncoded
    @POST("user/getAddressDetailById")
    Flowable<HttpResult<Address>> getAddressDetail(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/updateAddressById")
    Flowable<HttpResult<List<String>>> updateAddress(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/updateDefaultAddress")
    Flowable<HttpResult<List<String>>> updateDefaultAddress(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/deleteAddressById")
    Flowable<HttpResult<List<String>>> deleteAddress(@Field("p") String params);

    /**
     * Skips HttpResult decoding and returns the raw ResponseBody. The subscriber reads the bytes
     * itself and, as OkHttp requires, must close the body.
     */
    @POST("user/getUserBarcode")
    Flowable<ResponseBody> getBarCode();

    @FormUrlEncoded
    @POST("user/getUserInfoCollect")
    Flowable<HttpResult<List<Information>>> getInfoMenu(@Field("p") String params);

    @POST("user/getCart")
    Flowable<HttpResult<CartResponse>> getCart();

    @POST("user/getCartAmount")
    Flowable<HttpResult<CartAmount>> getCartAmount();

    @FormUrlEncoded
    @POST("user/addCart")
    Flowable<HttpResult<List<String>>> addCart(@Field("p") String params);

    /**
     * Posts the caller's cart string and gets back a full CartResponse, the same type getCart
     * returns.
     */
    @FormUrlEncoded
    @POST("user/initCart")
    Flowable<HttpResult<CartResponse>> initCart(@Field("p") String cart);

    @FormUrlEncoded
    @POST("user/updateCart")
    Flowable<HttpResult<String>> updateCart(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/deleteCart")
    Flowable<HttpResult<List<String>>> deleteCart(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/Withdrawals")
    Flowable<HttpResult<WithdrawResponse>> withdrawals(@Field("p") String params);

    /**
     * This is the only call outside the user/ path, and the only one that sends both fields, p and
     * n, in one form body.
     */
    @FormUrlEncoded
    @POST("Property/getUserPropertyLogById")
    Flowable<HttpResult<ListData<ConsumptionRecordLog>>> getUserPropertyLogById(@Field("p") String params, @Field("n") String n);
}
