/*
 * Carries an enterprise introduction article (id, title, type, content, user id, first image and
 * link) as a custom attachment of type EnterpriseDesc. Like the activity card, it nests its fields
 * under a "dataContent" object. It uses the same article_* keys plus user_id and has no tribe logo
 * or tribe name, and packData and parseData must keep the key list in step.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 企业介绍
 */

public class EnterpriseDescAttachment extends CustomAttachment {

    private final String KEY_DATA_CONTENT = "dataContent";
    private final String KEY_ID = "id";

    /**
     * Sent as user_id. This is the one key here that the activity card does not have.
     */
    private final String KEY_USER_ID = "user_id";
    private final String KEY_TITLE = "article_title";
    private final String KEY_TYPE = "article_type";
    private final String KEY_CONTENT = "article_content";
    private final String KEY_IMAGE = "first_image";

    private final String KEY_URL = "url";


    private String id;

    private String title;
    private String userId;
    private String type;
    private String content;
    private String image;
    private String url;


    public EnterpriseDescAttachment() {
        super(CustomAttachmentType.EnterpriseDesc);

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



    public String getTitle() {
        return title;
    }

    /**
     * Returns the article_type value; the accessors carry a plural name while the field is type.
     */
    public String getTypes() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    protected JSONObject packData() {
        // Each field written here has a matching read in parseData, and a key added to only one
        // side is lost on the round trip.
        JSONObject item = new JSONObject();
        item.put(KEY_ID, id);
        item.put(KEY_TITLE, title);
        item.put(KEY_TYPE, type);
        item.put(KEY_CONTENT, content);
        item.put(KEY_USER_ID, userId);
        item.put(KEY_IMAGE, image);
        item.put(KEY_URL, url);
        JSONObject data = new JSONObject();
        data.put(KEY_DATA_CONTENT, item);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Without a dataContent object, item is null and the reads below throw; through
        // CustomAttachParser.parse that exception is caught.
        JSONObject item = data.getJSONObject(KEY_DATA_CONTENT);
        id = item.getString(KEY_ID);
        title = item.getString(KEY_TITLE);
        type = item.getString(KEY_TYPE);
        userId = item.getString(KEY_USER_ID);
        content = item.getString(KEY_CONTENT);
        image = item.getString(KEY_IMAGE);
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


    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes(String types) {
        this.type = types;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
