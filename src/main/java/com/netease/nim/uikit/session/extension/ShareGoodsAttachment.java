/*
 * Carries a shared-goods payload as a JSONObject plus seven string values copied out of it.
 * parseData unwraps the package object, and setData takes one directly. Both store it and copy
 * headline, describe_content, goods_image, id, url, is_fx and source into fields. packData returns
 * only the stored object under package, so changes made through setIsFx or setSource show in the
 * getters but not in the packed JSON.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

public class ShareGoodsAttachment extends CustomAttachment {
    private final String KEY_PACKAGE = "package";
    private final String KEY_HEADLINE = "headline";
    private final String KEY_DESCRIBE_CONTENT = "describe_content";
    private final String KEY_GOODS_IMAGE = "goods_image";
    private final String KEY_ID = "id";
    private final String KEY_URL = "url";
    private final String KEY_IS_FX = "is_fx";
    private final String KEY_SOURCE = "source";

    private JSONObject data;
    private String headline;
    private String describeContent;
    private String goodsImage;
    private String id;
    private String url;
    private String isFx;
    private String source;

    public ShareGoodsAttachment() {
        // Passes 17 to the CustomAttachment constructor.
        super(17);
    }

    public JSONObject getData() {
        return data;
    }

    public String getDescribeContent() {
        return describeContent;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getHeadline() {
        return headline;
    }

    public String getId() {
        return id;
    }

    public String getIsFx() {
        return isFx;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // Before any parseData or setData call, data is null and is put under package as null.
        jsonObject.put(KEY_PACKAGE, data);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Throws NullPointerException on the next line if data lacks a package object.
        this.data = data.getJSONObject(KEY_PACKAGE);
        headline = this.data.getString(KEY_HEADLINE);
        describeContent = this.data.getString(KEY_DESCRIBE_CONTENT);
        goodsImage = this.data.getString(KEY_GOODS_IMAGE);
        id = this.data.getString(KEY_ID);
        url = this.data.getString(KEY_URL);

        // Example: a package of {is_fx:1} gives isFx "1", since getString converts a non-string
        // value to text.
        isFx = this.data.getString(KEY_IS_FX);
        source = this.data.getString(KEY_SOURCE);
    }

    public void setData(JSONObject data) {
        // data must be non-null; keys it lacks set the matching fields to null, overwriting
        // earlier setIsFx or setSource values.
        this.data = data;
        headline = data.getString(KEY_HEADLINE);
        describeContent = data.getString(KEY_DESCRIBE_CONTENT);
        goodsImage = data.getString(KEY_GOODS_IMAGE);
        id = data.getString(KEY_ID);
        url = data.getString(KEY_URL);

        isFx = data.getString(KEY_IS_FX);
        source = data.getString(KEY_SOURCE);
    }

    public void setIsFx(String isFx) {
        this.isFx = isFx;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
