/*
 * Holds an id, a logo value and a recommend_company text behind plain getters and setters. Each
 * field is bound to its key by annotation.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CorporationRemmend {

    /**
     * id : 2
     * logo : sdfghjjhghgfg
     * recommend_company : 是否关注公众号?
     */

    @SerializedName("id")
    private String id;
    @SerializedName("logo")
    private String logo;
    @SerializedName("recommend_company")
    private String recommendCompany;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRecommendCompany() {
        return recommendCompany;
    }

    public void setRecommendCompany(String recommendCompany) {
        this.recommendCompany = recommendCompany;
    }
}
