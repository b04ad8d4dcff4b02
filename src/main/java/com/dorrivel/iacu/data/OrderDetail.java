/*
 * Maps an order-detail JSON object with four parts: order_customer, order_delivery and order_info
 * as nested objects, and order_item as an array of line items that may each hold a sku_item array.
 * Gson fills the private fields by their annotated keys, and the plain getters and setters hand
 * the values on without checks or copies. Every scalar, prices and quantities included, is kept as
 * a String, and a part missing from the JSON leaves its field null, so readers test each part
 * before going into it.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {


    /**
     * Customer object from order_customer; null when the key is absent or its value is JSON null.
     */
    @SerializedName("order_customer")
    private OrderCustomerBean orderCustomer;
    /**
     * Delivery object from order_delivery; null in the same cases.
     */
    @SerializedName("order_delivery")
    private OrderDeliveryBean orderDelivery;
    /**
     * Order header from order_info, holding the number, corporation, payment, status and money
     * values; null if absent.
     */
    @SerializedName("order_info")
    private OrderInfoBean orderInfo;
    /**
     * Line items from order_item; a missing key gives null rather than an empty list, so loops
     * over it need a null check.
     */
    @SerializedName("order_item")
    private List<OrderItemBean> orderItem;

    public OrderCustomerBean getOrderCustomer() {
        return orderCustomer;
    }

    public OrderDeliveryBean getOrderDelivery() {
        return orderDelivery;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing through it changes this object.
     */
    public List<OrderItemBean> getOrderItem() {
        return orderItem;
    }

    /**
     * Setters store the given reference as is; they run no checks and accept null.
     */
    public void setOrderCustomer(OrderCustomerBean orderCustomer) {
        this.orderCustomer = orderCustomer;
    }

    public void setOrderDelivery(OrderDeliveryBean orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show here too.
     */
    public void setOrderItem(List<OrderItemBean> orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Customer part; is_mc, parent_id and is_vip come through as raw strings, so a flag test
     * compares text, for example isVip against a given string.
     */
    public static class OrderCustomerBean {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("is_mc")
        private String isMc;
        @SerializedName("parent_id")
        private String parentId;
        @SerializedName("is_vip")
        private String isVip;

        /**
         * Getters return fields unchanged; null means the key was missing or JSON null.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getIsMc() {
            return isMc;
        }

        public String getParentId() {
            return parentId;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIsMc(String isMc) {
            this.isMc = isMc;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }
    }

    /**
     * Delivery part; address and fulladdress are both stored as sent, and nothing here builds
     * fulladdress from the region ids or the address.
     */
    public static class OrderDeliveryBean {

        @SerializedName("consignee")
        private String consignee;
        /**
         * province_id, city_id and district_id hold ids as text; this class gives no names for
         * them.
         */
        @SerializedName("province_id")
        private String provinceId;
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("district_id")
        private String districtId;
        @SerializedName("address")
        private String address;
        /**
         * contact_phone and contact_mobile are separate keys; either may be null while the other
         * is set.
         */
        @SerializedName("contact_phone")
        private String contactPhone;
        @SerializedName("contact_mobile")
        private String contactMobile;
        @SerializedName("postcode")
        private String postcode;
        @SerializedName("fulladdress")
        private String fulladdress;

        public String getConsignee() {
            return consignee;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getAddress() {
            return address;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getPostcode() {
            return postcode;
        }

        /**
         * Returns fulladdress exactly as received; setAddress and the id setters do not change it.
         */
        public String getFulladdress() {
            return fulladdress;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setFulladdress(String fulladdress) {
            this.fulladdress = fulladdress;
        }
    }

    /**
     * Order header; every value, money amounts included, is a String that callers parse before
     * arithmetic.
     */
    public static class OrderInfoBean {

        @SerializedName("id")
        private String id;
        /**
         * order_sn is separate from id; both are kept as received text.
         */
        @SerializedName("order_sn")
        private String orderSn;
        @SerializedName("corporation_id")
        private String corporationId;
        @SerializedName("corporation_name")
        private String corporationName;
        @SerializedName("payment")
        private String payment;
        /**
         * status and statusid come from separate keys and are stored apart; setting one never
         * changes the other.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("statusid")
        private String statusid;
        /**
         * total_price and total_product_price are separate values; this class does no arithmetic,
         * so it never checks how the total relates to the product price or the fees.
         */
        @SerializedName("total_price")
        private String totalPrice;
        @SerializedName("total_product_price")
        private String totalProductPrice;
        /**
         * auto_freight_fee and actual_freight_fee are kept side by side; neither replaces the
         * other here.
         */
        @SerializedName("auto_freight_fee")
        private String autoFreightFee;
        @SerializedName("actual_freight_fee")
        private String actualFreightFee;
        @SerializedName("customer_remark")
        private String customerRemark;
        /**
         * already_pay is raw text, not a boolean; tests on it compare strings.
         */
        @SerializedName("already_pay")
        private String alreadyPay;
        /**
         * place_at stays the received string; no date parsing happens here.
         */
        @SerializedName("place_at")
        private String placeAt;

        public String getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getCorporationId() {
            return corporationId;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public String getPayment() {
            return payment;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusid() {
            return statusid;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getTotalProductPrice() {
            return totalProductPrice;
        }

        public String getAutoFreightFee() {
            return autoFreightFee;
        }

        public String getActualFreightFee() {
            return actualFreightFee;
        }

        public String getCustomerRemark() {
            return customerRemark;
        }

        public String getAlreadyPay() {
            return alreadyPay;
        }

        public String getPlaceAt() {
            return placeAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setCorporationId(String corporationId) {
            this.corporationId = corporationId;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusid(String statusid) {
            this.statusid = statusid;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalProductPrice(String totalProductPrice) {
            this.totalProductPrice = totalProductPrice;
        }

        public void setAutoFreightFee(String autoFreightFee) {
            this.autoFreightFee = autoFreightFee;
        }

        public void setActualFreightFee(String actualFreightFee) {
            this.actualFreightFee = actualFreightFee;
        }

        public void setCustomerRemark(String customerRemark) {
            this.customerRemark = customerRemark;
        }

        public void setAlreadyPay(String alreadyPay) {
            this.alreadyPay = alreadyPay;
        }

        public void setPlaceAt(String placeAt) {
            this.placeAt = placeAt;
        }
    }

    /**
     * One line item: product, sku and price values as Strings, plus a sku_item list of name and
     * value pairs.
     */
    public static class OrderItemBean {

        @SerializedName("id")
        private String id;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_name")
        private String productName;
        /**
         * quantity, weight and productnum are text, so counting or summing them needs parsing
         * first.
         */
        @SerializedName("quantity")
        private String quantity;
        @SerializedName("weight")
        private String weight;
        /**
         * groupbuy_price and price are kept apart; which one applies is left to callers.
         */
        @SerializedName("groupbuy_price")
        private String groupbuyPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("productnum")
        private String productnum;
        @SerializedName("sku_id")
        private String skuId;
        @SerializedName("order_id")
        private String orderId;
        /**
         * Bound to JSON key menber_num as spelled; changing the annotation would leave this null.
         */
        @SerializedName("menber_num")
        private String menberNum;
        /**
         * goods_thumb is stored as sent; no URL building happens here.
         */
        @SerializedName("goods_thumb")
        private String goodsThumb;
        /**
         * Null when sku_item is absent, and empty when the JSON array is empty.
         */
        @SerializedName("sku_item")
        private List<SkuItemBean> skuItem;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getWeight() {
            return weight;
        }

        public String getGroupbuyPrice() {
            return groupbuyPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getProductnum() {
            return productnum;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getMenberNum() {
            return menberNum;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<SkuItemBean> getSkuItem() {
            return skuItem;
        }

        /**
         * Item setters, like the others, store values without checks.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setGroupbuyPrice(String groupbuyPrice) {
            this.groupbuyPrice = groupbuyPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductnum(String productnum) {
            this.productnum = productnum;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setMenberNum(String menberNum) {
            this.menberNum = menberNum;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        /**
         * Stores the given list reference; later changes to that list show here.
         */
        public void setSkuItem(List<SkuItemBean> skuItem) {
            this.skuItem = skuItem;
        }

        /**
         * One sku attribute: sku_name paired with attr_value, both raw strings, null when absent.
         */
        public static class SkuItemBean {

            @SerializedName("attr_value")
            private String attrValue;
            @SerializedName("sku_name")
            private String skuName;

            public String getAttrValue() {
                return attrValue;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }
        }
    }
}
