/*
 * List of app entries held under the key app. Each entry has an id, app name, city name, letter
 * and site URL, and its identity is its id alone.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Site extends BaseModel{

    /**
     * id : 111
     * app_name : 测试城市0
     * city_name : null
     */



    private List<AppBean> app;

    public List<AppBean> getApp() {
        return app;
    }

    public void setApp(List<AppBean> app) {
        this.app = app;
    }

    /**
     * Fields without an annotation, id and letter, bind to keys of the same name.
     */
    public static class AppBean {
        private String id;
        @SerializedName("app_name")
        private String appName;
        @SerializedName("city_name")
        private String cityName;
        private String letter;
        @SerializedName("site_url")
        private String siteUrl;

        /**
         * Two entries are equal when their ids are equal, with null equal to null. Names, letter
         * and URL are ignored, so a HashSet keeps one entry per id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AppBean appBean = (AppBean) o;

            return id != null ? id.equals(appBean.id) : appBean.id == null;
        }

        public String getAppName() {
            return appName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getId() {
            return id;
        }

        public String getLetter() {
            return letter;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        /**
         * Uses the id's hash, or 0 for a null id, matching equals so that equal entries land in
         * the same bucket.
         */
        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
