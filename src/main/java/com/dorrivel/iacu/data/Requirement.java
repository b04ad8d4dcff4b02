/*
 * Gson-bound page of requirement summaries: public paging counters plus a listdate array whose
 * elements become ListdateBean entries. Fields are read directly, with no accessors.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Requirement {


    /**
     * app_id : 220
     * currentpage : 1
     * listdate : [{"effectdate":"2018-05-19 17:08:16","id":6,"title":"fwefwe","total":19},{"effectdate":"2018-05-19 17:31:53","id":5,"title":"wgwegw","total":18},{"effectdate":"2018-05-19 16:48:32","id":4,"title":"sgwegw","total":57},{"effectdate":"2018-05-19 16:36:58","id":3,"title":"dddd","total":76},{"effectdate":"2018-05-19 16:30:14","id":2,"title":"test","total":59},{"effectdate":"2018-05-19 16:07:00","id":1,"title":"测试找商品","total":240}]
     * perpage : 10
     * totalcount : 6
     * totalpage : 1
     */

    @SerializedName("app_id")
    public String appId;
    /**
     * All paging numbers are ints here, so missing keys leave them at 0 rather than null.
     */
    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("perpage")
    public int perPage;
    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("listdate")
    public List<ListdateBean> listdate;

    /**
     * One requirement summary: an effect time as text, an int id, a title and an int total, each
     * bound by its own key.
     */
    public static class ListdateBean {
        /**
         * effectdate : 2018-05-19 17:08:16
         * id : 6
         * title : fwefwe
         * total : 19
         */

        @SerializedName("effectdate")
        public String effectdate;
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("total")
        public int total;
    }
}
