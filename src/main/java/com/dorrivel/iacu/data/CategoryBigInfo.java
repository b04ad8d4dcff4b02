/*
 * Holds one top-level category name with its list of subcategories, each a CategorySmallBean.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryBigInfo {

    /**
     * cate_name : 一级
     */

    @SerializedName("cate_name")
    public String cateName;
    @SerializedName("cate_list")
    public List<CategorySmallBean> cateList;

}
