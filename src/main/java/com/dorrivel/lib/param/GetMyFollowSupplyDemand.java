/*
 * Query for followed supply and demand entries; type starts as "0".
 */
package com.dorrivel.lib.param;

/**
 * 我关注
 */

public class GetMyFollowSupplyDemand {

    public String type = "0";
}
