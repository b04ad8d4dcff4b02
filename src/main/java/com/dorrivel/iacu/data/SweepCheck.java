/*
 * Gson-bound scan-check result holding the corporation name and a product's name and member price,
 * each in its own nested holder with getters and setters.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class SweepCheck {


    /**
     * prodcut : {"vip_price":"1.20","name":"东丰县萝卜"}
     */

    @SerializedName("corporation")
    private CorporationBean corporation;
    /**
     * The JSON key is spelled prodcut, and the field, type and accessors keep that spelling. The
     * annotation value must stay as it is for the object to bind.
     */
    @SerializedName("prodcut")
    private ProdcutBean prodcut;

    public CorporationBean getCorporation() {
        return corporation;
    }

    public ProdcutBean getProdcut() {
        return prodcut;
    }

    public void setCorporation(CorporationBean corporation) {
        this.corporation = corporation;
    }

    public void setProdcut(ProdcutBean prodcut) {
        this.prodcut = prodcut;
    }

    /**
     * Holds only the corporation name; Gson skips any other corporation keys in the JSON.
     */
    public static class CorporationBean {
        @SerializedName("corporation_name")
        private String corporationName;

        public String getCorporationName() {
            return corporationName;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }
    }

    public static class ProdcutBean {
        /**
         * vip_price : 1.20
         * name : 东丰县萝卜
         */

        @SerializedName("vip_price")
        private String vipPrice;

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        /**
         * Price as text, e.g. 1.20 in the sample; parse it before doing arithmetic.
         */
        public String getVipPrice() {
            return vipPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
