// Stand-in backend for the MoneyOi app (not the real server): the six jars, transactions and
// recurring schedules, history, summaries, month-end balances to finalize, and hashtags. Every
// figure is computed from the stored transactions.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.*;

final class Money {
    /** AppConstants.PERCENTAGES for jars 1..6 (necessity, education, saving, play, investment, giving). */
    static final int[] PERCENT = {55, 10, 10, 10, 10, 5};
    static final List<String> REPEATS = Arrays.asList("daily", "weekly", "monthly", "yearly");
    private static final Pattern TAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    static final class Jar {
        int jarId; String oid, name = ""; long percent;
    }

    /** A transaction, or (with repeated set) a schedule that makes one at each due time. */
    static final class Tx {
        String id, type, content = "", assetId, toAssetId, repeated;
        int jarId, sourceJarId, targetJarId;
        double amount, assetAmount, toAssetAmount;
        long time, createdAt, next;
        List<String> tags = new ArrayList<>();
    }

    static void defaultJars(Users.User u) {
        for (int i = 1; i <= 6; i++) {
            Jar j = new Jar();
            j.jarId = i;
            j.oid = st.newId();
            j.percent = PERCENT[i - 1];
            u.jars.add(j);
        }
    }

    static void routes() {
        route("GET", "jar/list", r -> ok(jars(r.user())));
        route("GET", "jar/home", r -> {
            Users.User u = r.user();
            long monthStart = monthStart(u, System.currentTimeMillis());
            double last = 0;
            for (Jar j : u.jars) last += balance(u, j.jarId, monthStart);
            return ok(o("jars", jars(u), "transactions", recent(u, 0, r.q("type")),
                    "summaries", summaries(u, "week", weekKeys(u), 0), "balances", pending(u, 0),
                    "lastBalance", List.of(o("amount", last))));
        });
        route("GET", "jar/details", r -> {
            Users.User u = r.user();
            int jar = jarRef(u, queryObject(r), "jarId", "jarOId", true);
            long monthStart = monthStart(u, System.currentTimeMillis());
            return ok(o("jarInfo", jarJson(u, jar(u, jar)), "jars", jars(u), "transactions", recent(u, jar, r.q("type")),
                    "summaries", summaries(u, "week", weekKeys(u), jar), "balances", pending(u, jar),
                    "lastBalance", List.of(o("amount", balance(u, jar, monthStart)))));
        });
        route("GET", "jar/summary", r -> {
            Users.User u = r.user();
            String period = r.q("period"), keys = r.q("periodKeys");
            if (period == null || keys == null) throw err("MISSING_FIELD", "period and periodKeys are required");
            if (!period.equals("week") && !period.equals("month")) throw err("INVALID_FIELD", "period is week or month");
            int jar = jarRef(u, queryObject(r), "jarId", "jarOId", false);
            return ok(summaries(u, period, Arrays.asList(keys.split(",")), jar));
        });
        route("POST", "jar/update-jars", r -> {
            Users.User u = r.user();
            JsonObject f = r.body();
            if (!f.has("jars") || !f.get("jars").isJsonArray() || f.getAsJsonArray("jars").size() == 0) throw err("MISSING_FIELD", "jars is required");
            Map<Jar, JsonObject> changes = new LinkedHashMap<>();
            for (JsonElement e : f.getAsJsonArray("jars")) {
                JsonObject x = e.getAsJsonObject();
                long p = l(x, "percent", -1);
                if (x.has("percent") && (p < 0 || p > 100)) throw err("INVALID_FIELD", "percent is between 0 and 100");
                changes.put(jar(u, jarRef(u, x, "jarId", "jarOId", true)), x);
            }
            changes.forEach((j, x) -> {
                if (x.has("percent")) j.percent = l(x, "percent", j.percent);
                if (s(x, "name") != null) j.name = s(x, "name").trim();
            });
            return ok(jars(u));
        });
        route("POST", "jar/finalization-balances", r -> {
            Users.User u = r.user();
            JsonObject f = r.body();
            if (!f.has("balances") || !f.get("balances").isJsonArray() || f.getAsJsonArray("balances").size() == 0) throw err("MISSING_FIELD", "balances is required");
            Map<Integer, Integer> moves = new LinkedHashMap<>();
            for (JsonElement e : f.getAsJsonArray("balances")) {
                JsonObject x = e.getAsJsonObject();
                int from = jarRef(u, x, "jarId", "jarOId", true), to = jarRef(u, x, "targetJarId", "targetJarOId", true);
                if (pending(u, from).isEmpty()) throw err("NO_PENDING_BALANCE", "Jar " + from + " has no balance to finalize");
                moves.put(from, to);
            }
            long now = System.currentTimeMillis();
            moves.forEach((from, to) -> {
                for (JsonObject p : pending(u, from)) {
                    u.finalized.add(from + "|" + p.get("periodKey").getAsString());
                    if (!from.equals(to)) {
                        Tx t = new Tx();
                        t.id = st.newId();
                        t.type = "transfer";
                        t.sourceJarId = from;
                        t.targetJarId = to;
                        t.amount = p.get("amount").getAsDouble();
                        t.time = t.createdAt = now;
                        u.txs.add(t);
                    }
                }
            });
            return ok();
        });

        route("POST", "transaction/add", r -> {
            Users.User u = r.user();
            return ok(txJson(u, add(u, build(u, r.body(), false), false)));
        });
        route("POST", "transaction/add-schedule", r -> {
            Users.User u = r.user();
            Tx t = add(u, build(u, r.body(), true), true);
            runSchedules(u, System.currentTimeMillis());
            return ok(txJson(u, t));
        });
        route("POST", "transaction/bulk-create", r -> bulk(r, false));
        route("POST", "transaction/bulk-create-schedule", r -> bulk(r, true));
        route("GET", "transaction/history", r -> {
            Users.User u = r.user();
            List<Tx> list = filter(u, u.txs, r);
            List<JsonObject> out = new ArrayList<>();
            for (Tx t : page(list, r, 20)) out.add(txJson(u, t));
            return ok(o("items", out, "total", list.size()));
        });
        route("GET", "transaction/list-schedules", r -> {
            Users.User u = r.user();
            List<Tx> list = filter(u, u.schedules, r);
            List<JsonObject> out = new ArrayList<>();
            for (Tx t : page(list, r, 20)) out.add(txJson(u, t));
            return ok(o("items", out, "total", list.size()));
        });
        route("POST", "transaction/update-transaction/{}", r -> {
            Users.User u = r.user();
            return ok(txJson(u, update(u, u.txs, r.param(0), r.body(), false)));
        });
        route("POST", "transaction/update-schedule/{}", r -> {
            Users.User u = r.user();
            return ok(txJson(u, update(u, u.schedules, r.param(0), r.body(), true)));
        });
        route("DELETE", "transaction/remove-transaction/{}", r -> {
            Users.User u = r.user();
            u.txs.remove(find(u.txs, r.param(0)));
            return ok();
        });
        route("DELETE", "transaction/remove-schedule/{}", r -> {
            Users.User u = r.user();
            u.schedules.remove(find(u.schedules, r.param(0)));
            return ok();
        });

        route("GET", "hashtag/stats", r -> {
            Users.User u = r.user();
            int jar = jarRef(u, queryObject(r), "jarId", "jarOId", false);
            Set<String> types = r.q("type") == null ? null : new HashSet<>(Arrays.asList(r.q("type").split(",")));
            String q = r.q("q") == null ? null : clean(r.q("q"));
            long from = r.qLong("startTime", 0), to = r.qLong("endTime", 0);
            Map<String, double[]> agg = new TreeMap<>();
            for (Tx t : u.txs) {
                if (!t.type.equals("income") && !t.type.equals("expense")) continue;
                if ((jar != 0 && t.jarId != jar) || (types != null && !types.contains(t.type))) continue;
                if ((from > 0 && t.time < from) || (to > 0 && t.time > to)) continue;
                for (String tag : t.tags) {
                    if (q != null && !tag.equals(q)) continue;
                    double[] a = agg.computeIfAbsent(tag + "|" + t.type, k -> new double[2]);
                    a[0] += t.amount;
                    a[1]++;
                }
            }
            Map<String, Double> tagTotal = new HashMap<>();
            List<JsonObject> out = new ArrayList<>();
            agg.forEach((k, a) -> {
                tagTotal.merge(k.substring(0, k.lastIndexOf('|')), a[0], Double::sum);
                out.add(o("content", k.substring(0, k.lastIndexOf('|')), "transactionType", k.substring(k.lastIndexOf('|') + 1),
                        "totalAmount", a[0], "totalTransaction", (long) a[1]));
            });
            // The tag with the largest total (its income and expense together) first; ties alphabetical.
            out.sort(Comparator.comparingDouble(x -> -tagTotal.get(x.get("content").getAsString())));
            return ok(items(out));
        });
        route("GET", "hashtag/overview", r -> {
            Users.User u = r.user();
            Map<String, double[]> agg = new TreeMap<>();
            for (Tx t : u.txs) {
                if (!t.type.equals("income") && !t.type.equals("expense")) continue;
                for (String tag : t.tags) {
                    double[] a = agg.computeIfAbsent(tag + "|" + t.jarId, k -> new double[2]);
                    a[0] += t.amount;
                    a[1]++;
                }
            }
            List<JsonObject> out = new ArrayList<>();
            agg.forEach((k, a) -> out.add(o("content", k.substring(0, k.lastIndexOf('|')), "jarId", Integer.parseInt(k.substring(k.lastIndexOf('|') + 1)),
                    "totalAmount", a[0], "totalTransaction", (long) a[1])));
            return ok(out);
        });
        route("GET", "hashtag/my-hashtags", r -> {
            Users.User u = r.user();
            String q = r.q("q") == null ? null : clean(r.q("q"));
            List<String> out = new ArrayList<>();
            for (String tag : byUse(u.txs, u.schedules)) if (q == null || tag.contains(q)) out.add(tag);
            return ok(out);
        });
        route("GET", "hashtag/sugguest-tags", r -> {
            Users.User u = r.user();
            List<Tx> others = new ArrayList<>();
            for (Users.User v : st.users) if (v != u) others.addAll(v.txs);
            Set<String> out = new LinkedHashSet<>(byUse(u.txs, u.schedules));
            out.addAll(byUse(others, List.of()));
            return ok(new ArrayList<>(out).subList(0, Math.min(20, out.size())));
        });
    }

