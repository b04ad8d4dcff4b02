/*
 * Wraps one id, serialized under the key "id". The sample value 42 is kept as a String.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CardPackageID {

    /**
     * id : 42
     */

    @SerializedName("id")
    public String id;

    public CardPackageID(String id) {
        this.id = id;
    }
}
