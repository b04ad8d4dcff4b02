/*
 * Gson wrapper holding the list array of EnterpriseStyleInfo records.
 */
package com.dorrivel.iacu.data.enterprise;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnterpriseStyleList {

    @SerializedName("list")
    public List<EnterpriseStyleInfo> list;
}
