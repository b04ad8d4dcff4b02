/*
 * Gson holder for one customer string read from the JSON key customer.
 */
package com.dorrivel.iacu.data.advertisement;

import com.google.gson.annotations.SerializedName;

public class AdvertisementLink {

    @SerializedName("customer")
    public String customer;

}
