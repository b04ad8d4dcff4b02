// Stand-in for AMap search SDK's com.amap.api.services.help.InputtipsQuery (SDK not served).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword, city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword == null ? "" : keyword.trim();
        this.city = city == null ? "" : city.trim();
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
