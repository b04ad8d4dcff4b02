/*
 * Order draft that Gson fills from JSON and that Android carries between components as a Parcel,
 * with an optional nested Coupon. The parcel constructor and writeToParcel must handle the same
 * fields in the same order, and Coupon keeps its own matching pair. Android rebuilds either class
 * from a Parcel through its CREATOR.
 */
package com.dorrivel.shop_module.data.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EasyCreateOrderInfo implements Parcelable {
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("price")
    public String price;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("pid")
    public String pid;
    @SerializedName("qty")
    public String qty;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("price_refer")
    public String priceRefer;
    @SerializedName("direct_status")
    public String directStatus;

    /**
     * May be null: writeParcelable records a null and readParcelable returns null, so an order
     * without a coupon survives the round trip.
     */
    @SerializedName("use_package")
    public Coupon usePackage;

    /**
     * Reads in exactly the order that writeToParcel wrote; any mismatch would shift every later
     * string into the wrong field.
     */
    protected EasyCreateOrderInfo(Parcel in) {
        mobile = in.readString();
        memberName = in.readString();
        productName = in.readString();
        imgPath = in.readString();
        price = in.readString();
        tribeId = in.readString();
        pid = in.readString();
        qty = in.readString();
        totalPrice = in.readString();
        priceRefer = in.readString();
        directStatus = in.readString();
        // Passing Coupon's class loader lets readParcelable find Coupon's CREATOR.
        usePackage = in.readParcelable(Coupon.class.getClassLoader());
    }

    /**
     * Eleven strings, then the coupon. Keep this in step with the parcel constructor; adding a field
     * means adding it in both places at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(memberName);
        dest.writeString(productName);
        dest.writeString(imgPath);
        dest.writeString(price);
        dest.writeString(tribeId);
        dest.writeString(pid);
        dest.writeString(qty);
        dest.writeString(totalPrice);
        dest.writeString(priceRefer);
        dest.writeString(directStatus);
        dest.writeParcelable(usePackage, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<EasyCreateOrderInfo> CREATOR = new Creator<EasyCreateOrderInfo>() {
        @Override
        public EasyCreateOrderInfo createFromParcel(Parcel in) {
            return new EasyCreateOrderInfo(in);
        }

        @Override
        public EasyCreateOrderInfo[] newArray(int size) {
            return new EasyCreateOrderInfo[size];
        }
    };

    /**
     * Parcelable coupon data whose parcel order is receiveId, packageNo, couponDesc,
     * afterCouponPrice, which differs from the declaration order.
     */
    public static class Coupon implements Parcelable {

        @SerializedName("after_coupon_price")
        public String afterCouponPrice;
        @SerializedName("package_no")
        public String packageNo;
        @SerializedName("receive_id")
        public String receiveId;
        @SerializedName("coupon_desc")
        public String couponDesc;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order, not the field order above, is what the parcel constructor below
            // must mirror.
            dest.writeString(this.receiveId);
            dest.writeString(this.packageNo);
            dest.writeString(this.couponDesc);
            dest.writeString(this.afterCouponPrice);
        }

        /**
         * No-argument constructor, so a Coupon can be created without a Parcel, as Gson does when
         * parsing.
         */
        public Coupon() {
        }

        protected Coupon(Parcel in) {
            this.receiveId = in.readString();
            this.packageNo = in.readString();
            this.couponDesc = in.readString();
            this.afterCouponPrice = in.readString();
        }

        public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
            @Override
            public Coupon createFromParcel(Parcel source) {
                return new Coupon(source);
            }

            @Override
            public Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
