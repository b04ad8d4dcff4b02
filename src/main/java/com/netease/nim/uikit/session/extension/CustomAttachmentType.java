package com.netease.nim.uikit.session.extension;

/**
 * These codes go out as the envelope "type". Each must be unique because they are case labels in
 * CustomAttachParser.parse, and a code with no case there parses as DefaultCustomAttachment.
 */
public interface CustomAttachmentType {

    int Guess = 0x01;

    int SnapChat = 0x02;

    int Sticker = 0x03;

    int RTS = 0x04;

    int RedPacket = 0x05;

    int OpenedRedPacket = 0x06;

    int IntegralRedPacket = 0x09;

    int GoodsCard = 0x08;

    // 名片
    int BusinessCard = 0x0A;

    // 活动
    int Activity = 0x0B;

    // 通知
    int Notice = 0x0C;
    //红包
    int RedEnvelopes = 0x0D;
    //优惠券
    int Coupon = 0x0E;
    //转账 提现
    int RedCash = 0x0F;
    // 邀请好友
    int InvitationFriend = 0x10;
    //商品分享
    int ShareGoods = 0x11;
    //名片转发
    int Personage = 0x12;
    //路线
    int TribeMap = 0x13;
    //企业介绍
    int TribeDesc = 0x14;
    //企业介绍
    int EnterpriseDesc= 0x15;
    //供应
    int SUPPLY= 0x16;
    //政府服务
    int GovernmentSupport = 0x17;
    //重转消息
    int MultiRetweet = 0x19;

}
