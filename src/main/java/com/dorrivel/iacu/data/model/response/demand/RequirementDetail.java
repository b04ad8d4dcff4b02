/*
 * Maps the full detail of one requirement from JSON, using nested beans for the status object and
 * for the province, city and district region objects. Gson fills each nested bean from its
 * matching object key and leaves it null when that key is missing or null. Most scalar values are
 * Strings; total and quote are ints that default to 0 when absent.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class RequirementDetail {


    /**
     * receiptdate :
     * cate : {"id":2,"name":"办公用品制造"}
     * cate_id : 4,2,28
     * contactuser :
     * m_price : 1000
     * corporation :
     * total : 222
     * status : {"is_putaway":1,"ispublish":1,"type":3,"name":"报价中"}
     * p_count :
     * freight : 1
     * create_by : 0
     * province : {"region_id":11,"region_name":"北京"}
     * shippingaddress :
     * img_path :
     * unit :
     * total_price : 22200
     * quote : 0
     * effectdate : 2017-08-31
     * city : {"region_id":120181,"region_name":"北京"}
     * district : {"region_id":532259,"region_name":"怀柔区"}
     * needtax : 0
     * title : ERP需求
     */
    @SerializedName("receiptdate")
    public String receiptdate;
    @SerializedName("cate")
    public String cate;
    /**
     * cate_id holds a comma-separated chain such as "4,2,28" as one string. Splitting it on commas
     * gives the separate ids, three in that example.
     */
    @SerializedName("cate_id")
    public String cateid;
    @SerializedName("contactuser")
    public String contactuser;
    @SerializedName("m_price")
    public String mPrice;
    @SerializedName("corporation")
    public String corporation;
    /**
     * total is an int: a quoted number still parses, but non-numeric text makes Gson throw
     * JsonSyntaxException instead of keeping the text as the String fields do.
     */
    @SerializedName("total")
    public int total;
    @SerializedName("status")
    public StatusBean status;
    @SerializedName("p_count")
    public String pCount;
    @SerializedName("freight")
    public String freight;
    @SerializedName("create_by")
    public String createBy;
    @SerializedName("province")
    public ProvinceBean province;
    @SerializedName("city")
    public CityBean city;
    @SerializedName("district")
    public DistrictBean district;
    @SerializedName("shippingaddress")
    public String shippingaddress;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("unit")
    public String unit;
    /**
     * This field is bound to total_price; code that reads the price uses the field name
     * tatalPrice.
     */
    @SerializedName("total_price")
    public String tatalPrice;
    @SerializedName("quote")
    public int quote;
    @SerializedName("effectdate")
    public String effectdate;
    @SerializedName("needtax")
    public String needtax;
    @SerializedName("title")
    public String title;

    /**
     * Holds an id and a name, both as Strings.
     */
    public static class BrandBean {
        /**
         * id : 0
         * name :
         */

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public static class CateBean {
        /**
         * id : 2
         * name : 办公用品制造
         */

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

    }

    /**
     * Has the same shape as the status bean in MyRequqirment, but it is a separate class, so the
     * two are not interchangeable. Each code defaults to 0 when its key is absent.
     */
    public static class StatusBean {
        /**
         * is_putaway : 1
         * ispublish : 1
         * type : 3
         * name : 报价中
         */

        @SerializedName("is_putaway")
        public int isPutaway;
        @SerializedName("ispublish")
        public int ispublish;
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;

    }

    /**
     * The three region beans share one shape: a region_id kept as text, such as "11", and a
     * region_name. Province, city and district each have their own class even though the fields
     * match.
     */
    public static class ProvinceBean {
        /**
         * region_id : 11
         * region_name : 北京
         */

        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;
    }

    public static class CityBean {
        /**
         * region_id : 120181
         * region_name : 北京
         */

        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;
    }

    public static class DistrictBean {
        /**
         * region_id : 532259
         * region_name : 怀柔区
         */

        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;
    }
}