    // ---- building and storing transactions ----

    /** Reads a transaction from the form or JSON fields the app sends; refuses missing or unknown references. */
    static Tx build(Users.User u, JsonObject f, boolean schedule) {
        Tx t = new Tx();
        t.type = req(f, "type").toLowerCase();
        t.content = s(f, "content") == null ? "" : s(f, "content");
        t.amount = d(f, "amount", Double.NaN);
        boolean assetOnly = t.type.equals("add_asset") || t.type.equals("remove_asset");
        if (Double.isNaN(t.amount)) throw err("MISSING_FIELD", "amount is required");
        if (t.amount < 0 || (t.amount == 0 && !assetOnly)) throw err("INVALID_FIELD", "amount must be above 0");
        t.assetAmount = d(f, "assetAmount", t.amount);
        t.toAssetAmount = d(f, "toAssetAmount", t.assetAmount);
        t.time = l(f, "transactionTime", System.currentTimeMillis());
        switch (t.type) {
            case "income":
            case "expense":
                t.jarId = jarRef(u, f, "jarId", "jarOId", true);
                break;
            case "transfer":
                t.sourceJarId = jarRef(u, f, "sourceJarId", "sourceJarOId", true);
                t.targetJarId = jarRef(u, f, "targetJarId", "targetJarOId", true);
                if (t.sourceJarId == t.targetJarId) throw err("INVALID_FIELD", "source and target jar are the same");
                break;
            case "jar_to_asset":
            case "asset_to_jar":
                t.jarId = jarRef(u, f, "jarId", "jarOId", true);
                t.assetId = Assets.find(u, req(f, "assetId")).id;
                break;
            case "asset_to_asset":
                t.assetId = Assets.find(u, req(f, "assetId")).id;
                t.toAssetId = Assets.find(u, req(f, "toAssetId")).id;
                if (t.assetId.equals(t.toAssetId)) throw err("INVALID_FIELD", "source and target asset are the same");
                break;
            case "add_asset":
            case "remove_asset":
                t.assetId = Assets.find(u, req(f, "assetId")).id;
                break;
            default:
                throw err("INVALID_FIELD", "Unknown transaction type " + t.type);
        }
        t.tags = tags(f, t.content);
        if (schedule) {
            t.repeated = req(f, "repeated").toLowerCase();
            if (!REPEATS.contains(t.repeated)) throw err("INVALID_FIELD", "repeated is daily, weekly, monthly or yearly");
            t.next = t.time;
        }
        return t;
    }

