/*
 * Carries a government service item as a custom attachment of type GovernmentSupport, with eight
 * string fields nested under a "dataContent" object. Its layout matches the activity card, but
 * several JSON keys differ, so the same field names map to other keys here. packData and parseData
 * share one key list.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 政府
 */

public class GovernmentSupportAttachment extends CustomAttachment {

    private final String KEY_DATA_CONTENT = "dataContent";
    private final String KEY_ID = "id";
    /**
     * The title field travels as "name" and the name field as "company_name"; content and image
     * use "content" and "banner_img".
     */
    private final String KEY_TITLE = "name";
    private final String KEY_TYPE = "article_type";
    private final String KEY_CONTENT = "content";
    private final String KEY_IMAGE = "banner_img";
    private final String KEY_LOGO = "tribe_logo";
    private final String KEY_NAME = "company_name";
    private final String KEY_URL = "url";

    /**
     * Each field is null until set or parsed, and it stays null when its key is absent from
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

    public GovernmentSupportAttachment() {
        super(CustomAttachmentType.GovernmentSupport);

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
     * Returns the article_type value; the accessor pair is getTypes/setTypes over the field type.
     */
    public String getTypes() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        // For title "X" and name "Y" this builds
        // {"dataContent":{"name":"X","company_name":"Y",...}}.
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
        // A missing dataContent object leaves item null and makes the next line throw;
        // CustomAttachParser.parse catches that exception.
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
