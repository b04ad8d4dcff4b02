/*
 * Builds the search and filter body for a requirement list from a keyword, an optional category
 * tag and a sort key.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.CategoryTag;

public class RequirementPool {
    //关键词
    @SerializedName("keyword")
    public String keyWord;
    //分类id
    @SerializedName("cateid")
    public String cateId;
    //排序
    @SerializedName("orderBy")
    public String orderBy;
    //行业id
    @SerializedName("datadictionary_id")
    public String dataDictionaryId;
    //品牌id
    @SerializedName("brand_id")
    public String brandId;
    //规格
    @SerializedName("standard")
    public String standard;

    /**
     * dataDictionaryId, brandId and standard are not set here and stay null unless assigned
     * afterward.
     */
    public RequirementPool(String keyWord, CategoryTag tag, String orderBy) {
        this.keyWord = keyWord;
        // A null tag gives an empty cateid; otherwise its cateId is turned into text, so a tag
        // with cateId 12 gives "12".
        cateId = tag == null ? "" : String.valueOf(tag.cateId);
        this.orderBy = orderBy;
    }
}
