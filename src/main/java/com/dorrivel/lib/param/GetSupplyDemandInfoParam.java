/*
 * Query for supply-or-demand details, where type holds one of the three string constants declared
 * here.
 */
package com.dorrivel.lib.param;

/**
 * 供需详情
 */

public class GetSupplyDemandInfoParam {

    public static final String TYPE_ALL = "0";
    public static final String TYPE_DEMAND = "1";
    public static final String TYPE_SUPPLY = "2";

    /**
     * 1:需供  2:供需
     */
    public String type;
}
