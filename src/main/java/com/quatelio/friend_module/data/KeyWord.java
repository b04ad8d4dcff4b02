/*
 * Wraps one search keyword that Gson writes under the key "keyword".
 */
package com.quatelio.friend_module.data;

import com.google.gson.annotations.SerializedName;

/**
 * 集合可以搜索的列表上的actionBar关键词
 *
 */
public class KeyWord {
    public KeyWord(String key) {
        this.keyword = key;
    }

    @SerializedName("keyword")
    public String keyword;

}
