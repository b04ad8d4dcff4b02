/*
 * Gson-bound detail of one requirement. Flat text fields sit beside nested beans for brand,
 * status, a category list, and a province, city and district triple. Every nested bean is a small
 * public holder with no behaviour. Only quote and the status numbers are ints, so their absence
 * reads as 0, while any other missing value reads as null.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequirementDetail {


    /**
     * title : fwefwe
     * effectdate : 2018-05-19 17:08:16
     * shippingaddress : fwefewfwe
     * receiptdate : 2018-05-16 11:48:29
     * brand : {"id":"3","name":"金牌"}
     * p_count : 2
     * unit : 克
     * standard : 25mg
     * tax_freight : available
     * m_price : 25~30万
     * img_path : 61/21177/ww.jpg
     * contactuser : 哈哈
     * corporation : sdgwegwg1
     * status : {"name":"进行中","type":1}
     * cate : [{"id":"3526","name":"电器"}]
     * quote : 19
     */

    @SerializedName("title")
    public String title;
    @SerializedName("effectdate")
    public String effectdate;
    @SerializedName("shippingaddress")
    public String shippingaddress;
    @SerializedName("receiptdate")
    public String receiptdate;
    @SerializedName("brand")
    public BrandBean brand;
    /**
     * The count is kept as text, like unit and standard beside it, so a value such as 2 arrives as
     * "2".
     */
    @SerializedName("p_count")
    public String pCount;
    @SerializedName("unit")
    public String unit;
    @SerializedName("standard")
    public String standard;
    @SerializedName("tax_freight")
    public String taxFreight;
    /**
     * Free-form text, e.g. a price range with a separator, so it cannot be parsed as a single
     * number.
     */
    @SerializedName("m_price")
    public String mPrice;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("contactuser")
    public String contactuser;
    @SerializedName("corporation")
    public String corporation;
    /**
     * Status carries two int flags plus a display name and an int type. JSON numbers bind to the
     * ints, and absent keys leave them at 0.
     */
    @SerializedName("status")
    public StatusBean status;
    @SerializedName("quote")
    public int quote;
    /**
     * A list, unlike brand. The sample holds one category object, and null means the key was
     * absent.
     */
    @SerializedName("cate")
    public List<CateBean> cate;
    @SerializedName("create_by")
    public String createBy;

    /**
     * Province, city and district use three separate classes with the same two String fields.
     * Region ids stay text here, whereas RequirementRegion stores its id as an int.
     */
    @SerializedName("province")
    public ProvinceBean province;

    @SerializedName("city")
    public CityBean city;

    @SerializedName("district")
    public DistrictBean district;

    public static class BrandBean {
        /**
         * id : 3
         * name : 金牌
         */

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public static class StatusBean {
        /**
         * ispublish : 1
         * is_putaway : 0
         * name : 进行中
         * type : 1
         */

        @SerializedName("ispublish")
        public int ispublish;
        @SerializedName("is_putaway")
        public int isPutaway;

        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public int type;
    }

    public static class CateBean {
        /**
         * id : 3526
         * name : 电器
         */

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }



    public static class ProvinceBean {
        /**
         * region_id: "110000"
         * region_name: "北京市"
         */

        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;
    }

    public static class CityBean {
        /**
         * region_id: "110100"
         * region_name: "北京市"
         */
        @SerializedName("region_id")
        public String regionId;

        @SerializedName("region_name")
        public String regionName;
    }

    public static class DistrictBean {
        /**
         * region_id: "110101"
         * region_name: "东城区"
         */

        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;

    }


}
