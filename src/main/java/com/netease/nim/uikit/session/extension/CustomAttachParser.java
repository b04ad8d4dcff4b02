/*
 * Turns the JSON string stored in a custom message back into a typed attachment, and builds that
 * string for sending. packData writes {"type": n, "data": {...}}. parse reads the same two keys,
 * picks the CustomAttachment subclass whose CustomAttachmentType number matches, and hands the
 * inner data object to that subclass's fromJson, which calls its parseData.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * These outer key names must match between packData and parse; subclasses choose their own
     * keys only inside the data object.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * Called from CustomAttachment.toJson. For type 11 and data {"dataContent":{...}} it returns
     * {"type":11,"data":{"dataContent":{...}}}. Null data leaves the data key out, and parse then
     * passes fromJson a null that it skips.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // A missing type key yields a null Integer, and unboxing it throws; the catch below
            // then leaves attachment null.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);

            switch (type) {
                case CustomAttachmentType.Guess:
                    attachment = new GuessAttachment();
                    break;
                case CustomAttachmentType.SnapChat:
                    // The snap chat attachment takes data through its constructor and returns
                    // here, so it skips the shared fromJson step.
                    return new SnapChatAttachment(data);
                case CustomAttachmentType.RTS:
                    attachment = new RTSAttachment();
                    break;
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.RedPacket:
                    attachment = new RedPacketAttachment();
                    break;
                case CustomAttachmentType.OpenedRedPacket:
                    attachment = new RedPacketOpenedAttachment();
                    break;
                case CustomAttachmentType.GoodsCard:
                    attachment = new GoodsCardAttachment();
                    break;
                case CustomAttachmentType.IntegralRedPacket:
                    attachment = new IntegralRedPacketAttachment();
                    break;
                case CustomAttachmentType.BusinessCard:
                    attachment = new BusinessCardAttachment();
                    break;
                case CustomAttachmentType.Activity:
                    attachment = new ActivityAttachment();
                    break;
                case CustomAttachmentType.Notice:
                    attachment = new NoticeAttachment();
                    break;
                case CustomAttachmentType.RedEnvelopes:
                    attachment = new RedEnvelopesAttachment();
                    break;
                case CustomAttachmentType.Coupon:
                    attachment = new CouponAttachment();
                    break;
                case CustomAttachmentType.RedCash:
                    attachment = new SendMoneyAttachment();
                    break;
                case CustomAttachmentType.InvitationFriend:
                    attachment = new InvitationFriendAttachment();
                    break;
                case CustomAttachmentType.ShareGoods:
                    attachment = new ShareGoodsAttachment();
                    break;
                case CustomAttachmentType.Personage:
                    attachment = new PersonageAttachment();
                    break;
                case CustomAttachmentType.TribeMap:
                    attachment = new TribeMapAttachment();
                    break;
                case CustomAttachmentType.TribeDesc:
                    attachment = new TribeDescAttachment();
                    break;
                case CustomAttachmentType.EnterpriseDesc:
                    attachment = new EnterpriseDescAttachment();
                    break;
                case CustomAttachmentType.SUPPLY:
                    attachment = new SupplyInfoAttachment();
                    break;
                case CustomAttachmentType.GovernmentSupport:
                    attachment = new GovernmentSupportAttachment();
                    break;
                case  CustomAttachmentType.MultiRetweet:
                    attachment = new MultiRetweetAttachment();
                    break;
                // Any number not listed, for example 7 or 0x18, falls back to
                // DefaultCustomAttachment, so the message still gets an attachment object.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            // If parseData throws, the exception is caught and the already chosen instance is
            // returned with only the fields set before the failure.
            attachment.fromJson(data);
        } catch (Exception e) {

        }

        // Null when the JSON could not be parsed or had no usable type, otherwise the chosen
        // attachment.
        return attachment;
    }
}
