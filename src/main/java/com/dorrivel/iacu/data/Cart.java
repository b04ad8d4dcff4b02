/*
 * Holds one page of cart rows read from JSON, with paging counters and the listdate array of
 * items. Each item is a ListDateBean that carries its own list of SkuItemBean attribute pairs. All
 * members are private and reached through getters and setters, which do no checking or copying.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cart {
    /**
     * currentpage : 1
     * perpage : 20
     * totalcount : 1
     * totalpage : 1
     */

    @SerializedName("currentpage")
    private int currentpage;
    /**
     * Rows per page as reported by the server. The sample has 20 per page with a totalcount of 1
     * and a totalpage of 1. Nothing here derives totalpage from the other two.
     */
    @SerializedName("perpage")
    private int perpage;
    @SerializedName("totalcount")
    private int totalcount;
    @SerializedName("totalpage")
    private int totalpage;
    /**
     * Bound from the lower-case key "listdate". If the reply omits it, getListDate returns null,
     * so callers must check before iterating.
     */
    @SerializedName("listdate")
    private List<ListDateBean> listDate;

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public int getPerpage() {
        return perpage;
    }

    public void setPerpage(int perpage) {
        this.perpage = perpage;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public List<ListDateBean> getListDate() {
        return listDate;
    }

    public void setListDate(List<ListDateBean> listDate) {
        this.listDate = listDate;
    }

    /**
     * One cart line: a product from a seller (corporation), the chosen SKU, a unit price and a
     * quantity. Numbers such as price "8.00", quantity "32" and freight "200" arrive as strings
     * and must be parsed before any arithmetic.
     */
    public static class ListDateBean {
        /**
         * corporation_id : 1
         * corporation_name : 官方自营
         * customer_id : 59
         * freight : 200
         * id : 1
         * m_price : null
         * price : 8.00
         * product_id : 1
         * product_name : 2CE1时尚套装男2017新款秋季表情潮牌嘻哈会员加盟工服休闲运动服秋衣
         * quantity : 32
         * sku_id : 172
         * sku_item : [{"attr_value":"传家宝","sku_name":"系列"},{"attr_value":"传家宝主打男装","sku_name":"品牌系列"}]
         * vip_price : null
         */

        @SerializedName("corporation_id")
        private String corporationId;
        @SerializedName("corporation_name")
        private String corporationName;
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("freight")
        private String freight;
        @SerializedName("id")
        private String id;
        /**
         * "img_goods" does not appear in the sample row. When the key is absent the field stays
         * null.
         */
        @SerializedName("img_goods")
        private String imgGoods;
        /**
         * Typed as Object because the sample sends null. Gson stores a JSON string as a String, a
         * number as a Double and null as null, so callers must check the runtime type.
         */
        @SerializedName("m_price")
        private Object mPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_name")
        private String productName;
        /**
         * Quantity is text, not an int. A total such as 8.00 times 32 needs both values parsed
         * first.
         */
        @SerializedName("quantity")
        private String quantity;
        @SerializedName("sku_id")
        private String skuId;
        /**
         * Same Object typing as mPrice, for the same reason: the sample shows null.
         */
        @SerializedName("vip_price")
        private Object vipPrice;
        /**
         * Each entry names one chosen attribute (sku_name) and its value (attr_value). The sample
         * has two pairs for sku_id 172.
         */
        @SerializedName("sku_item")
        private List<SkuItemBean> skuItem;

        public String getCorporationId() {
            return corporationId;
        }

        public void setCorporationId(String corporationId) {
            this.corporationId = corporationId;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgGoods() {
            return imgGoods;
        }

        public void setImgGoods(String imgGoods) {
            this.imgGoods = imgGoods;
        }

        /**
         * The accessor is spelled getMPrice for the field mPrice.
         */
        public Object getMPrice() {
            return mPrice;
        }

        public void setMPrice(Object mPrice) {
            this.mPrice = mPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public Object getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(Object vipPrice) {
            this.vipPrice = vipPrice;
        }

        public List<SkuItemBean> getSkuItem() {
            return skuItem;
        }

        public void setSkuItem(List<SkuItemBean> skuItem) {
            this.skuItem = skuItem;
        }

        /**
         * One attribute of the chosen SKU, as a label in sku_name and a value in attr_value.
         */
        public static class SkuItemBean {
            /**
             * attr_value : 传家宝
             * sku_name : 系列
             */

            @SerializedName("attr_value")
            private String attrValue;
            @SerializedName("sku_name")
            private String skuName;

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }
        }
    }
}
