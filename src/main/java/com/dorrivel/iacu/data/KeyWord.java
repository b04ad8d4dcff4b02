/*
 * Holds a keyword and an optional third_name, each bound to the JSON key of that name.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class KeyWord {
    @SerializedName("keyword")
    public String  keyword;
    @SerializedName("third_name")
    public String  thirdName;

    public KeyWord(String keyword, String thirdName) {
        this.keyword = keyword;
        this.thirdName = thirdName;
    }

    /**
     * Leaves thirdName null.
     */
    public KeyWord(String keyword) {
        this.keyword = keyword;
    }
}
