/*
 * Wraps the single unionpay_tn string that Gson reads from a payment response.
 */
package com.dorrivel.iacu.data.model.response.pay;

import com.google.gson.annotations.SerializedName;

public class UnionPayTn {
    @SerializedName("unionpay_tn")
    public String unionPayTn;
}
