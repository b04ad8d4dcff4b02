/*
 * Shop detail response: Gson fills the top level and then each nested static class from its own
 * JSON object. month_amount and corp_amount share one shape in two classes, corporation holds the
 * shop record, and recommend holds a list of id/logo pairs. Nested objects or lists stay null when
 * their key is missing.
 */
package com.dorrivel.iacu.data.model.response.corporation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopInfo {

    @SerializedName("month_amount")
    public MonthAmountBean monthAmount;
    /**
     * A missing is_favourites key leaves this false, the same as an explicit false.
     */
    @SerializedName("is_favourites")
    public boolean isFavourites;
    /**
     * The same corporationGrade key also appears in CollectShop.
     */
    @SerializedName("corporationGrade")
    public String corporationGrade;
    @SerializedName("corporation")
    public CorporationBean corporation;
    /**
     * Each element holds only an id and a logo.
     */
    @SerializedName("recommend")
    public List<RecommendBean> recommend;
    /**
     * Has the same img_amount/img_url shape as monthAmount, but the two are separate classes, so a
     * change to one must be made to the other as well.
     */
    @SerializedName("corp_amount")
    public CorpAmountBean corpAmount;

    /**
     * Object under month_amount, where img_amount is an int that defaults to 0.
     */
    public static class MonthAmountBean {

        @SerializedName("img_amount")
        public int imgAmount;
        @SerializedName("img_url")
        public String imgUrl;
    }

    /**
     * The corporation record, with every field read as a string, including ids, dates and money
     * values.
     */
    public static class CorporationBean {

        /**
         * The key is QR_code, so the field name keeps capitals to follow it.
         */
        @SerializedName("QR_code")
        public String QRCode;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("district")
        public String district;
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("approval_status")
        public String approvalStatus;
        @SerializedName("superiors_id")
        public String superiorsId;
        @SerializedName("status")
        public String status;
        @SerializedName("approval_date")
        public String approvalDate;
        @SerializedName("corporation_type")
        public String corporationType;
        @SerializedName("postcode")
        public String postcode;
        @SerializedName("approval_user")
        public String approvalUser;
        @SerializedName("description")
        public String description;
        @SerializedName("expired_date")
        public String expiredDate;
        @SerializedName("id")
        public String id;
        @SerializedName("customer_id")
        public String customerId;
        /**
         * Amounts such as this one, deposit and commission_rate arrive as text and need parsing
         * before any arithmetic.
         */
        @SerializedName("auto_order_amount")
        public String autoOrderAmount;
        @SerializedName("deposit")
        public String deposit;
        @SerializedName("corporation_name")
        public String corporationName;
        @SerializedName("contact_mobile")
        public String contactMobile;
        @SerializedName("agent_id")
        public String agentId;
        @SerializedName("grade")
        public String grade;
        @SerializedName("old_id")
        public String oldId;
        @SerializedName("approval_desc")
        public String approvalDesc;
        @SerializedName("contact_name")
        public String contactName;
        @SerializedName("district_id")
        public String districtId;
        @SerializedName("template_type")
        public String templateType;
        @SerializedName("province_id")
        public String provinceId;
        @SerializedName("app_id")
        public String appId;
        @SerializedName("template_url")
        public String templateUrl;
        @SerializedName("city")
        public String city;
        @SerializedName("email")
        public String email;
        @SerializedName("commission_rate")
        public String commissionRate;
        @SerializedName("province")
        public String province;
        @SerializedName("corporation_area")
        public String corporationArea;
        @SerializedName("address")
        public String address;
    }

    /**
     * One recommend entry, holding an id and a logo string.
     */
    public static class RecommendBean {

        @SerializedName("id")
        public String id;
        @SerializedName("logo")
        public String logo;
    }

    /**
     * Object under corp_amount, where img_amount defaults to 0 when absent.
     */
    public static class CorpAmountBean {

        @SerializedName("img_amount")
        public int imgAmount;
        @SerializedName("img_url")
        public String imgUrl;
    }
}
