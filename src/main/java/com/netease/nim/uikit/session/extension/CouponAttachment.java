/*
 * Carries a coupon package as a custom attachment of type Coupon. parseData keeps the whole
 * received "package" object in data and also splits it into eight string fields. packData sends
 * back only that held object, so what goes out is whatever setData or parseData last stored, and
 * the string setters change only the local getters.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

public class CouponAttachment extends CustomAttachment {

    private final String KEY_PACKAGE = "package";
    private final String KEY_TRIBE_MEMBER_NAME = "tribe_member_name";
    private final String KEY_ID = "id";
    private final String KEY_URL = "url";
    private final String KEY_PACKAGE_NAME = "package_name";
    private final String KEY_PACKAGE_TYPE = "package_type";
    private final String KEY_TRIBE_ID = "tribe_id";
    private final String KEY_PACKAGE_IMAGE = "package_image";
    private final String KEY_PACKAGE_DESC = "package_desc";

    /**
     * The raw package object. It is the only source of the packed payload and the object that
     * parseData reads fields from.
     */
    private JSONObject data;

    private String tribeMemberName;
    private String id;
    private String url;
    private String packageName;
    private String packageType;
    private String tribeId;
    private String packageImage;
    private String packageDesc;

    public CouponAttachment() {
        super(CustomAttachmentType.Coupon);
    }

    public JSONObject getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public String getPackageImage() {
        return packageImage;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getTribeId() {
        return tribeId;
    }

    public String getTribeMemberName() {
        return tribeMemberName;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // If data was never set, the "package" key holds null; the separate fields such as
        // packageName are not written here.
        data.put(KEY_PACKAGE, this.data);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Store the package first, then read each field from it; a missing "package" key leaves
        // this.data null and the next line throws.
        this.data = data.getJSONObject(KEY_PACKAGE);
        tribeMemberName = this.data.getString(KEY_TRIBE_MEMBER_NAME);
        id = this.data.getString(KEY_ID);
        url = this.data.getString(KEY_URL);
        packageName = this.data.getString(KEY_PACKAGE_NAME);
        packageType = this.data.getString(KEY_PACKAGE_TYPE);
        tribeId = this.data.getString(KEY_TRIBE_ID);
        packageImage = this.data.getString(KEY_PACKAGE_IMAGE);
        packageDesc = this.data.getString(KEY_PACKAGE_DESC);
    }

    /**
     * Replacing the package here does not refresh the string fields; they keep the values from the
     * last parseData or setter call.
     */
    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public void setPackageImage(String packageImage) {
        this.packageImage = packageImage;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setTribeId(String tribeId) {
        this.tribeId = tribeId;
    }

    public void setTribeMemberName(String tribeMemberName) {
        this.tribeMemberName = tribeMemberName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
