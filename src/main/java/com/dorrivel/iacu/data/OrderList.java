/*
 * Holds one page of an order list from JSON: paging values plus listdate rows, where each row sums
 * up one order and carries a goods_information array of thumbnail and name pairs. The paging
 * counts are ints except perpage, which is a String. Gson sets the private fields through the
 * annotations, and the getters and setters expose them without checks or copies.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList extends BaseModel {


    /**
     * currentpage, totalcount and totalpage are ints; for {"currentpage":2,"totalpage":5},
     * currentPage is 2 and totalPage is 5, and a missing key leaves 0.
     */
    @SerializedName("currentpage")
    private int              currentPage;
    /**
     * perpage is a String, unlike the other counters; Gson accepts either a JSON number or a JSON
     * string here, so 20 and "20" both read as the text 20.
     */
    @SerializedName("perpage")
    private String           perPage;
    @SerializedName("totalcount")
    private int              totalCount;
    @SerializedName("totalpage")
    private int              totalPage;
    /**
     * Rows of the page; null when listdate is absent, and empty for an empty array.
     */
    @SerializedName("listdate")
    private List<ListDateBean> listDate;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the raw text; parse it before using it as a count.
     */
    public String getPerPage() {
        return perPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this page.
     */
    public List<ListDateBean> getListDate() {
        return listDate;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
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
     * Keeps the given list reference as is, null included.
     */
    public void setListDate(List<ListDateBean> listDate) {
        this.listDate = listDate;
    }

    /**
     * One order row; it carries row-level goods_name and goods_thumb besides the goods_information
     * list, and nothing here keeps them in step.
     */
    public static class ListDateBean {

        @SerializedName("corporation_name")
        private String                 corporationName;
        @SerializedName("place_at")
        private String                 placeAt;
        @SerializedName("status")
        private String                 status;
        /**
         * total_price stays text; parse it before sums or comparisons.
         */
        @SerializedName("total_price")
        private String                 totalPrice;
        @SerializedName("id")
        private String                 id;
        @SerializedName("order_sn")
        private String                 orderSn;
        @SerializedName("goods_name")
        private String                 goodsName;
        @SerializedName("goods_thumb")
        private String                 goodsThumb;
        /**
         * total_count is an int that is 0 when missing, unlike the row's other values, which are
         * Strings.
         */
        @SerializedName("total_count")
        private int                    totalCount;
        /**
         * statusid and status are separate keys stored apart; setting one leaves the other
         * unchanged.
         */
        @SerializedName("statusid")
        private String                 statusId;
        /**
         * Goods entries for the row; null when goods_information is absent.
         */
        @SerializedName("goods_information")
        private List<GoodsInformationBean> goodsInformation;

        public String getCorporationName() {
            return corporationName;
        }

        public String getPlaceAt() {
            return placeAt;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getStatusId() {
            return statusId;
        }

        /**
         * Returns the stored list reference itself.
         */
        public List<GoodsInformationBean> getGoodsInformation() {
            return goodsInformation;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public void setPlaceAt(String placeAt) {
            this.placeAt = placeAt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setGoodsInformation(List<GoodsInformationBean> goodsInformation) {
            this.goodsInformation = goodsInformation;
        }

        /**
         * One goods entry holding only the thumbnail and name strings.
         */
        public static class GoodsInformationBean {

            @SerializedName("goods_thumb")
            private String goodsThumb;
            @SerializedName("goods_name")
            private String goodsName;

            public String getGoodsThumb() {
                return goodsThumb;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsThumb(String goodsThumb) {
                this.goodsThumb = goodsThumb;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }
}
