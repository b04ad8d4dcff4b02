// Stand-in for the app's business server: the records it keeps and the generic operations that the
// endpoint table (data/endpoints.json) maps each path to. Every answer is built from the data files.
package com.dorrivel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * records.json: collections of records ({"users": [{...}], ...}). endpoints.json: "endpoints" maps a
 * path tail (e.g. "user/getAddressByUserId", matched case-insensitively against the end of the request
 * path, longest first) to an entry: optional "auth" (default settings.auth; without a session the
 * answer is errors.auth, errorType 5), "steps" (or one step inline), "result" (a template) and
 * "message" (the success envelope's $message, a template; "" without it); "raw" answers the result
 * without the envelope, "content_type" answers it as text.
 * Steps ("op"): check (fails with "error" unless "filter" matches; "not" inverts), find, ensure (find
 * or add "record"), add ("for" adds one per list element), update ("set"), upsert, delete, session
 * (log in "user": sets the cookie), logout, fail, log; "when" skips a step, "as" names its record.
 * Templates: "$name.path" reads a value (p = the JSON form field p, or all fields; n, f, user, me,
 * base, path, file(s), xml, body, now, date, rand6, token, newid, it, and the step names);
 * "${...}" inside text; objects {"$list"|"$get"|"$count"|"$exists"|"$sum": collection, filter,
 * sort, join, each, page, perpage, wrap, field, then/else; $exists without them is true/false}, {"$if"},
 * {"$concat"}, {"$split": text or [text, separator]}, {"$after": [text, marker]}, {"$json": text} (parsed), {"$add"|"$sub"|"$mul"|"$lt"|"$eq": [..]},
 * {"$text": [parts]}, {"$distance": [lat, lng, lat, lng]} (km), {"$spread": obj, ...more keys},
 * "@name" (a shared template). A query's source may be a "$..." list instead of a collection; its "sort" is a
 * template, and "keys" gives sort keys computed per record.
 * Filters: equality, {"$opt": v} (ignored when empty), {"$contains"}, {"$ne"}, {"$in"}, {"$nin"}, "$or",
 * {"$since": "day"|"week"|"month"|a date} (a "yyyy-MM-dd HH:mm:ss" value from the start of today, this week
 * (Monday) or this month on, or from that date on).
 */
final class Store {
    private static final Pattern REF = Pattern.compile("\\$([A-Za-z_][\\w]*(?:\\.[\\w-]+)*)");
    private static final Pattern INTERP = Pattern.compile("\\$\\{([\\w.-]+)}");
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonArray> collections = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private JsonObject settings, envelope, errors, wraps, templates, endpoints;

    /** What one request brings: the endpoint path, its fields, the session cookie and host; entry is an endpoint
     * entry brought by the request itself (the control path's run), answered in place of the table's. */
    static final class Request {
        String path, base, session, body;
        JsonObject entry;
        final JsonObject fields = new JsonObject();
        final JsonArray files = new JsonArray();
    }

    /** The answer: a JSON tree or text, the content type, and a new session id to set as cookie. */
    static final class Reply {
        JsonElement body;
        boolean text;
        String contentType = "application/json;charset=utf-8", newSession;
    }

    private static final class Fail extends Exception {
        final JsonElement error;

        Fail(JsonElement error) {
            super(null, null, false, false);
            this.error = error;
        }
    }

    synchronized void load(Path dir) throws IOException {
        collections.clear();
        sessions.clear();
        JsonObject records = read(dir.resolve("records.json"));
        for (Map.Entry<String, JsonElement> e : records.entrySet()) {
            if (e.getValue().isJsonArray()) collections.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        JsonObject table = read(dir.resolve("endpoints.json"));
        settings = table.getAsJsonObject("settings");
        envelope = table.getAsJsonObject("envelope");
        errors = table.getAsJsonObject("errors");
        wraps = table.has("wraps") ? table.getAsJsonObject("wraps") : new JsonObject();
        templates = table.has("templates") ? table.getAsJsonObject("templates") : new JsonObject();
        endpoints = new JsonObject();
        for (Map.Entry<String, JsonElement> e : table.getAsJsonObject("endpoints").entrySet()) {
            endpoints.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        }
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    String setting(String key, String fallback) {
        JsonElement v = settings == null ? null : settings.get(key);
        return v == null || v.isJsonNull() ? fallback : v.getAsString();
    }

    /** The endpoint whose key is the longest tail of the path, on a segment boundary. */
    private String match(String path) {
        String p = path.toLowerCase(Locale.ROOT), best = null;
        for (String key : endpoints.keySet()) {
            if ((p.equals(key) || p.endsWith("/" + key)) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best;
    }

    synchronized Reply handle(Request req) {
        Map<String, JsonElement> ctx = new HashMap<>();
        JsonElement p = req.fields.get("p");
        ctx.put("f", req.fields);
        ctx.put("p", p != null ? p : req.fields);
        ctx.put("n", orNull(req.fields.get("n")));
        ctx.put("path", new JsonPrimitive(req.path));
        ctx.put("base", new JsonPrimitive(req.base));
        ctx.put("body", req.body == null ? JsonNull.INSTANCE : new JsonPrimitive(req.body));
        ctx.put("xml", xmlFields(req.body));
        ctx.put("files", req.files);
        ctx.put("file", req.files.size() > 0 ? req.files.get(0) : JsonNull.INSTANCE);
        setUser(ctx, req.session == null ? null : sessions.get(req.session));
        Reply reply = new Reply();
        String key = req.entry != null ? req.path : match(req.path);
        JsonObject ep = req.entry != null ? req.entry : key == null ? new JsonObject() : endpoints.getAsJsonObject(key);
        if (ep.has("content_type")) reply.contentType = ep.get("content_type").getAsString();
        try {
            if (key == null) throw new Fail(eval(errors.get("unknown"), ctx));
            boolean auth = ep.has("auth") ? ep.get("auth").getAsBoolean() : Boolean.parseBoolean(setting("auth", "true"));
            if (auth && ctx.get("user").isJsonNull()) throw new Fail(eval(errors.get("auth"), ctx));
            JsonArray steps = new JsonArray();
            if (ep.has("steps")) steps.addAll(ep.getAsJsonArray("steps"));
            if (ep.has("op")) steps.add(ep);
            for (JsonElement step : steps) step(step.getAsJsonObject(), ctx, reply);
            JsonElement data = ep.has("result") ? eval(ep.get("result"), ctx) : JsonNull.INSTANCE;
            if (ep.has("content_type")) {
                reply.text = true;
                reply.body = data;
            } else if (ep.has("raw") && ep.get("raw").getAsBoolean()) {
                reply.body = data;
            } else {
                ctx.put("data", data);
                ctx.put("message", ep.has("message") ? eval(ep.get("message"), ctx) : new JsonPrimitive(""));
                reply.body = eval(envelope.get("success"), ctx);
            }
            log(req, key, "ok");
        } catch (Fail f) {
            ctx.put("error", f.error);
            // Answers outside the envelope (WeChat's own JSON or XML) report errors in their own form.
            reply.text = ep.has("content_type");
            reply.body = reply.text || ep.has("raw") ? f.error : eval(envelope.get("error"), ctx);
            log(req, key, "error " + f.error);
        }
        reply.body = expandBase(reply.body, req.base);
        return reply;
    }

    /** Record values may name this server as ${base}; it is filled in with the address asked for. */
    private static JsonElement expandBase(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("${base}")) {
            return new JsonPrimitive(e.getAsString().replace("${base}", base));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expandBase(x, base));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), expandBase(x.getValue(), base));
            return out;
        }
        return e;
    }

    private void log(Request req, String key, String outcome) {
        if (!Boolean.getBoolean("stubserver.quiet")) {
            System.err.println("[stub-server] " + req.path + " (" + key + ") " + req.fields.get("p") + " -> " + outcome);
        }
    }

    private void setUser(Map<String, JsonElement> ctx, String uid) {
        ctx.put("user", uid == null ? JsonNull.INSTANCE : new JsonPrimitive(uid));
        JsonObject me = null;
        if (uid != null) {
            JsonObject filter = new JsonObject();
            filter.addProperty(setting("user_key", "user_id"), uid);
            List<JsonObject> found = find(setting("users", "users"), filter);
            me = found.isEmpty() ? null : found.get(0);
        }
        ctx.put("me", me == null ? JsonNull.INSTANCE : me);
    }

    // ---- operations -------------------------------------------------------------------------

    private void step(JsonObject s, Map<String, JsonElement> ctx, Reply reply) throws Fail {
        if (s.has("when") && !truthy(eval(s.get("when"), ctx))) return;
        String op = s.get("op").getAsString();
        String coll = s.has("collection") ? s.get("collection").getAsString() : null;
        String as = s.has("as") ? s.get("as").getAsString() : null;
        JsonObject filter = s.has("filter") ? eval(s.get("filter"), ctx).getAsJsonObject() : new JsonObject();
        boolean require = s.has("require") && s.get("require").getAsBoolean();
        List<JsonObject> found;
        switch (op) {
            case "check":
                found = find(coll, filter);
                boolean not = s.has("not") && s.get("not").getAsBoolean();
                if (found.isEmpty() != not) throw new Fail(eval(s.get("error"), ctx));
                ctx.put(as == null ? "found" : as, found.isEmpty() ? JsonNull.INSTANCE : found.get(0));
                break;
            case "find":
                found = find(coll, filter);
                ctx.put(as == null ? "found" : as, found.isEmpty() ? JsonNull.INSTANCE : found.get(0));
                break;
            case "ensure":
                found = find(coll, filter);
                ctx.put(as == null ? "found" : as, found.isEmpty() ? add(coll, s, ctx) : found.get(0));
                break;
            case "add":
                if (s.has("for")) {
                    // One record per element of the given list, each seen as $it.
                    JsonArray added = new JsonArray();
                    JsonElement list = eval(s.get("for"), ctx), savedIt = ctx.get("it");
                    if (list.isJsonArray()) for (JsonElement it : list.getAsJsonArray()) {
                        ctx.put("it", it);
                        added.add(add(coll, s, ctx));
                    }
                    ctx.put("it", orNull(savedIt));
                    ctx.put(as == null ? "new" : as, added);
                } else {
                    ctx.put(as == null ? "new" : as, add(coll, s, ctx));
                }
                break;
            case "update":
            case "upsert":
                found = find(coll, filter);
                if (found.isEmpty() && require) throw new Fail(eval(s.get("error"), ctx));
                if (found.isEmpty() && op.equals("upsert")) {
                    ctx.put(as == null ? "new" : as, add(coll, s, ctx));
                    break;
                }
                JsonElement saved = ctx.get("it");
                for (JsonObject r : found) {
                    ctx.put("it", r);
                    for (Map.Entry<String, JsonElement> e : eval(s.get("set"), ctx).getAsJsonObject().entrySet()) {
                        r.add(e.getKey(), e.getValue());
                    }
                }
                ctx.put("it", orNull(saved));
                ctx.put(as == null ? "updated" : as, found.isEmpty() ? JsonNull.INSTANCE : found.get(0));
                break;
            case "delete":
                found = find(coll, filter);
                if (found.isEmpty() && require) throw new Fail(eval(s.get("error"), ctx));
                JsonArray all = collection(coll);
                for (JsonObject r : found) all.remove(r);
                ctx.put(as == null ? "deleted" : as, new JsonPrimitive(found.size()));
                break;
            case "session":
                String uid = eval(s.get("user"), ctx).getAsString();
                byte[] b = new byte[12];
                random.nextBytes(b);
                StringBuilder sid = new StringBuilder();
                for (byte x : b) sid.append(String.format("%02x", x));
                sessions.put(sid.toString(), uid);
                reply.newSession = sid.toString();
                ctx.put("session", new JsonPrimitive(sid.toString()));
                setUser(ctx, uid);
                break;
            case "logout":
                sessions.values().removeIf(u -> u.equals(ctx.get("user").isJsonNull() ? null : ctx.get("user").getAsString()));
                break;
            case "fail":
                throw new Fail(eval(s.get("error"), ctx));
            case "log":
                System.err.println("[stub-server] " + str(eval(s.get("message"), ctx)));
                break;
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
    }

    private JsonObject add(String coll, JsonObject s, Map<String, JsonElement> ctx) {
        JsonArray all = collection(coll);
        String idField = settings.has("ids") && settings.getAsJsonObject("ids").has(coll)
                ? settings.getAsJsonObject("ids").get(coll).getAsString() : "id";
        long max = 0;
        for (JsonElement e : all) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject().get(idField))));
            } catch (NumberFormatException ignored) {
            }
        }
        ctx.put("newid", new JsonPrimitive(String.valueOf(max + 1)));
        JsonObject rec = s.has("record") ? eval(s.get("record"), ctx).getAsJsonObject() : new JsonObject();
        if (str(rec.get(idField)).isEmpty()) rec.addProperty(idField, String.valueOf(max + 1));
        all.add(rec);
        return rec;
    }

    private JsonArray collection(String name) {
        return collections.computeIfAbsent(name, k -> new JsonArray());
    }

    private List<JsonObject> find(String coll, JsonObject filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : collection(coll)) {
            if (matches(e.getAsJsonObject(), filter)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private boolean matches(JsonObject rec, JsonObject filter) {
        for (Map.Entry<String, JsonElement> c : filter.entrySet()) {
            if (c.getKey().equals("$or")) {
                boolean any = false;
                for (JsonElement f : c.getValue().getAsJsonArray()) any |= matches(rec, f.getAsJsonObject());
                if (!any) return false;
                continue;
            }
            JsonElement have = rec.get(c.getKey()), want = c.getValue();
            if (want.isJsonObject()) {
                JsonObject w = want.getAsJsonObject();
                String opName = w.keySet().iterator().next();
                String v = str(w.get(opName)), h = str(have);
                boolean ok;
                switch (opName) {
                    case "$opt": ok = v.isEmpty() || v.equals(h); break;
                    case "$contains": ok = h.toLowerCase(Locale.ROOT).contains(v.toLowerCase(Locale.ROOT)); break;
                    case "$ne": ok = !v.equals(h); break;
                    case "$in":
                    case "$nin":
                        ok = false;
                        JsonElement list = w.get(opName);
                        if (list.isJsonArray()) {
                            for (JsonElement x : list.getAsJsonArray()) ok |= str(x).equals(h);
                        } else {
                            for (String x : v.split(",")) ok |= x.trim().equals(h);
                        }
                        ok ^= opName.equals("$nin");
                        break;
                    case "$since": ok = h.compareTo(since(v)) >= 0; break;
                    default: throw new IllegalArgumentException("unknown filter " + opName);
                }
                if (!ok) return false;
            } else if (want.isJsonNull()) {
                if (have != null && !have.isJsonNull()) return false;
            } else if (!str(want).equals(str(have))) {
                return false;
            }
        }
        return true;
    }

    // ---- templates --------------------------------------------------------------------------

    JsonElement eval(JsonElement t, Map<String, JsonElement> ctx) {
        if (t == null || t.isJsonNull()) return JsonNull.INSTANCE;
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) out.add(eval(e, ctx));
            return out;
        }
        if (t.isJsonPrimitive()) {
            if (!t.getAsJsonPrimitive().isString()) return t;
            String s = t.getAsString();
            // "@name" stands for the shared template of that name in the endpoint table.
            if (s.startsWith("@") && templates.has(s.substring(1))) return eval(templates.get(s.substring(1)), ctx);
            Matcher m = REF.matcher(s);
            if (m.matches()) return lookup(m.group(1), ctx);
            if (!s.contains("${")) return t;
            Matcher i = INTERP.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (i.find()) i.appendReplacement(sb, Matcher.quoteReplacement(str(lookup(i.group(1), ctx))));
            i.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        JsonObject o = t.getAsJsonObject();
        if (o.has("$list") || o.has("$get") || o.has("$count") || o.has("$exists") || o.has("$sum")) return query(o, ctx);
        if (o.has("$concat")) {
            JsonArray out = new JsonArray();
            for (JsonElement part : o.getAsJsonArray("$concat")) {
                JsonElement v = eval(part, ctx);
                if (v.isJsonArray()) out.addAll(v.getAsJsonArray());
                else if (!v.isJsonNull()) out.add(v);
            }
            return out;
        }
        for (String math : new String[]{"$add", "$sub", "$mul", "$lt", "$eq"}) {
            if (!o.has(math)) continue;
            JsonArray args = eval(o.get(math), ctx).getAsJsonArray();
            if (math.equals("$eq")) return new JsonPrimitive(str(args.get(0)).equals(str(args.get(1))));
            double acc = dbl(args.get(0));
            boolean whole = str(args.get(0)).matches("-?\\d*");
            for (int i = 1; i < args.size(); i++) {
                double v = dbl(args.get(i));
                whole &= str(args.get(i)).matches("-?\\d*");
                if (math.equals("$lt")) return new JsonPrimitive(acc < v);
                acc = math.equals("$add") ? acc + v : math.equals("$sub") ? acc - v : acc * v;
            }
            return new JsonPrimitive(whole ? String.valueOf(Math.round(acc)) : String.format(Locale.ROOT, "%.2f", acc));
        }
        if (o.has("$text")) {
            StringBuilder out = new StringBuilder();
            for (JsonElement part : o.getAsJsonArray("$text")) out.append(str(eval(part, ctx)));
            return new JsonPrimitive(out.toString());
        }
        if (o.has("$distance")) {
            // [lat1, lng1, lat2, lng2] -> kilometres along the earth's surface, one decimal.
            JsonArray a = eval(o.get("$distance"), ctx).getAsJsonArray();
            double la1 = Math.toRadians(dbl(a.get(0))), la2 = Math.toRadians(dbl(a.get(2)));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
                    * Math.pow(Math.sin(Math.toRadians(dbl(a.get(3)) - dbl(a.get(1))) / 2), 2);
            return new JsonPrimitive(String.format(Locale.ROOT, "%.1f", 2 * 6371 * Math.asin(Math.sqrt(h))));
        }
        if (o.has("$split")) {
            // "text" is split at commas, [text, separator] at the separator; empty parts are dropped.
            JsonArray out = new JsonArray();
            JsonElement a = eval(o.get("$split"), ctx);
            boolean by = o.get("$split").isJsonArray();
            String text = str(by ? a.getAsJsonArray().get(0) : a), separator = by ? str(a.getAsJsonArray().get(1)) : ",";
            for (String part : text.split(Pattern.quote(separator))) if (!part.trim().isEmpty()) out.add(part.trim());
            return out;
        }
        if (o.has("$json")) return JsonParser.parseString(str(eval(o.get("$json"), ctx)));
        if (o.has("$after")) {
            // The text after the last marker (e.g. the id at the end of a code's link); "" without it.
            JsonArray a = eval(o.get("$after"), ctx).getAsJsonArray();
            String text = str(a.get(0)), marker = str(a.get(1));
            int at = text.lastIndexOf(marker);
            return new JsonPrimitive(at < 0 ? "" : text.substring(at + marker.length()));
        }
        if (o.has("$if")) return eval(truthy(eval(o.get("$if"), ctx)) ? o.get("then") : o.get("else"), ctx);
        JsonObject out = new JsonObject();
        if (o.has("$spread")) {
            JsonElement src = eval(o.get("$spread"), ctx);
            if (src.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : src.getAsJsonObject().entrySet()) out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().equals("$spread")) out.add(e.getKey(), eval(e.getValue(), ctx));
        }
        return out;
    }

    private JsonElement query(JsonObject q, Map<String, JsonElement> ctx) {
        String kind = q.has("$list") ? "$list" : q.has("$get") ? "$get" : q.has("$count") ? "$count" : q.has("$sum") ? "$sum" : "$exists";
        JsonObject filter = q.has("filter") ? eval(q.get("filter"), ctx).getAsJsonObject() : new JsonObject();
        String source = q.get(kind).getAsString();
        List<JsonObject> found = new ArrayList<>();
        if (source.startsWith("$")) {
            // A "$..." source is a list from the request or a step rather than a collection.
            JsonElement list = eval(q.get(kind), ctx);
            if (list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject() && matches(e.getAsJsonObject(), filter)) found.add(e.getAsJsonObject());
            }
        } else {
            found = find(source, filter);
        }
        if (kind.equals("$count")) return new JsonPrimitive(found.size());
        if (kind.equals("$sum")) {
            // Adds up "value" (a template seeing each record as $it) over the matching records.
            JsonArray terms = new JsonArray();
            terms.add("0");
            JsonElement savedIt = ctx.get("it");
            for (JsonObject r : found) {
                ctx.put("it", r);
                terms.add(eval(q.get("value"), ctx));
            }
            ctx.put("it", orNull(savedIt));
            JsonObject add = new JsonObject();
            add.add("$add", terms);
            return eval(add, ctx);
        }
        if (kind.equals("$exists")) {
            if (!q.has("then") && !q.has("else")) return new JsonPrimitive(!found.isEmpty());
            return eval(found.isEmpty() ? q.get("else") : q.get("then"), ctx);
        }
        if (q.has("sort")) {
            // The sort field may be chosen by the request; "keys" names sort keys computed per record ($it).
            String f = str(eval(q.get("sort"), ctx));
            boolean desc = f.startsWith("-");
            String field = desc ? f.substring(1) : f;
            JsonElement keyOf = q.has("keys") ? q.getAsJsonObject("keys").get(field) : null;
            Map<JsonObject, String> keys = new IdentityHashMap<>();
            JsonElement savedIt = ctx.get("it");
            for (JsonObject r : found) {
                ctx.put("it", r);
                keys.put(r, keyOf == null ? str(r.get(field)) : str(eval(keyOf, ctx)));
            }
            ctx.put("it", orNull(savedIt));
            if (!field.isEmpty()) found.sort((a, b) -> (desc ? -1 : 1) * compare(keys.get(a), keys.get(b)));
        }
        int total = found.size();
        int page = Math.max(1, num(q.has("page") ? eval(q.get("page"), ctx) : null, 1));
        int per = num(q.has("perpage") ? eval(q.get("perpage"), ctx) : null, Math.max(total, 1));
        if (per <= 0) per = Math.max(total, 1);
        if (q.has("perpage")) found = found.subList(Math.min(total, (page - 1) * per), Math.min(total, page * per));
        JsonArray items = new JsonArray();
        JsonElement savedIt = ctx.get("it");
        for (JsonObject r : found) {
            JsonObject item = r;
            if (q.has("join")) {
                ctx.put("it", r);
                item = new JsonObject();
                for (Map.Entry<String, JsonElement> j : q.getAsJsonObject("join").entrySet()) {
                    List<JsonObject> other = find(j.getKey(), eval(j.getValue(), ctx).getAsJsonObject());
                    if (!other.isEmpty()) for (Map.Entry<String, JsonElement> e : other.get(0).entrySet()) item.add(e.getKey(), e.getValue());
                }
                for (Map.Entry<String, JsonElement> e : r.entrySet()) if (!item.has(e.getKey())) item.add(e.getKey(), e.getValue());
            }
            if (q.has("each")) {
                ctx.put("it", item);
                items.add(eval(q.get("each"), ctx));
            } else {
                items.add(item.deepCopy());
            }
        }
        ctx.put("it", orNull(savedIt));
        if (kind.equals("$get")) {
            JsonElement one = items.size() == 0 ? JsonNull.INSTANCE : items.get(0);
            return q.has("field") && one.isJsonObject() ? orNull(one.getAsJsonObject().get(q.get("field").getAsString())) : one;
        }
        if (!q.has("wrap")) return items;
        Map<String, JsonElement> pageCtx = new HashMap<>(ctx);
        pageCtx.put("items", items);
        pageCtx.put("total", new JsonPrimitive(total));
        pageCtx.put("page", new JsonPrimitive(page));
        pageCtx.put("perpage", new JsonPrimitive(per));
        pageCtx.put("pages", new JsonPrimitive((total + per - 1) / per));
        JsonElement wrap = q.get("wrap");
        return eval(wrap.isJsonPrimitive() ? wraps.get(wrap.getAsString()) : wrap, pageCtx);
    }

    private JsonElement lookup(String path, Map<String, JsonElement> ctx) {
        String[] parts = path.split("\\.");
        JsonElement cur;
        switch (parts[0]) {
            case "now": cur = new JsonPrimitive(String.valueOf(System.currentTimeMillis() / 1000)); break;
            case "date": cur = new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date())); break;
            case "rand6": cur = new JsonPrimitive(String.format("%06d", random.nextInt(1000000))); break;
            case "token":
                cur = new JsonPrimitive(Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
                break;
            default: cur = ctx.get(parts[0]);
        }
        for (int i = 1; i < parts.length && cur != null; i++) {
            if (cur.isJsonPrimitive() && cur.getAsJsonPrimitive().isString()) {
                String s = cur.getAsString().trim();
                if (s.startsWith("{") || s.startsWith("[")) {
                    try {
                        cur = JsonParser.parseString(s);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
            if (cur.isJsonObject()) cur = cur.getAsJsonObject().get(parts[i]);
            else if (cur.isJsonArray() && parts[i].matches("\\d+") && Integer.parseInt(parts[i]) < cur.getAsJsonArray().size()) cur = cur.getAsJsonArray().get(Integer.parseInt(parts[i]));
            else cur = null;
        }
        return orNull(cur);
    }

    // ---- small helpers ----------------------------------------------------------------------

    private static JsonElement xmlFields(String body) {
        JsonObject o = new JsonObject();
        if (body == null || !body.trim().startsWith("<")) return o;
        Matcher m = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>", Pattern.DOTALL).matcher(body);
        while (m.find()) o.addProperty(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        return o;
    }

    /** The first moment of the given period as "yyyy-MM-dd HH:mm:ss"; any other text is a date itself. */
    private static String since(String period) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        if (period.equals("week")) c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        else if (period.equals("month")) c.set(Calendar.DAY_OF_MONTH, 1);
        else if (!period.equals("day")) return period;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(c.getTime());
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static int num(JsonElement e, int fallback) {
        try {
            return e == null || e.isJsonNull() || str(e).isEmpty() ? fallback : (int) Double.parseDouble(str(e));
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static double dbl(JsonElement e) {
        try {
            return str(e).isEmpty() ? 0 : Double.parseDouble(str(e));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static boolean truthy(JsonElement e) {
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonArray()) return e.getAsJsonArray().size() > 0;
        if (e.isJsonObject()) return true;
        String s = e.getAsString();
        return !(s.isEmpty() || s.equals("0") || s.equals("false"));
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }
}
