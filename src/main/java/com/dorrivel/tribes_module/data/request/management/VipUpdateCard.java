/*
 * Request body with a tribe id and two card switch values, which are kept as strings rather than
 * booleans.
 */
package com.dorrivel.tribes_module.data.request.management;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

//开启关闭vip部落会员名片参数
public class VipUpdateCard {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("is_send_card")
    public String isSendCard;

    @SerializedName("is_send_card_auth")
    public String isSendCardAuth;

    /**
     * Leaves isSendCardAuth null and sets only the tribe id and the send-card value, even if
     * isSendCard is empty.
     */
    public VipUpdateCard(String tribeId, String isSendCard) {
        this.tribeId = tribeId;
        this.isSendCard = isSendCard;

    }
    public VipUpdateCard(String tribeId, String isSendCard,String isSendCardAuth) {
        this.tribeId = tribeId;

        // Null or empty arguments are skipped, so each matching field stays null instead of
        // holding an empty string; for example, ("5", "", "1") sets only tribeId and
        // isSendCardAuth.
        if(!TextUtils.isEmpty(isSendCard)){
            this.isSendCard = isSendCard;
        }
        if(!TextUtils.isEmpty(isSendCardAuth)){
            this.isSendCardAuth = isSendCardAuth;
        }
    }
}
