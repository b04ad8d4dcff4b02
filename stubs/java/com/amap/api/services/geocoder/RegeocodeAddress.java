// Stand-in for AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress (SDK not served).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    String formatAddress = "", building = "", neighborhood = "", township = "", cityCode = "";

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getBuilding() {
        return building;
    }

    /**
     * GeocodeSearch never sets this, so it stays empty here, unlike the SDK's neighbourhood
     * result.
     */
    public String getNeighborhood() {
        return neighborhood;
    }

    public String getTownship() {
        return township;
    }

    public String getCityCode() {
        return cityCode;
    }
}
