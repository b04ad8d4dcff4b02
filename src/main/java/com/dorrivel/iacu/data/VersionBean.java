/*
 * Holds version data in private fields, each with a getter and setter. There are no SerializedName
 * annotations, so a name-based JSON mapper fills it only from keys spelled exactly version,
 * rewrite, message and url.
 */
package com.dorrivel.iacu.data;

public class VersionBean {

    /**
     * version : 13
     * rewrite : 23
     * message : 24
     * url : 25
     */

    private String version;
    private String rewrite;
    private String message;
    private String url;

    public String getMessage() {
        return message;
    }

    public String getRewrite() {
        return rewrite;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRewrite(String rewrite) {
        this.rewrite = rewrite;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
