/*
 * Gson model holding one file_path string read from JSON.
 */
package com.dorrivel.tribes_module.data.result;

import com.google.gson.annotations.SerializedName;

public class RichImagePath {

    @SerializedName("file_path")
    public String filePath; // 富文本图片地址
}
