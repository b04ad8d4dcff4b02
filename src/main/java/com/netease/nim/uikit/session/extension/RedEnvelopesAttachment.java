/*
 * Holds a red-envelope payload as a JSONObject and mirrors five of its string entries in separate
 * fields. Both parseData and setData take the package object and copy title, desc, img, package_id
 * and url out of it. packData sends back only the stored object under the package key. The
 * single-field setters change the mirrored fields and leave the object untouched, so their values
 * are not in the packed output.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 *  * 红包信息自定义消息
 *
 */
public class RedEnvelopesAttachment extends CustomAttachment {
    private final String KEY_PACKAGE = "package";//红包数据
    private final String KEY_TITLE = "title";//标题
    private final String KEY_DESC = "desc";//副标题
    private final String KEY_IMG = "img";//图片
    private final String KEY_PACKAGE_ID = "package_id";//红包id
    private final String KEY_URL = "url";//网址
    /**
     * The package object itself; packData writes it as-is, and it is the only source of the packed
     * output.
     */
    private JSONObject data;

    private String title;
    private String desc;
    private String img;
    private String package_id;
    private String url;

    public RedEnvelopesAttachment() {
        super(13);
    }

    public JSONObject getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getPackage_id() {
        return package_id;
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
        // If data was never set, the package key is put with a null value.
        object.put(KEY_PACKAGE, data);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // data must contain a package object, otherwise the next line throws NullPointerException.
        this.data = data.getJSONObject(KEY_PACKAGE);
        title = this.data.getString(KEY_TITLE);
        desc = this.data.getString(KEY_DESC);
        img = this.data.getString(KEY_IMG);
        package_id = this.data.getString(KEY_PACKAGE_ID);
        url = this.data.getString(KEY_URL);
    }

    public void setData(JSONObject data) {
        // data must be non-null; keys it lacks set the matching fields to null, replacing values
        // set earlier through the single-field setters.
        this.data = data;
        title = data.getString(KEY_TITLE);
        desc = data.getString(KEY_DESC);
        img = data.getString(KEY_IMG);
        package_id = data.getString(KEY_PACKAGE_ID);
        url = data.getString(KEY_URL);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
