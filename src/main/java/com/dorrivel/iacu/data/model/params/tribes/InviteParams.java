/*
 * Holds an invitation's target tribe, send type and recipient, either a mobile number or a tribe
 * staff id. It travels both as Gson JSON and as an Android Parcel. writeToParcel and the Parcel
 * constructor handle the same seven strings in the same order, and CREATOR rebuilds instances from
 * that stream.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InviteParams implements Parcelable {

    public static final String TYPE_CORP = "Corp";
    public static final String TYPE_CUSTOMER = "Customer";

    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * Corp 企业 Customer 公司
     */
    @SerializedName("type")
    public String type;

    /**
     * 发送类型
     */
    @SerializedName("send_type")
    public String sendType;

    /**
     * 部落员工ID
     */
    @SerializedName("tribe_staff_id")
    public String tribeStaffId;

    public static final String SEND_TYPE_MEMBER = "1";
    public static final String SEND_TYPE_MOBILE = "2";

    /**
     * 手机号
     */
    @SerializedName("mobile")
    public String mobile;

    public String inviteDx;

    public String inviteWx;

    /**
     * Fills the mobile form, so type and tribeStaffId stay null.
     */
    public InviteParams(String sendType, String tribeId, String mobile) {
        this.sendType = sendType;
        this.tribeId = tribeId;
        this.mobile = mobile;
    }

    /**
     * Fills the staff form, so mobile stays null.
     */
    public InviteParams(String sendType, String type, String tribeId, String tribeStaffId) {
        this.sendType = sendType;
        this.type = type;
        this.tribeId = tribeId;
        this.tribeStaffId = tribeStaffId;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected InviteParams(Parcel in) {
        sendType = in.readString();
        type = in.readString();
        tribeId = in.readString();
        tribeStaffId = in.readString();
        mobile = in.readString();
        inviteDx = in.readString();
        inviteWx = in.readString();
    }

    public static final Creator<InviteParams> CREATOR = new Creator<InviteParams>() {
        @Override
        public InviteParams createFromParcel(Parcel in) {
            return new InviteParams(in);
        }

        @Override
        public InviteParams[] newArray(int size) {
            return new InviteParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sendType);
        dest.writeString(type);
        dest.writeString(tribeId);
        dest.writeString(tribeStaffId);
        dest.writeString(mobile);
        dest.writeString(inviteDx);
        dest.writeString(inviteWx);
    }
}
