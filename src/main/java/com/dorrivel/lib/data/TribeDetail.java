/*
 * Tribe record that Gson reads from JSON and that is passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move every field in one fixed sequence: the
 * strings and image list first, then the two ints, then the last three strings. Two JSON keys land
 * in fields with other names, teamid in yunXinTeamId and is_hide in tribeMessage.
 */
package com.dorrivel.lib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeDetail implements Parcelable {
    /**
     * Android finds this static field by name when unparcelling; newArray supplies typed arrays of
     * the requested size.
     */
    public static final Creator<TribeDetail> CREATOR = new Creator<TribeDetail>() {
        @Override
        public TribeDetail createFromParcel(Parcel in) {
            return new TribeDetail(in);
        }

        @Override
        public TribeDetail[] newArray(int size) {
            return new TribeDetail[size];
        }
    };
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list comes back
     * null and entries keep their order.
     */
    @SerializedName("bg_img")
    public List<String> bgImg;
    @SerializedName("content")
    public String content;
    @SerializedName("content_url")
    public String contentUrl;
    @SerializedName("logo")
    public String logo;
    @SerializedName("discount")
    public String discount;
    @SerializedName("provice")
    public String provice;
    @SerializedName("city")
    public String city;
    @SerializedName("liveness")
    public String liveness;
    @SerializedName("industry")
    public String industry;
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;
    @SerializedName("shop_img")
    public String shopImg;
    @SerializedName("content_img")
    public String contentImg;
    @SerializedName("staff_status")
    public String staffStatus;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("source")
    public String source;
    @SerializedName("reject_reason")
    public String rejectReason;
    /**
     * Plain ints that default to 0 when the JSON omits them and travel through writeInt/readInt.
     */
    @SerializedName("show_home")
    public int showHome;
    @SerializedName("unaudit_num")
    public int unauditNum;
    @SerializedName("teamid")
    public String yunXinTeamId;
    @SerializedName("vip_auth_num")
    public String vipAuthNum;
    @SerializedName("is_hide")
    public String tribeMessage;

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field tags, so a
     * swapped or missing read shifts every later value into the wrong field. For example, reading
     * unauditNum before showHome would silently swap the two ints.
     */
    protected TribeDetail(Parcel in) {
        id = in.readString();
        name = in.readString();
        bgImg = in.createStringArrayList();
        content = in.readString();
        contentUrl = in.readString();
        logo = in.readString();
        discount = in.readString();
        provice = in.readString();
        city = in.readString();
        liveness = in.readString();
        industry = in.readString();
        updateAt = in.readString();
        createdAt = in.readString();
        status = in.readString();
        shopImg = in.readString();
        contentImg = in.readString();
        staffStatus = in.readString();
        customerId = in.readString();
        source = in.readString();
        rejectReason = in.readString();
        showHome = in.readInt();
        unauditNum = in.readInt();
        // vipAuthNum and tribeMessage follow yunXinTeamId, in the same order as writeToParcel.
        yunXinTeamId=in.readString();
        vipAuthNum = in.readString();
        tribeMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeStringList(bgImg);
        dest.writeString(content);
        dest.writeString(contentUrl);
        dest.writeString(logo);
        dest.writeString(discount);
        dest.writeString(provice);
        dest.writeString(city);
        dest.writeString(liveness);
        dest.writeString(industry);
        dest.writeString(updateAt);
        dest.writeString(createdAt);
        dest.writeString(status);
        dest.writeString(shopImg);
        dest.writeString(contentImg);
        dest.writeString(staffStatus);
        dest.writeString(customerId);
        dest.writeString(source);
        dest.writeString(rejectReason);
        dest.writeInt(showHome);
        dest.writeInt(unauditNum);
        dest.writeString(yunXinTeamId);
        dest.writeString(vipAuthNum);
        dest.writeString(tribeMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