    static Tx add(Users.User u, Tx t, boolean schedule) {
        t.id = st.newId();
        t.createdAt = System.currentTimeMillis();
        (schedule ? u.schedules : u.txs).add(t);
        return t;
    }

    private static JsonObject bulk(Req r, boolean schedule) {
        Users.User u = r.user();
        JsonObject f = r.body();
        if (!f.has("data") || !f.get("data").isJsonArray() || f.getAsJsonArray("data").size() == 0) throw err("MISSING_FIELD", "data is required");
        List<Tx> built = new ArrayList<>();
        for (JsonElement e : f.getAsJsonArray("data")) built.add(build(u, e.getAsJsonObject(), schedule));
        List<JsonObject> out = new ArrayList<>();
        for (Tx t : built) out.add(txJson(u, add(u, t, schedule)));
        if (schedule) runSchedules(u, System.currentTimeMillis());
        return ok(out);
    }

    /** Applies the sent fields over the stored ones and re-reads the whole transaction. */
    private static Tx update(Users.User u, List<Tx> list, String id, JsonObject changes, boolean schedule) {
        Tx old = find(list, id);
        JsonObject f = o("type", old.type, "content", old.content, "amount", old.amount, "assetAmount", old.assetAmount,
                "toAssetAmount", old.toAssetAmount, "transactionTime", old.time, "assetId", old.assetId, "toAssetId", old.toAssetId,
                "repeated", old.repeated, "hashtags", old.tags);
        if (old.jarId != 0) f.addProperty("jarId", old.jarId);
        if (old.sourceJarId != 0) f.addProperty("sourceJarId", old.sourceJarId);
        if (old.targetJarId != 0) f.addProperty("targetJarId", old.targetJarId);
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) f.add(e.getKey(), e.getValue());
        if (changes.has("amount") && !changes.has("assetAmount")) f.remove("assetAmount");
        if (changes.has("jarOId") && !changes.has("jarId")) f.remove("jarId");
        Tx t = build(u, f, schedule);
        t.id = old.id;
        t.createdAt = old.createdAt;
        if (schedule) t.next = old.next;
        list.set(list.indexOf(old), t);
        return t;
    }

    static Tx find(List<Tx> list, String id) {
        for (Tx t : list) if (t.id.equals(id)) return t;
        throw err("NOT_FOUND", "No transaction " + id);
    }

    /** Makes the due occurrences of every schedule (the first one at its start time). */
    static void runSchedules(Users.User u, long now) {
        for (Tx s : u.schedules) {
            for (int n = 0; s.next <= now && n < 1000; n++) {
                Tx t = new Tx();
                t.id = st.newId();
                t.type = s.type; t.content = s.content; t.amount = s.amount; t.assetAmount = s.assetAmount; t.toAssetAmount = s.toAssetAmount;
                t.jarId = s.jarId; t.sourceJarId = s.sourceJarId; t.targetJarId = s.targetJarId; t.assetId = s.assetId; t.toAssetId = s.toAssetId;
                t.tags = new ArrayList<>(s.tags);
                t.time = s.next;
                t.createdAt = now;
                u.txs.add(t);
                ZonedDateTime z = Instant.ofEpochMilli(s.next).atZone(u.zone());
                z = s.repeated.equals("daily") ? z.plusDays(1) : s.repeated.equals("weekly") ? z.plusWeeks(1)
                        : s.repeated.equals("monthly") ? z.plusMonths(1) : z.plusYears(1);
                s.next = z.toInstant().toEpochMilli();
            }
        }
    }

    /** Hashtags from the "hashtags" field (array or comma list) and from #words in the note; lower case, no '#'. */
    static List<String> tags(JsonObject f, String content) {
        Set<String> out = new LinkedHashSet<>();
        JsonElement h = f.get("hashtags");
        if (h != null && h.isJsonArray()) {
            for (JsonElement e : h.getAsJsonArray()) if (!e.isJsonNull() && !clean(e.getAsString()).isEmpty()) out.add(clean(e.getAsString()));
        } else if (h != null && h.isJsonPrimitive()) {
            for (String x : h.getAsString().split(",")) if (!clean(x).isEmpty()) out.add(clean(x));
        }
        Matcher m = TAG.matcher(content == null ? "" : content);
        while (m.find()) out.add(clean(m.group(1)));
        return new ArrayList<>(out);
    }

    static String clean(String tag) { return tag.replace("#", "").trim().toLowerCase(); }

    private static List<String> byUse(List<Tx> a, List<Tx> b) {
        Map<String, Integer> freq = new HashMap<>();
        for (List<Tx> l : List.of(a, b)) for (Tx t : l) for (String tag : t.tags) freq.merge(tag, 1, Integer::sum);
        List<String> tags = new ArrayList<>(freq.keySet());
        tags.sort(Comparator.comparing((String k) -> -freq.get(k)).thenComparing(k -> k));
        return tags;
    }

    // ---- jars and balances ----

    static Jar jar(Users.User u, int id) {
        for (Jar j : u.jars) if (j.jarId == id) return j;
        throw err("JAR_NOT_FOUND", "No jar " + id);
    }

    /** A jar named by its number (idKey) or its object id (oidKey); 0 when absent and not required. */
    static int jarRef(Users.User u, JsonObject f, String idKey, String oidKey, boolean required) {
        String id = s(f, idKey), oid = s(f, oidKey);
        if (id != null && id.trim().matches("\\d+") && Integer.parseInt(id.trim()) != 0) return jar(u, Integer.parseInt(id.trim())).jarId;
        if (id != null && !id.trim().isEmpty() && !id.trim().equals("0")) throw err("JAR_NOT_FOUND", "No jar " + id);
        if (oid != null && !oid.trim().isEmpty() && !oid.trim().equals("null")) {
            for (Jar j : u.jars) if (j.oid.equals(oid.trim())) return j.jarId;
            throw err("JAR_NOT_FOUND", "No jar " + oid);
        }
        if (required) throw err("MISSING_FIELD", idKey + " is required");
        return 0;
    }

    static JsonObject queryObject(Req r) {
        JsonObject q = new JsonObject();
        r.query.forEach(q::addProperty);
        return q;
    }

    /** What one transaction adds to (or takes from) a jar. */
    static double jarDelta(Tx t, int jar) {
        switch (t.type) {
            case "income": case "asset_to_jar": return t.jarId == jar ? t.amount : 0;
            case "expense": case "jar_to_asset": return t.jarId == jar ? -t.amount : 0;
            case "transfer": return (t.targetJarId == jar ? t.amount : 0) - (t.sourceJarId == jar ? t.amount : 0);
            default: return 0;
        }
    }

    static double balance(Users.User u, int jar, long before) {
        double b = 0;
        for (Tx t : u.txs) if (t.time < before) b += jarDelta(t, jar);
        return b;
    }

    static JsonObject jarJson(Users.User u, Jar j) {
        return o("_id", j.oid, "jarId", j.jarId, "userId", u.oid, "name", j.name, "percent", j.percent,
                "amount", balance(u, j.jarId, Long.MAX_VALUE), "income", 0, "expensive", 0);
    }

    static List<JsonObject> jars(Users.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Jar j : u.jars) out.add(jarJson(u, j));
        return out;
    }

    static String monthKey(Users.User u, long t) {
        ZonedDateTime z = Instant.ofEpochMilli(t).atZone(u.zone());
        return String.format("%d-%02d", z.getYear(), z.getMonthValue());
    }

    /** Weeks of a month as the app keys them: days 1-7 w1, 8-14 w2, 15-21 w3, the rest w4. */
    static String weekKey(Users.User u, long t) {
        int day = Instant.ofEpochMilli(t).atZone(u.zone()).getDayOfMonth();
        return monthKey(u, t) + "-w" + Math.min(4, (day - 1) / 7 + 1);
    }

    static List<String> weekKeys(Users.User u) {
        String m = monthKey(u, System.currentTimeMillis());
        return List.of(m + "-w1", m + "-w2", m + "-w3", m + "-w4");
    }

    static long monthStart(Users.User u, long t) {
        return Instant.ofEpochMilli(t).atZone(u.zone()).withDayOfMonth(1).toLocalDate().atStartOfDay(u.zone()).toInstant().toEpochMilli();
    }

    /** Income and expense totals per period key, jar and type (the app's Summarie). */
    static List<JsonObject> summaries(Users.User u, String period, List<String> keys, int jar) {
        Map<String, Double> agg = new LinkedHashMap<>();
        List<Tx> sorted = new ArrayList<>(u.txs);
        sorted.sort(Comparator.comparingLong(t -> t.time));
        for (Tx t : sorted) {
            if ((!t.type.equals("income") && !t.type.equals("expense")) || (jar != 0 && t.jarId != jar)) continue;
            String k = period.equals("week") ? weekKey(u, t.time) : monthKey(u, t.time);
            if (keys.contains(k)) agg.merge(k + "|" + t.jarId + "|" + t.type, t.amount, Double::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        agg.forEach((k, v) -> {
            String[] p = k.split("\\|");
            out.add(o("_id", u.oid + "-" + k.replace('|', '-'), "type", p[2], "period", period, "periodKey", p[0], "jarId", Integer.parseInt(p[1]),
                    "userId", u.oid, "amount", v));
        });
        return out;
    }

    /** Money a jar gained in each past month and that was not finalized yet (status "pending"). */
    static List<JsonObject> pending(Users.User u, int jar) {
        long monthStart = monthStart(u, System.currentTimeMillis());
        Map<String, Double> net = new TreeMap<>();
        for (Tx t : u.txs) {
            if (t.time >= monthStart) continue;
            for (Jar j : u.jars) {
                double dd = jarDelta(t, j.jarId);
                if (dd != 0 && (jar == 0 || j.jarId == jar)) net.merge(j.jarId + "|" + monthKey(u, t.time), dd, Double::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        net.forEach((k, v) -> {
            if (v <= 0 || u.finalized.contains(k)) return;
            String[] p = k.split("\\|");
            out.add(o("_id", u.oid + "-balance-" + p[0] + "-" + p[1], "type", "balance", "status", "pending", "jarId", Integer.parseInt(p[0]),
                    "periodKey", p[1], "amount", v, "userId", u.oid));
        });
        return out;
    }

    // ---- listing ----

    private static List<JsonObject> recent(Users.User u, int jar, String types) {
        Set<String> ts = new HashSet<>(Arrays.asList((types == null ? "income,expense,transfer" : types).split(",")));
        List<Tx> list = new ArrayList<>();
        for (Tx t : u.txs) if (ts.contains(t.type) && (jar == 0 || touches(t, jar))) list.add(t);
        list.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        for (Tx t : list.subList(0, Math.min(10, list.size()))) out.add(txJson(u, t));
        return out;
    }

    static final Comparator<Tx> NEWEST = Comparator.comparingLong((Tx t) -> -t.time).thenComparingLong(t -> -t.createdAt);

    private static boolean touches(Tx t, int jar) { return t.jarId == jar || t.sourceJarId == jar || t.targetJarId == jar; }

    /** The history filters: startTime, endTime, jarId/jarOId (an asset id in jarId means that asset), assetId, type, hashtag, notag. */
    static List<Tx> filter(Users.User u, List<Tx> all, Req r) {
        long from = r.qLong("startTime", 0), to = r.qLong("endTime", 0);
        Set<String> types = r.q("type") == null ? null : new HashSet<>(Arrays.asList(r.q("type").split(",")));
        String asset = r.q("assetId"), jarText = r.q("jarId");
        if (jarText != null && !jarText.matches("\\d+")) { asset = jarText; jarText = null; }
        JsonObject q = o("jarId", jarText, "jarOId", r.q("jarOId"));
        int jar = jarRef(u, q, "jarId", "jarOId", false);
        Set<String> hashtags = new HashSet<>();
        if (r.q("hashtag") != null) for (String h : r.q("hashtag").split(",")) if (!clean(h).isEmpty()) hashtags.add(clean(h));
        boolean notag = "true".equalsIgnoreCase(r.q("notag"));
        List<Tx> out = new ArrayList<>();
        for (Tx t : all) {
            if (from > 0 && t.time < from || to > 0 && t.time > to) continue;
            if (types != null && !types.contains(t.type)) continue;
            if (jar != 0 && !touches(t, jar)) continue;
            if (asset != null && !asset.equals(t.assetId) && !asset.equals(t.toAssetId)) continue;
            if (!hashtags.isEmpty() && java.util.Collections.disjoint(hashtags, t.tags)) continue;
            if (notag && !t.tags.isEmpty()) continue;
            out.add(t);
        }
        out.sort(NEWEST);
        return out;
    }

    /** One transaction with the fields of both the app's Transaction and TranstactionAsset. */
    static JsonObject txJson(Users.User u, Tx t) {
        JsonObject o = o("_id", t.id, "type", t.type, "content", t.content, "amount", t.amount, "transactionTime", t.time,
                "createdAt", iso(t.createdAt), "userId", u.oid, "status", t.repeated != null ? "scheduled" : "done",
                "isScheduled", t.repeated != null, "deleted", false, "hashtags", t.tags, "repeated", t.repeated);
        if (t.jarId != 0) { o.addProperty("jarId", t.jarId); o.addProperty("jarOId", jar(u, t.jarId).oid); }
        if (t.type.equals("transfer")) {
            o.add("sourceJarId", tree(t.sourceJarId)); o.add("targetJarId", tree(t.targetJarId));
            o.add("sourceJarOId", tree(jar(u, t.sourceJarId).oid)); o.add("targetJarOId", tree(jar(u, t.targetJarId).oid));
        }
        if (t.assetId != null) {
            o.addProperty("assetId", t.assetId);
            o.addProperty("assetAmount", t.assetAmount);
            Assets.Asset a = Assets.get(u, t.assetId);
            if (a != null) o.add("assetInfo", Assets.json(u, a));
        }
        if (t.toAssetId != null) {
            o.addProperty("toAssetId", t.toAssetId);
            o.addProperty("toAssetAmount", t.toAssetAmount);
            Assets.Asset a = Assets.get(u, t.toAssetId);
            if (a != null) { o.add("toAssetInfo", Assets.json(u, a)); o.addProperty("toAssetName", a.name); }
        }
        return o;
    }

    private Money() {}
}
