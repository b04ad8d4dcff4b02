/*
 * Describes one line of an order (cart entry, product, SKU, quantity, price, seller and image),
 * serialized by Gson under short keys such as pid, qty and val_id. It is built either field by
 * field or copied from a Cart, and CreateOrderParams sends a list of these.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.response.user.Cart;

public class OrderProduct {
    public OrderProduct(String cartId, String price, String productId, String productName, String quantity, String skuId, String corporationId, String corporationName, String imageUrl) {
        this.cartId = cartId;
        this.price = price;
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        this.skuId = skuId;
        this.corporationId = corporationId;
        this.corporationName = corporationName;
        this.imageUrl = imageUrl;
    }

    /**
     * Copies each field straight from the Cart, taking cart.id as cartId and cart.imgGoods as
     * imageUrl; a null cart throws NullPointerException.
     */
    public OrderProduct(Cart cart) {
        this.cartId = cart.id;
        this.price = cart.price;
        this.productId = cart.productId;
        this.productName = cart.productName;
        this.quantity = cart.quantity;
        this.skuId = cart.skuId;
        this.corporationId = cart.corporationId;
        this.corporationName = cart.corporationName;
        this.imageUrl = cart.imgGoods;
    }

    @SerializedName("cart_id")
    public String cartId;

    @SerializedName("price")
    public String price;

    @SerializedName("pid")
    public String productId;

    @SerializedName("product_name")
    public String productName;

    /**
     * Quantity is kept as a String, so Gson sends it as a JSON string, not a number.
     */
    @SerializedName("qty")
    public String quantity;

    @SerializedName("val_id")
    public String skuId;

    @SerializedName("corporation_id")
    public String corporationId;

    @SerializedName("corporation_name")
    public String corporationName;

    @SerializedName("image_url")
    public String imageUrl;
}
