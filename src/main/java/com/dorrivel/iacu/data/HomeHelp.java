/*
 * Holds a help link, a font value and an image link. url and font match their keys by field name.
 * imgUrl is read from the key "H5img_url". It inherits Serializable from BaseModel.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class HomeHelp extends BaseModel {

    private String url;
    private String font;
    @SerializedName("H5img_url")
    private String imgUrl;

    public String getFont() {
        return font;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
