/*
 * Carries a tribe's location card as a custom attachment, built with 19 passed to
 * CustomAttachment: id, name, logo, title, type, content and a latitude/longitude pair.
 * Coordinates are kept as strings, so no number parsing or range check happens here. packData
 * nests all eight fields under dataContent, and parseData reads them back by the same keys.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

public class TribeMapAttachment extends CustomAttachment {

	private String tribeId;
	private String latitude;
	private String longitude;
	private String name;
	private String logo;
	private String title;
	private String type;
	private String content;
	private final String KEY_DATA_CONTENT = "dataContent";
	private final String KEY_TRIBE_ID = "tribe_id";
	private final String KEY_TITLE = "title";
	private final String KEY_TYPE = "type";
	private final String KEY_CONTENT = "content";
	private final String KEY_LOGO = "tribe_logo";
	private final String KEY_NAME = "tribe_name";
	/**
	 * Key for the longitude field; packData and parseData both use it that way.
	 */
	private final String KEY_LOG = "longitude";
	private final String KEY_LAT = "latitude";

	public TribeMapAttachment() {
		super(19);
	}
    
    
	
    public String getContent() {
		return content;
	}



	public String getLatitude() {
		return latitude;
	}



	public String getLogo() {
		return logo;
	}



	public String getLongitude() {
		return longitude;
	}



	public String getName() {
		return name;
	}



	public String getTitle() {
		return title;
	}



	public String getTribeId() {
		return tribeId;
	}



	public String getTypes() {
		return type;
	}



	@Override
    protected JSONObject packData() {
        // Builds the inner object, e.g.
        // {"tribe_id":"7","latitude":"30.2","longitude":"120.1",...}, which is then wrapped as
        // {"dataContent":{...}}.
        JSONObject object = new JSONObject();
        object.put(KEY_TRIBE_ID, tribeId);
        object.put(KEY_TITLE, title);
        object.put(KEY_TYPE, type);
        object.put(KEY_CONTENT, content);
        object.put(KEY_LOGO, logo);
        object.put(KEY_NAME, name);
        object.put(KEY_LOG, longitude);
        object.put(KEY_LAT, latitude);
        JSONObject data=new JSONObject();
        data.put(KEY_DATA_CONTENT, object);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
    	// Needs a dataContent object; without one this is null and the next line throws
    	// NullPointerException. Absent inner keys just give null fields.
    	JSONObject object=  data.getJSONObject(KEY_DATA_CONTENT);
        this.tribeId = object.getString(KEY_TRIBE_ID);
		this.title = object.getString(KEY_TITLE);
		this.type = object.getString(KEY_TYPE);
		this.content = object.getString(KEY_CONTENT);
		this.logo = object.getString(KEY_LOGO);
		this.name = object.getString(KEY_NAME);
		// getString returns a numeric JSON value as text, so a longitude sent as the number 120.1
		// is stored as "120.1".
		this.longitude = object.getString(KEY_LOG);
		this.latitude = object.getString(KEY_LAT);
    }



	public void setContent(String content) {
		this.content = content;
	}



	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}



	public void setLogo(String logo) {
		this.logo = logo;
	}



	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}



	public void setName(String name) {
		this.name = name;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public void setTribeId(String tribeId) {
		this.tribeId = tribeId;
	}



	public void setTypes(String type) {
		this.type = type;
	}
}
