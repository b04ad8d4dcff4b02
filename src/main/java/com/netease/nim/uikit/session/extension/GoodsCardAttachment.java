/*
 * Carries a goods card bean as a custom attachment of type GoodsCard, under the "package" key.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.dorrivel.lib.bean.AppSendPackageBean;

public class GoodsCardAttachment extends CustomAttachment {

    private final String KEY_PACKAGE = "package";

    /**
     * Typed as Object but only ever assigned an AppSendPackageBean.GoodsCard, from the constructor
     * or from parseData, which is why getGoodsCard can cast it.
     */
    private Object goodsCard;

    public GoodsCardAttachment() {
        super(CustomAttachmentType.GoodsCard);
    }

    public AppSendPackageBean.GoodsCard getGoodsCard() {
        return (AppSendPackageBean.GoodsCard) goodsCard;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_PACKAGE, goodsCard);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        goodsCard = data.getObject(KEY_PACKAGE, AppSendPackageBean.GoodsCard.class);
    }

    public GoodsCardAttachment(AppSendPackageBean.GoodsCard goodsCard) {
        this();
        this.goodsCard = goodsCard;
    }
}
