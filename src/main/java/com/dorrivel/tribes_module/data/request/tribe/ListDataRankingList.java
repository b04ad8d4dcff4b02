/*
 * Gson response shape for one page of ranking entries of type T under listdate, with currentpage
 * and totalcount, and a MemberInfo2 object under user_info.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import java.util.List;
import com.dorrivel.tribes_module.data.response.tribe.MemberInfo2;
import com.google.gson.annotations.SerializedName;

public class ListDataRankingList<T> {
    @SerializedName("currentpage")
    public int currentPage;

    @SerializedName("totalcount")
    public int totalCount;

    @SerializedName("listdate")
    public List<T> listDate;

    @SerializedName("user_info")
    public MemberInfo2 userInfo;
}
