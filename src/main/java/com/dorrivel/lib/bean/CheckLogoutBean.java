/*
 * Collects the checks run before logout: account balances, an outstanding credit count, whether
 * the user is a tribe master, and the number of unfilled orders.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class CheckLogoutBean {

    /**
     * account_money : {"credit":"5.2","cash":"1582.57"}
     * not_still_credit : 6
     * tribe_master : 0
     * unfilled_orders : 0
     */

    @SerializedName("account_money")
    public AccountMoney accountMoney;
    /**
     * Boxed Integer, so it stays null when the key is absent rather than defaulting to 0.
     */
    @SerializedName("not_still_credit")
    public Integer notStillCredit;
    @SerializedName("tribe_master")
    public Integer tribeMaster;
    @SerializedName("unfilled_orders")
    public Integer unfilledOrders;

    /**
     * Balances arrive as decimal strings such as "1582.57", so parse them before comparing or
     * summing.
     */
    public static class AccountMoney {
        /**
         * credit : 5.2
         * cash : 1582.57
         */

        @SerializedName("credit")
        public String credit;
        @SerializedName("cash")
        public String cash;
    }
}
