/*
 * Keeps cookies in a map from host to a map of cookie name to cookie, and mirrors each cookie into
 * SharedPreferences. The preference key is "host|name" and the value is the Base64 of a serialized
 * SerializableHttpCookie. The constructor reloads the stored entries once. add, remove and
 * removeAll update the map and the prefs together, while get and the other readers use only the
 * map. getInstance hands out one shared instance, and its public methods synchronize on it.
 */
package com.dorrivel.lib.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cookies by host, kept in memory and in the prefs file "CookiePrefsFile" (one entry per cookie,
 * serialized through SerializableHttpCookie), so a session survives a restart.
 */
public class PersistentCookieStore implements CookieStore {
    private static final String PREFS_NAME = "CookiePrefsFile";
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static PersistentCookieStore instance;
    private final SharedPreferences prefs;
    /**
     * Keyed by URI host and then by cookie name. A second cookie with the same name for the same
     * host replaces the first, whatever its path or domain.
     */
    private final Map<String, Map<String, HttpCookie>> cookies = new HashMap<>();

    public static synchronized PersistentCookieStore getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, so the shared instance keeps no activity alive.
            instance = new PersistentCookieStore(context.getApplicationContext());
        }
        return instance;
    }

    private PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // The host is the text before the first '|'. A key with no '|', or with an empty host,
            // gives split <= 0 and is skipped.
            int split = entry.getKey().indexOf('|');
            HttpCookie cookie = decode(String.valueOf(entry.getValue()));
            // Entries that fail to decode, or that have expired, are not loaded, but they stay in
            // the prefs file.
            if (split > 0 && cookie != null && !cookie.hasExpired()) {
                hostCookies(entry.getKey().substring(0, split)).put(cookie.getName(), cookie);
            }
        }
    }

    /**
     * Creates the inner map on first use. Because remove also goes through here, removing from an
     * unknown host leaves an empty map behind.
     */
    private Map<String, HttpCookie> hostCookies(String host) {
        Map<String, HttpCookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // For example, host h and cookie sid give the key "h|sid", the same key the constructor
        // splits on reload.
        String key = uri.getHost() + "|" + cookie.getName();
        // An already expired cookie, such as one sent with Max-Age 0, deletes the stored cookie of
        // that name instead of being kept.
        if (cookie.hasExpired()) {
            hostCookies(uri.getHost()).remove(cookie.getName());
            prefs.edit().remove(key).apply();
        } else {
            hostCookies(uri.getHost()).put(cookie.getName(), cookie);
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, HttpCookie>> entry : cookies.entrySet()) {
            for (HttpCookie cookie : entry.getValue().values()) {
                // A cookie matches when it is stored under exactly this host, or when its Domain
                // attribute domain-matches the host. Path and the secure flag are not checked.
                // Expired cookies are left out of the result but stay in the map.
                boolean matches = entry.getKey().equals(uri.getHost())
                        || (cookie.getDomain() != null && HttpCookie.domainMatches(cookie.getDomain(), uri.getHost()));
                if (matches && !cookie.hasExpired()) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        // Returns every stored cookie, including expired ones.
        List<HttpCookie> result = new ArrayList<>();
        for (Map<String, HttpCookie> map : cookies.values()) {
            result.addAll(map.values());
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (String host : cookies.keySet()) {
            // Rebuilds each URI from the host alone with an http scheme, so the original scheme
            // and path are not kept.
            result.add(URI.create("http://" + host));
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // The prefs entry is removed in every case. The return value reports only whether the
        // in-memory map held the cookie.
        prefs.edit().remove(uri.getHost() + "|" + cookie.getName()).apply();
        return hostCookies(uri.getHost()).remove(cookie.getName()) != null;
    }

    @Override
    public synchronized boolean removeAll() {
        // Also true when only empty host maps are left, for example after remove calls.
        boolean had = !cookies.isEmpty();
        cookies.clear();
        prefs.edit().clear().apply();
        return had;
    }

    /**
     * Returns "" when serialization fails.
     */
    private static String encode(HttpCookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableHttpCookie(cookie));
            out.close();
            // NO_WRAP keeps the value on one line, and decode reads it back with the same flag.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static HttpCookie decode(String text) {
        try {
            // Any failure, whether bad Base64, an unreadable stream or a wrong class, makes decode
            // return null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (Exception e) {
            return null;
        }
    }
}
