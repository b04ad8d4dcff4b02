/*
 * Two-field body built through its constructor and serialized by Gson under the keys customer_id
 * and id.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class DeleteSocial {

    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("id")
    public String id ;

    public DeleteSocial(String customerId, String id) {
        this.customerId = customerId;
        this.id = id;
    }
}
