/*
 * Converts a five-field article payload, including a user id, to and from JSON for a chat message.
 * packData nests the fields under dataContent and parseData reads them back from that nested
 * object with the same keys, so a packed object parses back to the same field values.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

public class PersonageAttachment extends CustomAttachment {

    private final String KEY_DATA_CONTENT = "dataContent";
    private final String KEY_TITLE = "article_title";

    private final String KEY_CONTENT = "article_content";
    private final String KEY_IMAGE = "first_image";
    private final String KEY_USER_ID = "user_id";
    private final String KEY_URL = "url";

    private String title;
    private String content;
    private String image;
    private String userId;
    private String url;

    public PersonageAttachment() {
        // Passes 18 to the CustomAttachment constructor for every instance.
        super(18);
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    protected JSONObject packData() {
        // Example: with title "A" and url "u" set and the rest unset, the result is
        // {dataContent:{article_title:"A", url:"u", ...}}, with the unset keys mapped to null.
        JSONObject dataContent = new JSONObject();
        dataContent.put(KEY_TITLE, title);
        dataContent.put(KEY_CONTENT, content);
        dataContent.put(KEY_IMAGE, image);
        dataContent.put(KEY_USER_ID, userId);
        dataContent.put(KEY_URL, url);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_DATA_CONTENT, dataContent);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Throws NullPointerException on the next line if data has no dataContent object; absent
        // inner keys give null fields.
        JSONObject dataContent = data.getJSONObject(KEY_DATA_CONTENT);
        title = dataContent.getString(KEY_TITLE);
        content = dataContent.getString(KEY_CONTENT);
        image = dataContent.getString(KEY_IMAGE);
        userId = dataContent.getString(KEY_USER_ID);
        url = dataContent.getString(KEY_URL);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
