/*
 * Gson-bound shop profile: a grade label, a favourite flag, the corporation record, two
 * image-count summaries and a recommend list. Apart from the boolean flag and the two img_amount
 * ints, every value is a String or a nested holder, and no class has methods. Nested objects
 * absent from the JSON leave their field null, so each needs a check before its members are read.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopInfo {


    /**
     * corporationGrade : 新商铺
     * is_favourites : false
     * recommend : [{"id":"5","logo":""},{"id":"6","logo":""},{"id":"7","logo":""},{"id":"8","logo":""}]
     */

    @SerializedName("corporationGrade")
    public String corporationGrade;
    /**
     * A primitive boolean, so a missing key reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("is_favourites")
    public boolean isFavourites;
    @SerializedName("corporation")
    public CorporationBean corporation;
    @SerializedName("corp_amount")
    public CorpAmountBean corpAmount;
    @SerializedName("month_amount")
    public MonthAmountBean monthAmount;
    @SerializedName("recommend")
    public List<RecommendBean> recommend;

    /**
     * Thirty-five String fields, each bound to its own key. Ids, rates, amounts and dates all stay
     * as text, so any numeric use needs parsing.
     */
    public static class CorporationBean {
        @SerializedName("address")
        public String address;
        @SerializedName("agent_id")
        public String agentId;
        @SerializedName("approval_date")
        public String approvalDate;
        @SerializedName("approval_desc")
        public String approvalDesc;
        @SerializedName("approval_status")
        public String approvalStatus;
        @SerializedName("approval_user")
        public String approvalUser;
        @SerializedName("auto_order_amount")
        public String autoOrderAmount;
        /**
         * Place is stored twice: as names (province, city, district) and as their *_id codes.
         */
        @SerializedName("city")
        public String city;
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("commission_rate")
        public String commissionRate;
        @SerializedName("contact_mobile")
        public String contactMobile;
        @SerializedName("contact_name")
        public String contactName;
        @SerializedName("corporation_area")
        public String corporationArea;
        @SerializedName("corporation_name")
        public String corporationName;
        @SerializedName("corporation_type")
        public String corporationType;
        @SerializedName("district")
        public String district;
        @SerializedName("district_id")
        public String districtId;
        @SerializedName("email")
        public String email;
        @SerializedName("expired_date")
        public String expiredDate;
        @SerializedName("id")
        public String id;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("postcode")
        public String postcode;
        @SerializedName("province")
        public String province;
        @SerializedName("province_id")
        public String provinceId;
        @SerializedName("status")
        public String status;
        @SerializedName("template_type")
        public String templateType;
        @SerializedName("template_url")
        public String templateUrl;
        @SerializedName("deposit")
        public String deposit;
        @SerializedName("customer_id")
        public String customerId;
        /**
         * The key is QR_code in mixed case, and the field keeps the QRCode spelling.
         */
        @SerializedName("QR_code")
        public String QRCode;
        @SerializedName("description")
        public String description;
        @SerializedName("grade")
        public String grade;
        @SerializedName("superiors_id")
        public String superiorsId;
        @SerializedName("old_id")
        public String oldId;
        @SerializedName("app_id")
        public String appId;
    }

    /**
     * CorpAmountBean and MonthAmountBean have the same shape, an int image count and an image URL,
     * but they are separate types and cannot be assigned to each other.
     */
    public static class CorpAmountBean {
        /**
         * img_amount : 3
         */

        @SerializedName("img_amount")
        public int imgAmount;
        @SerializedName("img_url")
        public String imgUrl;
    }

    public static class MonthAmountBean {
        /**
         * img_amount : 3
         */

        @SerializedName("img_amount")
        public int imgAmount;
        @SerializedName("img_url")
        public String imgUrl;
    }

    /**
     * One recommended entry, with id and logo as text.
     */
    public static class RecommendBean {
        /**
         * id : 5
         * logo :
         */

        @SerializedName("id")
        public String id;
        @SerializedName("logo")
        public String logo;
    }
}
