/*
 * Carries a supply-info payload as a JSONObject and copies title, content, share_img, id and url
 * out of it into fields. parseData unwraps the package object, and setData takes one directly.
 * packData sends back only that stored object, so the single-field setters change what the getters
 * return but not the packed JSON.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.dorrivel.lib.util.ImageUrlUtils;

public class SupplyInfoAttachment extends CustomAttachment {

    private final String KEY_PACKAGE = "package";
    private final String KEY_TITLE = "title";
    private final String KEY_CONTENT = "content";
    private final String KEY_SHARE_IMG = "share_img";
    private final String KEY_ID = "id";
    private final String KEY_URL = "url";

    private JSONObject data;
    private String title;
    private String content;
    private String shareImg;
    private String id;
    private String url;

    public SupplyInfoAttachment() {
        // Passes 22 to the CustomAttachment constructor.
        super(22);
    }

    public String getContent() {
        return content;
    }

    public JSONObject getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getShareImg() {
        // Returns the stored share_img value after passing it through ImageUrlUtils.getImageUrl;
        // the field and setShareImg keep the unconverted value.
        return ImageUrlUtils.getImageUrl(shareImg);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // Before parseData or setData, data is null and is put under package as null.
        object.put(KEY_PACKAGE, data);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // data must contain a package object, or the next line throws NullPointerException.
        this.data = data.getJSONObject(KEY_PACKAGE);
        title = this.data.getString(KEY_TITLE);
        content = this.data.getString(KEY_CONTENT);
        shareImg = this.data.getString(KEY_SHARE_IMG);
        id = this.data.getString(KEY_ID);
        url = this.data.getString(KEY_URL);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(JSONObject data) {
        // data must be non-null; keys it lacks set the matching fields to null, overwriting values
        // set earlier through the single-field setters.
        this.data = data;
        title = data.getString(KEY_TITLE);
        content = data.getString(KEY_CONTENT);
        shareImg = data.getString(KEY_SHARE_IMG);
        id = data.getString(KEY_ID);
        url = data.getString(KEY_URL);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
