/*
 * Wraps the JSON array under key cateid as a list of keyword beans whose equality rests on the
 * keyword text alone.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotKeyWord extends BaseModel {

    /**
     * Null when cateid is absent from the JSON, and empty when the array is empty.
     */
    @SerializedName("cateid")
    private List<CateIdBean> cateIds;

    public List<CateIdBean> getCateIds() {
        return cateIds;
    }

    public void setCateIds(List<CateIdBean> cateIds) {
        this.cateIds = cateIds;
    }

    public static class CateIdBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        /**
         * Two beans match when both keywords are equal or both are null, so List.contains, remove
         * or a HashSet treat repeats of one keyword as one entry; hashCode returns 0 for a null
         * keyword to stay consistent with this.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CateIdBean that = (CateIdBean) o;

            return keyword != null ? keyword.equals(that.keyword) : that.keyword == null;

        }

        @Override
        public int hashCode() {
            return keyword != null ? keyword.hashCode() : 0;
        }
    }
}
