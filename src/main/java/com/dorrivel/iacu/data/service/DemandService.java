/*
 * Declares the demand endpoints for Retrofit. They cover category, brand and dictionary lookups,
 * requirement and offer lists and details, image upload, and publishing or editing requirements
 * and offers. Plain calls are form posts keyed by p and n. Uploads are Multipart and send p as a
 * RequestBody part next to a file part. Paged lists take p and n together, while getDictionary and
 * getMyOfferList send only n.
 */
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

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * updateRequirement is overloaded on one path. The Multipart form carries p as a part plus an
 * image, and the FormUrlEncoded form sends only field p for edits without a picture.
 */
public interface DemandService {

    /**
     * Takes no parameters and posts an empty body; getNextCategory below takes one p.
     */
    @POST("demand/getTopLevels")
    Flowable<HttpResult<List<CategoryIdBean>>> getTopCategory();


    @FormUrlEncoded
    @POST("demand/getNextLevels")
    Flowable<HttpResult<List<CategoryIdBean>>> getNextCategory(@Field("p") String p);

    @FormUrlEncoded
    @POST("demand/getBrandsByCatid")
    Flowable<HttpResult<List<BrandBean>>> getBrand(@Field("p") String p);

    /**
     * Only field n is posted; the Java name p does not set the wire key.
     */
    @FormUrlEncoded
    @POST("demand/getDatadictionaryId")
    Flowable<HttpResult<ListData<Dictionary>>> getDictionary(@Field("n") String p);

    /**
     * The result comes as OfferListData, not the ListData that getRequirementList uses.
     */
    @FormUrlEncoded
    @POST("demand/getBartersByid")
    Flowable<HttpResult<OfferListData<OfferList>>> getOfferList(@Field("p") String p, @Field("n") String n);

    @FormUrlEncoded
    @POST("demand/getBarterByid")
    Flowable<HttpResult<MyOfferDetail>> getOffer(@Field("p") String p);

    @FormUrlEncoded
    @POST("demand/getRequirementList")
    Flowable<HttpResult<ListData<Requirement>>> getRequirementList(@Field("p") String p, @Field("n") String n);

    @FormUrlEncoded
    @POST("demand/getRequirementByid")
    Flowable<HttpResult<RequirementDetail>> getRequirementById(@Field("p") String p);


    /**
     * 上传图片
     */
    @Multipart
    @POST("demand/images_upload")
    Flowable<HttpResult<String>> uploadImage(@Part("file\"; filename=\"image.png") RequestBody file);


    /**
     * 发布需求
     */
    @Multipart
    @POST("demand/addrequirement")
    Flowable<HttpResult<String>> addRequirement(@Part("p") RequestBody p, @Part("file\"; filename=\"image.jpg") RequestBody file);

    /**
     * 修改需求
     */
    @Multipart
    @POST("demand/updaterequirement")
    Flowable<HttpResult<String>> updateRequirement(@Part("p") RequestBody p, @Part("file\"; filename=\"image.jpg") RequestBody file);

    /**
     * 无图片的修改需求接口
     */
    @FormUrlEncoded
    @POST("demand/updaterequirement")
    Flowable<HttpResult<String>> updateRequirement(@Field("p") String p);


    /**
     * 上架需求
     */
    @FormUrlEncoded
    @POST("demand/putRequirement")
    Flowable<HttpResult<String>> reqiurementPutaway(@Field("p") String p);

    /**
     * An empty POST whose reply is parsed as UnitList.
     */
    @POST("demand/get_unit")
    Flowable<HttpResult<UnitList>> getUnitList();


    /**
     * 我的需求列表
     */
    @FormUrlEncoded
    @POST("demand/getMyRequirements")
    Flowable<HttpResult<MyDemandList<MyRequqirment>>> getMyRequirementList(@Field("p") String p, @Field("n") String n);


    /**
     * 我的报价列表
     */
    @FormUrlEncoded
    @POST("demand/getMyBarter")
    Flowable<HttpResult<MyDemandList<MyOffer>>> getMyOfferList(@Field("n") String p);


    /**
     * 历史采购列表
     */
    @POST("demand/get_history")
    Flowable<HttpResult<RequirementHistory>> getHistory();

    /**
     * 删除历史采购记录
     */
    @FormUrlEncoded
    @POST("demand/del_history")
    Flowable<HttpResult<String>> delHistory(@Field("p") String p);


    /**
     * The part name slips a filename into Content-Disposition. Retrofit wraps the value in name
     * quotes, so the embedded quotes produce name file with filename image.jpg, which marks the
     * part as a file. The filename is fixed text whatever the real image is. uploadImage (as
     * image.png), addRequirement and updateRequirement use the same pattern.
     */
    @Multipart
    @POST("demand/addbarter")
    Flowable<HttpResult<String>> addOffer(@Part("p") RequestBody p, @Part("file\"; filename=\"image.jpg") RequestBody file);

}
