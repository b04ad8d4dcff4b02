/*
 * Holds one profile preference edit at a time, and the constructor picks which of four fields
 * receives the string from a type code.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class EditUserPreservation {

    public static final int TYPE_SEX = 0;
    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_HOBBY = 2;
    public static final int TYPE_INDUSTRY = 3;

    /**
     * 爱好(IDS)[string]
     */
    @SerializedName("hobby_Str")
    public String hobbyStr;

    /**
     * 行业ID[string]
     */
    @SerializedName("industry_id")
    public String industryId;

    /**
     * 性别[int]：0-女，1-男
     */
    @SerializedName("sex")
    public String sex;

    /**
     * 个人标签(IDS)[string]
     */
    @SerializedName("personal_Str")
    public String personalStr;


    /**
     * Sets exactly one field per call; for example, type 2 (TYPE_HOBBY) stores str in hobbyStr.
     * Any code outside 0 to 3 matches no case and leaves all four fields null.
     */
    public EditUserPreservation(int type, String str) {
        switch (type) {
            case TYPE_HOBBY:
                this.hobbyStr = str;
                break;
            case TYPE_INDUSTRY:
                this.industryId = str;
                break;
            case TYPE_PERSONAL:
                this.personalStr = str;
                break;
            case TYPE_SEX:
                this.sex = str;
                break;
        }
    }
}
