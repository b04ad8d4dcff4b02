/*
 * Single-field body that carries a friend's customer id under the f_customer_id key and is built
 * through its one constructor.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

public class FriendCustomerId {
    @SerializedName("f_customer_id")
    public String f_customer_id;
    public FriendCustomerId(String f_customer_id){
        this.f_customer_id=f_customer_id;
    }
}
