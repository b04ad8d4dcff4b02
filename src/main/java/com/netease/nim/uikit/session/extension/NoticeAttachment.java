/*
 * Carries a notice payload of eight string fields between a chat message and JSON. packData nests
 * all eight values under a dataContent object, and parseData reads them back from that same nested
 * object with the same keys. The two methods must keep their key sets in step for a round trip to
 * restore every field. The getters and setters only read and write the fields, with no checks.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

public class NoticeAttachment extends CustomAttachment {

    /**
     * Key of the wrapper object; every other key below lives inside it, not at the top level.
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

    private String id;
    private String title;
    private String type;
    private String content;
    private String image;
    private String logo;
    private String name;
    private String url;

    public NoticeAttachment() {
        // Passes 12 to the CustomAttachment constructor, the same value for every instance of this
        // class.
        super(12);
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
     * The accessor pair is named getTypes/setTypes, while the field is type and its JSON key is
     * article_type.
     */
    public String getTypes() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        // A field that was never set is still put into dataContent under its key, with a null
        // value.
        JSONObject dataContent = new JSONObject();
        dataContent.put(KEY_ID, id);
        dataContent.put(KEY_TITLE, title);
        dataContent.put(KEY_TYPE, type);
        dataContent.put(KEY_CONTENT, content);
        dataContent.put(KEY_IMAGE, image);
        dataContent.put(KEY_LOGO, logo);
        dataContent.put(KEY_NAME, name);
        dataContent.put(KEY_URL, url);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_DATA_CONTENT, dataContent);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // data must hold a dataContent object: if the key is absent, getJSONObject returns null
        // and the next line throws NullPointerException. A missing inner key only leaves that
        // field null.
        JSONObject dataContent = data.getJSONObject(KEY_DATA_CONTENT);
        id = dataContent.getString(KEY_ID);
        title = dataContent.getString(KEY_TITLE);
        type = dataContent.getString(KEY_TYPE);
        content = dataContent.getString(KEY_CONTENT);
        image = dataContent.getString(KEY_IMAGE);
        logo = dataContent.getString(KEY_LOGO);
        name = dataContent.getString(KEY_NAME);
        url = dataContent.getString(KEY_URL);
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
