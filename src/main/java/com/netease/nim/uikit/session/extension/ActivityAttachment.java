/*
 * Carries an activity article card (id, title, type, content, first image, tribe logo, tribe name
 * and link) as a custom message attachment of type Activity. packData nests all eight fields under
 * a "dataContent" object, and parseData reads them back from that same object, so the two methods
 * must keep the same keys. CustomAttachment then wraps the result with the type number for
 * sending.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 活动消息
 */

public class ActivityAttachment extends CustomAttachment {

    /**
     * Wrapper key. The payload looks like {"dataContent": {"id": ..., "article_title": ...}}, one
     * level below the "data" object built by CustomAttachParser.
     */
    private final String KEY_DATA_CONTENT = "dataContent";
    private final String KEY_ID = "id";
    private final String KEY_TITLE = "article_title";
    private final String KEY_TYPE = "article_type";
    private final String KEY_CONTENT = "article_content";
    private final String KEY_IMAGE = "first_image";
    private final String KEY_LOGO = "tribe_logo";
    private final String KEY_NAME = "tribe_name";
    private final String KEY_URL = "url";

    /**
     * Every field is a plain string, and it stays null when it was never set or is absent from
     * received JSON.
     */
    private String id;
    private String title;
    private String type;
    private String content;
    private String image;
    private String logo;
    private String name;
    private String url;

    public ActivityAttachment() {
        super(CustomAttachmentType.Activity);
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the value stored under article_type; the accessor pair is named getTypes/setTypes
     * while the field is type.
     */
    public String getTypes() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        // These keys must match the ones parseData reads, or a sent card comes back with null
        // fields.
        JSONObject item = new JSONObject();
        item.put(KEY_ID, id);
        item.put(KEY_TITLE, title);
        item.put(KEY_TYPE, type);
        item.put(KEY_CONTENT, content);
        item.put(KEY_IMAGE, image);
        item.put(KEY_LOGO, logo);
        item.put(KEY_NAME, name);
        item.put(KEY_URL, url);
        JSONObject data = new JSONObject();
        data.put(KEY_DATA_CONTENT, item);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // If dataContent is missing, item is null and the first getString throws; parseData is
        // only reached with non-null data through CustomAttachment.fromJson.
        JSONObject item = data.getJSONObject(KEY_DATA_CONTENT);
        id = item.getString(KEY_ID);
        title = item.getString(KEY_TITLE);
        type = item.getString(KEY_TYPE);
        content = item.getString(KEY_CONTENT);
        image = item.getString(KEY_IMAGE);
        logo = item.getString(KEY_LOGO);
        name = item.getString(KEY_NAME);
        url = item.getString(KEY_URL);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes(String types) {
        this.type = types;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
