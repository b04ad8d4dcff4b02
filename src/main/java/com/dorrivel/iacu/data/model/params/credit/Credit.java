/*
 * Carries one credit value as a string, serialized by Gson under the m_credit key.
 */
package com.dorrivel.iacu.data.model.params.credit;

import com.google.gson.annotations.SerializedName;

public class Credit {
    @SerializedName("m_credit")
    public String mCredit;

    public Credit(String credit){
        mCredit = credit;
    }
}
