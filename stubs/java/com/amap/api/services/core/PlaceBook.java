// Part of the AMap search stand-in (not an SDK class): reads the place data file that geocoding, input tips,
// POI search and the location stand-in answer from. The file is a JSON array of places
// ({name, type, address, province, city, citycode, district, adcode, township, lat, lng}); its path is the
// system property amap.places, or else the class-path resource amap-places.json (stubs/amap-places.json).
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceBook {
    public static final class Place {
        public final String name, type, address, province, city, cityCode, district, adCode, township;
        public final double lat, lng;

        Place(JSONObject o) {
            name = o.optString("name");
            type = o.optString("type");
            address = o.optString("address");
            province = o.optString("province");
            city = o.optString("city");
            cityCode = o.optString("citycode");
            district = o.optString("district");
            adCode = o.optString("adcode");
            township = o.optString("township");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        /** Province, city and district, the city left out where it repeats the province (Beijing). */
        public String adminText() {
            return province + (city.equals(province) ? "" : city) + district;
        }

        /** True when the city is empty or names this place's city (name with or without 市, city code or adcode). */
        public boolean inCity(String c) {
            if (c == null || c.isEmpty()) return true;
            return c.equals(city) || c.equals(cityCode) || c.equals(adCode) || city.equals(c + "市");
        }

        public float distanceTo(double lat2, double lng2) {
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(lat2);
            double dp = p2 - p1, dl = Math.toRadians(lng2 - lng);
            double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return (float) (2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
        }
    }

    private static List<Place> cache;
    private static String cachePath;

    public static synchronized List<Place> all() {
        String path = System.getProperty("amap.places");
        if (cache != null && (path == null ? cachePath == null : path.equals(cachePath))) return cache;
        List<Place> list = new ArrayList<>();
        try (InputStream in = path != null ? new FileInputStream(path)
                : PlaceBook.class.getClassLoader().getResourceAsStream("amap-places.json")) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONArray a = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < a.length(); i++) list.add(new Place(a.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cachePath = path;
        cache = Collections.unmodifiableList(list);
        return cache;
    }

    /** The place nearest to the point, or null when none lies within maxMetres. */
    public static Place nearest(double lat, double lng, double maxMetres) {
        Place best = null;
        float bestD = Float.MAX_VALUE;
        for (Place p : all()) {
            float d = p.distanceTo(lat, lng);
            if (d < bestD) {
                best = p;
                bestD = d;
            }
        }
        return bestD <= maxMetres ? best : null;
    }
}
