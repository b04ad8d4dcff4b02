/*
 * Holds an offer answering one requirement, linked by its integer requirement_id, with the offer
 * amount, days and remark kept as strings.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class AddOffer {
    @SerializedName("requirement_id")
    public int requirementId;
    @SerializedName("offer")
    public String offer;
    @SerializedName("days")
    public String days;
    @SerializedName("remark")
    public String remark;
    /**
     * freight and needtax are int flags stored as given; no range is checked here, and a missing
     * value is simply 0.
     */
    @SerializedName("freight")
    public int freight;
    @SerializedName("needtax")
    public int needtax;


    public AddOffer(int requirementId, String offer, String days, String remark, int freight, int needtax) {
        this.requirementId = requirementId;
        this.offer = offer;
        this.days = days;
        this.remark = remark;
        this.freight = freight;
        this.needtax = needtax;
    }
}
