/*
 * Gson-bound page of product listings. The top level holds paging counters and the listdate array,
 * and each array element becomes a ListDateBean row. Every row field is kept as a String,
 * including prices, coordinates and flags, so any arithmetic or comparison needs parsing by the
 * caller. Fields missing from the JSON stay null in rows, and the int paging fields stay 0.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: (商品)
 */
public class Product {
    /**
     * currentpage : 1
     * perpage : 10
     * totalcount : 2
     * totalpage : 1
     */

    @SerializedName("currentpage")
    private int currentPage;
    /**
     * Unlike the other paging counters, this is a String. Gson's string adapter also accepts a
     * JSON number here, so a perpage of 10 arrives as the text "10".
     */
    @SerializedName("perpage")
    private String perPage;
    @SerializedName("totalcount")
    private int totalCount;
    @SerializedName("totalpage")
    private int totalPage;
    /**
     * Bound to the key listdate as spelled. It is null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("listdate")
    private List<ListDateBean> listDate;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<ListDateBean> getListDate() {
        return listDate;
    }

    public String getPerPage() {
        return perPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setListDate(List<ListDateBean> listDate) {
        this.listDate = listDate;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One product row. Fields without an annotation (distance, height, id, latitude, longitude,
     * name, price, width) bind to JSON keys equal to their Java names.
     */
    public static class ListDateBean {
        /**
         * cat_id : 6111
         * distance :
         * file_ext : png
         * height :
         * id : 2
         * image_name : 11123a2.png
         * is_commend : 0
         * is_hot : 0
         * is_new : 0
         * is_vip : 1
         * latitude : 0.00000000
         * longitude : null
         * market_price : 100.00
         * price : 16553.00
         * vip_price : 300.00
         * width :
         */

        private String distance;
        private String height;
        private String id;
        /**
         * Kept as text, so the sample's eight decimal places survive unchanged. A null value is
         * possible, as with longitude in the sample.
         */
        private String latitude;
        private String longitude;
        private String name;

        /**
         * Three prices sit side by side: price, marketPrice and vipPrice. Each is a decimal
         * string, such as 16553.00 in the sample, and must be parsed before any comparison.
         */
        private String price;
        private String width;

        @SerializedName("cat_id")
        private String cateId;
        @SerializedName("file_ext")
        private String fileExt;
        /**
         * No example value is given for goods_thumb. Like every other field here, it stays null
         * when the JSON omits it.
         */
        @SerializedName("goods_thumb")
        private String goodsThumb;
        @SerializedName("image_name")
        private String imageName;
        /**
         * The four is_* flags arrive as strings. The sample carries 0 or 1, so a test must compare
         * text, e.g. "1".equals(getIsVip()).
         */
        @SerializedName("is_commend")
        private String isCommend;
        @SerializedName("is_hot")
        private String isHot;
        @SerializedName("is_new")
        private String isNew;
        @SerializedName("is_vip")
        private String isVip;
        @SerializedName("market_price")
        private String marketPrice;
        @SerializedName("vip_price")
        private String vipPrice;

        public String getCateId() {
            return cateId;
        }

        public String getDistance() {
            return distance;
        }

        public String getFileExt() {
            return fileExt;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getImageName() {
            return imageName;
        }

        public String getIsCommend() {
            return isCommend;
        }

        public String getIsHot() {
            return isHot;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getLatitude() {
            return latitude;
        }

        /**
         * Declared to return Object although the field is a String, so callers need a cast or
         * toString to use it as text.
         */
        public Object getLongitude() {
            return longitude;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getWidth() {
            return width;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setFileExt(String fileExt) {
            this.fileExt = fileExt;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setIsCommend(String isCommend) {
            this.isCommend = isCommend;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
