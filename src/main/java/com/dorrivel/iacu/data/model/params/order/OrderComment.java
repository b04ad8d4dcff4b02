/*
 * Holds one score and review text for a single order item; Gson serializes it inside
 * OrderCommentsParams, and Parcelable lets it pass between Android components. writeToParcel and
 * the Parcel constructor must keep the same field order (float score, then content, then item id),
 * or reading back mixes up the values.
 */
package com.dorrivel.iacu.data.model.params.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderComment implements Parcelable {
    @SerializedName("product_score")
    public float productScore;
    @SerializedName("content")
    public String content;
    @SerializedName("orderitemid")
    public String orderItemId;

    public OrderComment(float productScore, String content, String orderItemId) {
        this.productScore = productScore;
        this.content = content;
        this.orderItemId = orderItemId;
    }

    /**
     * Parcelable needs this static CREATOR; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<OrderComment> CREATOR = new Creator<OrderComment>() {
        @Override
        public OrderComment createFromParcel(Parcel in) {
            return new OrderComment(in);
        }

        @Override
        public OrderComment[] newArray(int size) {
            return new OrderComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(productScore);
        dest.writeString(content);
        dest.writeString(orderItemId);
    }


    /**
     * Starts a blank comment for one item, with score 0 and empty text; the fields are public, so
     * callers can set them afterward.
     */
    public OrderComment(String orderItemId) {
        this.orderItemId = orderItemId;
        this.productScore = 0.f;
        this.content = "";
    }

    protected OrderComment(Parcel in) {
        productScore = in.readFloat();
        content = in.readString();
        orderItemId = in.readString();
    }
}
