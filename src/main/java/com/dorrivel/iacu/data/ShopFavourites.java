/*
 * Gson-bound page of favourited shops. Paging values sit at the top, and a listdate array holds
 * ListDateBean rows, each a shop record with grade, name, date, ids and image URL. Every field has
 * a private slot with a plain getter and setter. Getter names follow the lowercase field names, so
 * they are getCurrentpage and getTotalcount rather than camel case for the paging values.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopFavourites {


    /**
     * currentpage : 1
     * perpage : 10
     * totalcount : 2
     * totalpage : 1
     */

    @SerializedName("currentpage")
    private int currentpage;
    /**
     * perpage and totalcount are Strings while currentpage and totalpage are ints. Gson turns a
     * numeric value here into text, e.g. 2 into "2", whereas the Product page types totalcount as
     * int.
     */
    @SerializedName("perpage")
    private String perpage;
    @SerializedName("totalcount")
    private String totalcount;
    @SerializedName("totalpage")
    private int totalpage;
    /**
     * Only this paging field uses a camel-case Java name; it still binds to the key listdate.
     */
    @SerializedName("listdate")
    private List<ListDateBean> listDate;

    public int getCurrentpage() {
        return currentpage;
    }

    public String getPerpage() {
        return perpage;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<ListDateBean> getListDate() {
        return listDate;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setPerpage(String perpage) {
        this.perpage = perpage;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public void setListDate(List<ListDateBean> listDate) {
        this.listDate = listDate;
    }

    /**
     * One favourite row. grade and corporationGrade are separate values, with the sample giving a
     * number for one and a text label for the other.
     */
    public static class ListDateBean {
        /**
         * corporationGrade : 普通会员
         * created_at : 2018-05-30
         * fid : 316
         * grade : 4
         * id : 96
         */

        @SerializedName("corporationGrade")
        private String corporationGrade;
        @SerializedName("corporation_name")
        private String corporationName;
        @SerializedName("created_at")
        private String createdAt;
        /**
         * fid and id are two different identifiers, both held as text; the sample's id 96 and fid
         * 316 show they differ.
         */
        @SerializedName("fid")
        private String fid;
        @SerializedName("grade")
        private String grade;
        @SerializedName("id")
        private String id;
        @SerializedName("img_url")
        private String imgUrl;

        public String getCorporationGrade() {
            return corporationGrade;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getFid() {
            return fid;
        }

        public String getGrade() {
            return grade;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setCorporationGrade(String corporationGrade) {
            this.corporationGrade = corporationGrade;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
