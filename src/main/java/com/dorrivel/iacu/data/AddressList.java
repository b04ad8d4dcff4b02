/*
 * Holds one page of the customer's saved addresses as read from JSON. Gson fills the four paging
 * counters and the listdate array, and each array element becomes a ListDateBean. Any key missing
 * from the reply leaves its int field at 0 and its reference at null. The class extends BaseModel,
 * so a whole page can also go through Java serialization.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressList extends BaseModel {


    /**
     * totalcount : 3
     * currentpage : 1
     * perpage : 10
     * totalpage : 1
     */

    @SerializedName("totalcount")
    public int totalcount;
    /**
     * Page number as sent by the server; the sample reply gives page 1 of a totalpage of 1.
     */
    @SerializedName("currentpage")
    public int currentpage;
    /**
     * Page size the server applied. In the sample, 10 per page with a totalcount of 3 gives one
     * page.
     */
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("totalpage")
    public int totalpage;
    /**
     * The JSON key is "listdate" in lower case, while the field is camel case, so the annotation
     * is needed for the match. If the key is absent the list stays null, not empty.
     */
    @SerializedName("listdate")
    public List<ListDateBean> listDate;

    /**
     * One stored address. Every value is kept as a String, including the numeric ids, so callers
     * must parse before doing arithmetic. The sample sends unused fields such as postcode or phone
     * as empty strings, not null.
     */
    public static class ListDateBean {
        /**
         * id : 339
         * customer_id : 59
         * address_name :
         * address_for_name : 自建
         * city_id : 63
         * city_name : 市辖区
         * province_id : 11
         * province_name : 北京市
         * district_id : 677
         * district_name : 西城区
         * address : duhfhy
         * postcode :
         * invoice_head :
         * phone :
         * mobile :
         * fax :
         * email :
         * is_default : 1
         * consignee :
         * created_at : 2018-01-10 16:03:22
         * updated_at : 2018-01-18 15:40:40
         * remark :
         */

        @SerializedName("id")
        public String id;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("address_name")
        public String addressName;
        @SerializedName("address_for_name")
        public String addressForName;
        /**
         * City, province and district each come as an id and a display name pair. The name fields
         * are what can be shown directly.
         */
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("city_name")
        public String cityName;
        @SerializedName("province_id")
        public String provinceId;
        @SerializedName("province_name")
        public String provinceName;
        @SerializedName("district_id")
        public String districtId;
        @SerializedName("district_name")
        public String districtName;
        @SerializedName("address")
        public String address;
        @SerializedName("postcode")
        public String postcode;
        @SerializedName("invoice_head")
        public String invoiceHead;
        @SerializedName("phone")
        public String phone;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("fax")
        public String fax;
        @SerializedName("email")
        public String email;
        /**
         * The flag arrives as a string, for example "1" in the sample, so compare it as text
         * rather than as a boolean.
         */
        @SerializedName("is_default")
        public String isDefault;
        @SerializedName("consignee")
        public String consignee;
        /**
         * Timestamps stay as the server's "yyyy-MM-dd HH:mm:ss" text and are not parsed here.
         */
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("remark")
        public String remark;
    }
}
