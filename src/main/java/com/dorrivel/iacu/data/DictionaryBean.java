/*
 * Holds one page of dictionary entries, each an int id with a name, plus paging counters and an
 * app_id.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DictionaryBean {
    /**
     * totalcount : 12
     * app_id : 1
     * currentpage : 1
     * perpage : 0
     * totalpage : 1
     * listdate : [{"id":33,"name":"国产尺码"}]
     */

    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("currentpage")
    public int currentpage;
    /**
     * Unlike the other counters, this is a String. The sample sends 0 here alongside a totalcount
     * of 12 and one page.
     */
    @SerializedName("perpage")
    public String perpage;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("listdate")
    public List<ListDateBean> listDate;

    /**
     * One entry with an int id and a display name.
     */
    public static class ListDateBean {
        /**
         * id : 33
         * name : 国产尺码
         */

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;

    }

}
