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

import io.reactivex.j;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {

    @FormUrlEncoded
    @POST("user/unbundling")
    j<HttpResult<String>> unBind(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/addCard")
    j<HttpResult<String>> addBankCard(@Field("p") String card);

    @FormUrlEncoded
    @POST("user/deleteCard")
    j<HttpResult<String>> deleteBankCard(@Field("p") String card);

    @POST("user/getCardInfo")
    j<HttpResult<BankCardInfo>> getBankCardInfo();

    @FormUrlEncoded
    @POST("user/getUserCurrencyLog")
    j<HttpResult<List<CurrencyLog>>> getUserCurrencyLog(@Field("n") String params);

    @FormUrlEncoded
    @POST("user/getUserMoneyLog")
    j<HttpResult<List<MoneyLog>>> getUserMoneyLog(@Field("n") String params);

    @FormUrlEncoded
    @POST("user/getUserCreditLog")
    j<HttpResult<List<CreditLog>>> getUserCreditLog(@Field("n") String params);

    @FormUrlEncoded
    @POST("user/updatePassword")
    j<HttpResult<List<String>>> updatePassWord(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/forgotPassword")
    j<HttpResult<List<String>>> findLoginPassword(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/setPayPassword")
    j<HttpResult<List<String>>> findPayPassword(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/other_binding")
    j<HttpResult<String>> bindByOther(@Field("p") String params);


    @FormUrlEncoded
    @POST("user/register")
    j<HttpResult<LoginInfo>> register(@Field("p") String params);

    @POST("user/check_binding")
    j<HttpResult<CheckBind>> checkBinding();

    @FormUrlEncoded
    @POST("user/codewechatbinding")
    j<HttpResult<String>> codeWechatBinding(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/delete_social_identity")
    j<HttpResult<String>> deleteSocial(@Field("p") String params);


    @FormUrlEncoded
    @POST("user/addFavourites")
    j<HttpResult<List<String>>> addFavourites(@Field("p") String params);


    @FormUrlEncoded
    @POST("user/checkFavourites")
    j<HttpResult<List<String>>> checkCollectCommodity(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/deleteFavourites")
    j<HttpResult<List<String>>> deleteCollectCommodity(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/getFavourites")
    j<HttpResult<ListData<CollectCommodity>>> getCollectCommodities(@Field("n") String params);

    @FormUrlEncoded
    @POST("user/getBrowsingHistoryList")
    j<HttpResult<ListData<BrowseHistory>>> getBrowseHistory(@Field("n") String params);

    @POST("user/deleteBrowsingHistory")
    j<HttpResult<List<String>>> clearBrowseHistory();

    @FormUrlEncoded
    @POST("user/createAddress")
    j<HttpResult<AddressId>> addAddress(@Field("p") String params);

    @POST("user/getAddressByUserId")
    j<HttpResult<ListData<Address>>> getAddress();

    @FormUrlEncoded
    @POST("user/getAddressDetailById")
    j<HttpResult<Address>> getAddressDetail(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/updateAddressById")
    j<HttpResult<List<String>>> updateAddress(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/updateDefaultAddress")
    j<HttpResult<List<String>>> updateDefaultAddress(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/deleteAddressById")
    j<HttpResult<List<String>>> deleteAddress(@Field("p") String params);

    @POST("user/getUserBarcode")
    j<ResponseBody> getBarCode();

    @FormUrlEncoded
    @POST("user/getUserInfoCollect")
    j<HttpResult<List<Information>>> getInfoMenu(@Field("p") String params);

    @POST("user/getCart")
    j<HttpResult<CartResponse>> getCart();

    @POST("user/getCartAmount")
    j<HttpResult<CartAmount>> getCartAmount();

    @FormUrlEncoded
    @POST("user/addCart")
    j<HttpResult<List<String>>> addCart(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/initCart")
    j<HttpResult<CartResponse>> initCart(@Field("p") String cart);

    @FormUrlEncoded
    @POST("user/updateCart")
    j<HttpResult<String>> updateCart(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/deleteCart")
    j<HttpResult<List<String>>> deleteCart(@Field("p") String params);

    @FormUrlEncoded
    @POST("user/Withdrawals")
    j<HttpResult<WithdrawResponse>> withdrawals(@Field("p") String params);

    @FormUrlEncoded
    @POST("Property/getUserPropertyLogById")
    j<HttpResult<ListData<ConsumptionRecordLog>>> getUserPropertyLogById(@Field("p") String params, @Field("n") String n);
}
