/*
 * Holds a user profile returned as JSON by WeChat and passes it between Android components as a
 * Parcelable. Gson maps the lowercase JSON keys to camel-case fields through SerializedName. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * hands each Parcel to that constructor. An error reply fills errCode and errMsg on this same
 * object rather than on a separate type.
 */
package com.dorrivel.iacu.data.model.response.wechat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * 从微信获取的 用户信息
 *
 */

public class WxUserInfo implements Parcelable {

    @SerializedName("openid")
    public String openId;

    @SerializedName("nickname")
    public String nickName;

    public int sex;


    public String language;
    public String city;

    public String province;

    public String country;

    @SerializedName("headimgurl")
    public String headImgUrl;

    @SerializedName("unionid")
    public String unionId;

    public List<String> privilege;

    @SerializedName("errcode")
    public int errCode;  // 微信错误码

    @SerializedName("errmsg")
    public String errMsg;

    /**
     * The read order must match writeToParcel field for field; reordering or adding a field on
     * only one side shifts every later read onto the wrong value.
     */
    protected WxUserInfo(Parcel in) {
        openId = in.readString();
        nickName = in.readString();
        sex = in.readInt();
        language = in.readString();
        city = in.readString();
        province = in.readString();
        country = in.readString();
        headImgUrl = in.readString();
        unionId = in.readString();
        // Yields null when a null list was written, otherwise a new ArrayList.
        privilege = in.createStringArrayList();
        errCode = in.readInt();
        errMsg = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openId);
        dest.writeString(nickName);
        dest.writeInt(sex);
        dest.writeString(language);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(country);
        dest.writeString(headImgUrl);
        dest.writeString(unionId);
        dest.writeStringList(privilege);
        dest.writeInt(errCode);
        dest.writeString(errMsg);
    }

    public static final Creator<WxUserInfo> CREATOR = new Creator<WxUserInfo>() {
        @Override
        public WxUserInfo createFromParcel(Parcel in) {
            return new WxUserInfo(in);
        }

        @Override
        public WxUserInfo[] newArray(int size) {
            return new WxUserInfo[size];
        }
    };
}
