/*
 * Carries a tribe article card as a custom attachment, built with 20 passed to CustomAttachment.
 * packData nests id, title, type, content, logo and url under a dataContent object, and parseData
 * reads the same keys back, so both methods must use the same key constants.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

public class TribeDescAttachment extends CustomAttachment {

	private String id;
	private String title;
	private String type;
	private String content;
	private String url;
	private String logo;
	/**
	 * Wrapper key: every field sits one level down, e.g.
	 * {"dataContent":{"id":"5","article_title":"Hi",...}}.
	 */
	private final String KEY_DATA_CONTENT = "dataContent";
	private final String KEY_ID = "id";
	private final String KEY_TITLE = "article_title";
	private final String KEY_TYPE = "article_type";
	private final String KEY_CONTENT = "article_content";
	private final String KEY_LOGO = "tribe_logo";
	private final String KEY_URL = "url";

	public TribeDescAttachment() {
		super(20);
	}
    
    
	
    public String getContent() {
		return content;
	}


	public String getId() {
		return id;
	}


	public String getLogo() {
		return logo;
	}


	public String getTitle() {
		return title;
	}


	/**
	 * The type field travels under the article_type key.
	 */
	public String getTypes() {
		return type;
	}


	public String getUrl() {
		return url;
	}


	@Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_ID, id);
        object.put(KEY_TITLE, title);
        object.put(KEY_TYPE, type);
        object.put(KEY_CONTENT, content);
        object.put(KEY_LOGO, logo);
        object.put(KEY_URL, url);
        JSONObject data=new JSONObject();
        data.put(KEY_DATA_CONTENT, object);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
    	// Expects a dataContent object; fastjson returns null for an absent key, and the getString
    	// calls below then throw NullPointerException. A missing inner key only leaves its field
    	// null.
    	JSONObject object=  data.getJSONObject(KEY_DATA_CONTENT);
        this.id = object.getString(KEY_ID);
		this.title = object.getString(KEY_TITLE);
		this.type = object.getString(KEY_TYPE);
		this.content = object.getString(KEY_CONTENT);
		this.logo = object.getString(KEY_LOGO);
		this.url = object.getString(KEY_URL);
    }



	public void setContent(String content) {
		this.content = content;
	}



	public void setId(String id) {
		this.id = id;
	}



	public void setLogo(String logo) {
		this.logo = logo;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public void setTypes(String type) {
		this.type = type;
	}



	public void setUrl(String url) {
		this.url = url;
	}
}
