// Stand-in for Aliyun number-auth's com.mobile.auth.gatewayauth.AuthUIConfig (SDK not served): the sign-in
// page's look, kept as name/value pairs.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the sign-in page settings in a map, one entry per setter name. create() copies the map,
 * so later builder calls leave an already built config unchanged. Unlike the SDK, nothing in this
 * stub draws a page from these values.
 */
public class AuthUIConfig {
    final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> v = new HashMap<>();

        private Builder put(String key, Object value) {
            v.put(key, value);
            return this;
        }

        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }

        public Builder setLightColor(boolean light) { return put("lightColor", light); }

        public Builder setNavHidden(boolean hidden) { return put("navHidden", hidden); }

        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }

        public Builder setSloganOffsetY(int y) { return put("sloganOffsetY", y); }

        public Builder setSloganTextSize(int size) { return put("sloganTextSize", size); }

        public Builder setNumFieldOffsetY(int y) { return put("numFieldOffsetY", y); }

        public Builder setLogBtnOffsetY(int y) { return put("logBtnOffsetY", y); }

        public Builder setLogBtnHeight(int h) { return put("logBtnHeight", h); }

        public Builder setLogBtnBackgroundPath(String path) { return put("logBtnBackgroundPath", path); }

        public Builder setSwitchOffsetY(int y) { return put("switchOffsetY", y); }

        public Builder setCheckboxHidden(boolean hidden) { return put("checkboxHidden", hidden); }

        public Builder setWebNavColor(int color) { return put("webNavColor", color); }

        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }

        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }

        public Builder setVendorPrivacyPrefix(String prefix) { return put("vendorPrivacyPrefix", prefix); }

        public Builder setVendorPrivacySuffix(String suffix) { return put("vendorPrivacySuffix", suffix); }

        public Builder setLogBtnToastHidden(boolean hidden) { return put("logBtnToastHidden", hidden); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(v));
        }
    }
}
