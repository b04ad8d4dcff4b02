/*
 * Carries a full product record that Gson fills from JSON, including a list of
 * EasyShopProductImageInfo images, and implements Parcelable so it can travel in an Intent or
 * Bundle. writeToParcel writes fourteen strings and then the image list, and the protected Parcel
 * constructor reads them back in the same sequence. Because the image type is itself Parcelable,
 * the list can be rebuilt element by element. Any new field must be added at the same position on
 * both sides.
 */
package com.dorrivel.shop_module.data.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EasyShopProductInfo implements Parcelable {

    @SerializedName("remarks")
    public String remarks;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("easy_corp_id")
    public String easyCorpId;
    @SerializedName("desc")
    public String desc;
    /**
     * The list key is read as a plain string, not as a collection; the images arrive separately
     * under productimg.
     */
    @SerializedName("list")
    public String list;
    @SerializedName("is_on_sale")
    public String isOnSale;
    @SerializedName("price_refer")
    public String priceRefer;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("price")
    public String price;
    @SerializedName("stock")
    public String stock;
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("sort")
    public String sort;
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("productimg")
    public List<EasyShopProductImageInfo> productimg;

    public EasyShopProductInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order differs from the declaration order; it is the sequence the Parcel
        // constructor depends on, starting with id and ending with list and then productimg.
        dest.writeString(this.id);
        dest.writeString(this.easyCorpId);
        dest.writeString(this.tribeId);
        dest.writeString(this.productName);
        dest.writeString(this.price);
        dest.writeString(this.priceRefer);
        dest.writeString(this.desc);
        dest.writeString(this.stock);
        dest.writeString(this.isOnSale);
        dest.writeString(this.remarks);
        dest.writeString(this.createdAt);
        dest.writeString(this.updateAt);
        dest.writeString(this.sort);
        dest.writeString(this.list);
        // writeList stores each element through writeValue, which records the element's Parcelable
        // class so readList can recreate it.
        dest.writeList(this.productimg);
    }

    protected EasyShopProductInfo(Parcel in) {
        this.id = in.readString();
        this.easyCorpId = in.readString();
        this.tribeId = in.readString();
        this.productName = in.readString();
        this.price = in.readString();
        this.priceRefer = in.readString();
        this.desc = in.readString();
        this.stock = in.readString();
        this.isOnSale = in.readString();
        this.remarks = in.readString();
        this.createdAt = in.readString();
        this.updateAt = in.readString();
        this.sort = in.readString();
        this.list=in.readString();
        // Always allocating a fresh list here means productimg is non-null after unparceling, even
        // when the written list held no elements.
        this.productimg = new ArrayList<>();
        // The class loader lets readList locate EasyShopProductImageInfo's CREATOR for each
        // element, and each element is appended to the list created just above.
        in.readList(this.productimg,EasyShopProductImageInfo.class.getClassLoader());
    }

    public static final Creator<EasyShopProductInfo> CREATOR = new Creator<EasyShopProductInfo>() {
        @Override
        public EasyShopProductInfo createFromParcel(Parcel source) {
            return new EasyShopProductInfo(source);
        }

        @Override
        public EasyShopProductInfo[] newArray(int size) {
            return new EasyShopProductInfo[size];
        }
    };
}
