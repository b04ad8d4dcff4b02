/*
 * Holds search history from JSON: a list of past keywords and a list of past categories as id/name
 * pairs. Either list is null if its key is missing.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequirementHistory {
    @SerializedName("keyword_history")
    public List<String> keywordHistory;
    @SerializedName("cate_history")
    public List<CateHistory> cateHistory;

    public static class CateHistory {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

    }
}
