/*
 * Carries the one supply id of a supply-or-demand delete request.
 */
package com.dorrivel.lib.param;

/**
 * 删除供需
 */

public class DeleteSupplyDemandParam {

    public String supplyid;
}
