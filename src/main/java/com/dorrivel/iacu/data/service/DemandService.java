package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.MyDemandList;
import com.dorrivel.iacu.data.model.OfferListData;
import com.dorrivel.iacu.data.model.response.demand.BrandBean;
import com.dorrivel.iacu.data.model.response.demand.CategoryIdBean;
import com.dorrivel.iacu.data.model.response.demand.Dictionary;
import com.dorrivel.iacu.data.model.response.demand.MyOffer;
import com.dorrivel.iacu.data.model.response.demand.MyOfferDetail;
import com.dorrivel.iacu.data.model.response.demand.MyRequqirment;
import com.dorrivel.iacu.data.model.response.demand.OfferList;
import com.dorrivel.iacu.data.model.response.demand.Requirement;
import com.dorrivel.iacu.data.model.response.demand.RequirementDetail;
import com.dorrivel.iacu.data.model.response.demand.RequirementHistory;
import com.dorrivel.iacu.data.model.response.demand.UnitList;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.j;

import java.util.List;

import okhttp3.f0;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * updateRequirement is overloaded on the same path: a multipart version that carries an image and
 * a form version with only "p", for edits without a picture.
 */
public interface DemandService {

    @POST("demand/getTopLevels")
    j<HttpResult<List<CategoryIdBean>>> getTopCategory();


    @FormUrlEncoded
    @POST("demand/getNextLevels")
    j<HttpResult<List<CategoryIdBean>>> getNextCategory(@Field("p") String p);

    @FormUrlEncoded
    @POST("demand/getBrandsByCatid")
    j<HttpResult<List<BrandBean>>> getBrand(@Field("p") String p);

    /**
     * The argument is named p but is sent as field "n".
     */
    @FormUrlEncoded
    @POST("demand/getDatadictionaryId")
    j<HttpResult<ListData<Dictionary>>> getDictionary(@Field("n") String p);

    /**
     * Two fields: p as "p" and n as "n". getRequirementList uses the same layout.
     */
    @FormUrlEncoded
    @POST("demand/getBartersByid")
    j<HttpResult<OfferListData<OfferList>>> getOfferList(@Field("p") String p, @Field("n") String n);

    @FormUrlEncoded
    @POST("demand/getBarterByid")
    j<HttpResult<MyOfferDetail>> getOffer(@Field("p") String p);

    @FormUrlEncoded
    @POST("demand/getRequirementList")
    j<HttpResult<ListData<Requirement>>> getRequirementList(@Field("p") String p, @Field("n") String n);

    @FormUrlEncoded
    @POST("demand/getRequirementByid")
    j<HttpResult<RequirementDetail>> getRequirementById(@Field("p") String p);


    /**
     * 上传图片
     */
    @Multipart
    @POST("demand/images_upload")
    j<HttpResult<String>> uploadImage(@Part("file\"; filename=\"image.png") f0 file);


    /**
     * 发布需求
     */
    @Multipart
    @POST("demand/addrequirement")
    j<HttpResult<String>> addRequirement(@Part("p") f0 p, @Part("file\"; filename=\"image.jpg") f0 file);

    /**
     * 修改需求
     */
    @Multipart
    @POST("demand/updaterequirement")
    j<HttpResult<String>> updateRequirement(@Part("p") f0 p, @Part("file\"; filename=\"image.jpg") f0 file);

    /**
     * 无图片的修改需求接口
     */
    @FormUrlEncoded
    @POST("demand/updaterequirement")
    j<HttpResult<String>> updateRequirement(@Field("p") String p);


    /**
     * 上架需求
     */
    @FormUrlEncoded
    @POST("demand/putRequirement")
    j<HttpResult<String>> reqiurementPutaway(@Field("p") String p);

    /**
     * Takes no parameters, so no form encoding is needed.
     */
    @POST("demand/get_unit")
    j<HttpResult<UnitList>> getUnitList();


    /**
     * 我的需求列表
     */
    @FormUrlEncoded
    @POST("demand/getMyRequirements")
    j<HttpResult<MyDemandList<MyRequqirment>>> getMyRequirementList(@Field("p") String p, @Field("n") String n);


    /**
     * 我的报价列表
     */
    @FormUrlEncoded
    @POST("demand/getMyBarter")
    j<HttpResult<MyDemandList<MyOffer>>> getMyOfferList(@Field("n") String p);


    /**
     * 历史采购列表
     */
    @POST("demand/get_history")
    j<HttpResult<RequirementHistory>> getHistory();

    /**
     * 删除历史采购记录
     */
    @FormUrlEncoded
    @POST("demand/del_history")
    j<HttpResult<String>> delHistory(@Field("p") String p);


    /**
     * Retrofit builds the header as form-data; name="…", so the quotes inside the part name yield
     * name="file"; filename="image.jpg". The server therefore sees a file named image.jpg whatever
     * the real file is. uploadImage uses the same form with image.png.
     */
    @Multipart
    @POST("demand/addbarter")
    j<HttpResult<String>> addOffer(@Part("p") f0 p, @Part("file\"; filename=\"image.jpg") f0 file);

}
