// Stand-in backend for the MoneyOi app (not the real server): accounts and sessions, profile,
// avatar upload, referral codes, devices, app version, notifications, onboarding flow steps, and
// the score rankings and insights computed from every user's data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.*;

final class Users {
    static final long DAY = 86_400_000L;
    static final int LEVEL_STEP = 50;

    static final class User {
        int id, referrerId, flowStep;
        String oid, token, name, email, avatar, currency, accountType = "normal", myCode, timezone, language;
        long createdAt, referredAt;
        final Set<String> devices = new LinkedHashSet<>(), finalized = new HashSet<>(), followed = new LinkedHashSet<>();
        final List<Money.Jar> jars = new ArrayList<>();
        final List<Money.Tx> txs = new ArrayList<>(), schedules = new ArrayList<>();
        final List<Assets.Asset> assets = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();

        ZoneId zone() {
            try { return timezone == null ? ZoneId.systemDefault() : ZoneId.of(timezone); } catch (RuntimeException e) { return ZoneId.systemDefault(); }
        }
    }

    static final class Notice {
        String id, type, title, body, name, avatar;
        String[] locArgs;
        long createdAt;
        boolean seen;
    }

    static void routes() {
        route("POST", "login/login-with-social", r -> {
            JsonObject f = r.body();
            String key = req(f, "socialType").toLowerCase() + ":" + req(f, "accessToken");
            User u = st.bySocial.get(key);
            if (u == null) st.bySocial.put(key, u = newUser());
            String device = r.header("x-device-id");
            if (device != null && !device.isEmpty()) u.devices.add(device);
            return ok(loginData(u));
        });
        route("POST", "login/login-by-token", r -> ok(loginData(r.user())));
        route("GET", "user/profile", r -> ok(loginData(r.user())));
        route("POST", "user/update-info", r -> {
            User u = r.user();
            JsonObject f = r.body();
            boolean any = false;
            for (String k : new String[]{"currency", "avatar", "name", "email"}) {
                String v = s(f, k);
                if (v == null || v.trim().isEmpty()) continue;
                any = true;
                if (k.equals("currency")) u.currency = v.trim();
                else if (k.equals("avatar")) u.avatar = v.trim();
                else if (k.equals("name")) u.name = v.trim();
                else u.email = v.trim();
            }
            if (!any) throw err("MISSING_FIELD", "Nothing to update: send currency, avatar, name or email");
            return ok();
        });
        route("POST", "upload", r -> {
            Part id = r.parts().get("userId"), file = r.parts().get("file");
            if (id == null || file == null || file.data.length == 0) throw err("MISSING_FIELD", "userId and file parts are required");
            User u = byId(id.text().trim());
            if (u == null) throw err("USER_NOT_FOUND", "No user " + id.text().trim());
            String ext = file.filename != null && file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')) : "";
            String name = "avatar-" + u.id + "-" + st.newId() + ext.toLowerCase();
            st.files.put(name, file.data);
            st.fileTypes.put(name, file.type != null && file.type.contains("/") ? file.type : "image/" + (ext.isEmpty() ? "jpeg" : ext.substring(1)));
            return ok(o("url", baseUrl() + "files/" + name));
        });
        route("POST", "user/enter-referral-code", r -> {
            User u = r.user();
            String code = req(r.body(), "code");
            if (u.referrerId != 0) throw err("REFERRAL_CODE_ENTERED", "A referral code was already entered for this account");
            User ref = null;
            for (User v : st.users) if (v.myCode.equalsIgnoreCase(code)) ref = v;
            if (ref == null || ref == u || ref.referrerId == u.id) throw err("REFERRAL_CODE_INVALID", "No such referral code");
            for (User v : st.users) {
                if (v != u && v.referrerId != 0 && !java.util.Collections.disjoint(v.devices, u.devices))
                    throw err("DEVICE_ENTERED_REFERRAL_CODE", "A referral code was already entered on this device");
            }
            u.referrerId = ref.id;
            u.referredAt = System.currentTimeMillis();
            Notice n = new Notice();
            n.type = "REF_CODE_ENTERED";
            n.name = u.name;
            n.avatar = u.avatar;
            n.locArgs = new String[]{u.name};
            n.title = "New referral";
            n.body = u.name + " entered your referral code";
            notify(ref, n);
            return ok();
        });
        route("GET", "user/referrers", r -> {
            User u = r.user();
            List<User> list = new ArrayList<>();
            for (User v : st.users) if (v.referrerId == u.id) list.add(v);
            list.sort(Comparator.comparingLong((User v) -> v.referredAt).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (User v : page(list, r, 20)) out.add(userInfo(v, false));
            return ok(items(out));
        });
        route("POST", "user/factory-reset", r -> {
            User u = r.user();
            u.txs.clear();
            u.schedules.clear();
            u.assets.clear();
            u.finalized.clear();
            u.jars.clear();
            Money.defaultJars(u);
            return ok();
        });
        route("POST", "user/change-account-type", r -> {
            r.user();
            throw err("PURCHASE_NOT_VERIFIED", "No purchase can be verified here; the account type stays as it is");
        });
        route("POST", "device/register", r -> {
            User u = r.user();
            JsonObject f = r.body();
            String device = req(f, "deviceId");
            u.devices.add(device);
            if (s(f, "timezone") != null && !s(f, "timezone").isEmpty()) u.timezone = s(f, "timezone");
            if (s(f, "language") != null && !s(f, "language").isEmpty()) u.language = s(f, "language");
            return ok();
        });
        route("GET", "device/app-version/android", r -> ok(data("version.json")));

        route("GET", "notification/list", r -> {
            User u = r.user();
            List<Notice> list = new ArrayList<>(u.notices);
            list.sort(Comparator.comparingLong((Notice n) -> n.createdAt).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Notice n : page(list, r, 20)) {
                out.add(o("_id", n.id, "type", n.type, "title", n.title, "body", n.body, "createdAt", iso(n.createdAt), "seen", n.seen,
                        "data", o("name", n.name, "avatar", n.avatar, "locKey", n.type, "locArgs", n.locArgs == null ? null : java.util.Arrays.asList(n.locArgs))));
            }
            return ok(items(out));
        });
        route("GET", "notification/unread-count", r -> {
            int c = 0;
            for (Notice n : r.user().notices) if (!n.seen) c++;
            return ok(c);
        });
        route("POST", "notification/make-seen/all", r -> {
            for (Notice n : r.user().notices) n.seen = true;
            return ok();
        });

        route("POST", "flow/complete-flow-step", r -> {
            User u = r.user();
            JsonObject f = r.body(), flow = (JsonObject) data("flows.json");
            JsonArray steps = flow.getAsJsonArray("steps");
            if (!req(f, "flowId").equals(flow.get("_id").getAsString())) throw err("FLOW_NOT_FOUND", "No such flow");
            if (u.flowStep >= steps.size() || !req(f, "stepId").equals(steps.get(u.flowStep).getAsJsonObject().get("_id").getAsString()))
                throw err("STEP_NOT_ACTIVE", "That step is not the active one");
            u.flowStep++;
            return ok();
        });

        route("GET", "stats/score-rankings", r -> {
            String type = r.q("type");
            if (type == null) throw err("MISSING_FIELD", "type is required");
            if (!type.equals("inspring") && !type.equals("forfuture") && !type.equals("experience")) throw err("INVALID_FIELD", "Unknown ranking " + type);
            r.user();
            long from = r.qLong("startTime", 0), to = r.qLong("endTime", 0);
            List<JsonObject> rows = new ArrayList<>();
            List<User> all = new ArrayList<>(st.users);
            all.sort(Comparator.comparingLong((User v) -> -score(v, type, from, to)).thenComparingInt(v -> v.id));
            for (User v : all.subList(0, Math.min(50, all.size()))) {
                long sc = score(v, type, from, to);
                if (sc <= 0) continue;
                rows.add(o("userInfo", userInfo(v, false), "nextLevelScore", sc,
                        "inspringScore", score(v, "inspring", from, to), "inspringScoreStage", score(v, "inspring", from, to) / LEVEL_STEP,
                        "forFutureScore", score(v, "forfuture", from, to), "experienceScore", score(v, "experience", from, to)));
            }
            return ok(rows);
        });
        route("GET", "stats/insights", r -> {
            r.user();
            long from = r.qLong("startTime", 0), to = r.qLong("endTime", 0);
            int[] buckets = new int[11];
            int counted = 0;
            for (User v : st.users) {
                double in = 0, out = 0;
                for (Money.Tx t : v.txs) {
                    if ((from > 0 && t.time < from) || (to > 0 && t.time > to)) continue;
                    if (t.type.equals("income")) in += t.amount;
                    else if (t.type.equals("expense")) out += t.amount;
                }
                if (in <= 0) continue;
                double rate = Math.max(0, Math.min(100, (in - out) * 100 / in));
                buckets[(int) Math.round(rate / 10)]++;
                counted++;
            }
            JsonArray pct = new JsonArray();
            for (int b : buckets) pct.add(counted == 0 ? 0 : Math.round(b * 100f / counted));
            return ok(pct);
        });
    }

    static User newUser() {
        User u = new User();
        u.id = st.users.size() + 1;
        u.oid = st.newId();
        byte[] b = new byte[24];
        st.random.nextBytes(b);
        u.token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        u.name = "Member " + u.id;
        u.myCode = "MO" + Long.toString(100_000L + u.id * 7919L, 36).toUpperCase();
        u.createdAt = System.currentTimeMillis();
        Money.defaultJars(u);
        // The notices the backend sends to everyone (data file notices.json) reach each new inbox.
        for (JsonElement n : (JsonArray) data("notices.json")) notify(u, GSON.fromJson(n, Notice.class));
        st.users.add(u);
        st.byToken.put(u.token, u);
        return u;
    }

    static User byId(String id) {
        for (User u : st.users) if (String.valueOf(u.id).equals(id) || u.oid.equals(id)) return u;
        return null;
    }

    static void notify(User u, Notice n) {
        n.id = st.newId();
        n.createdAt = System.currentTimeMillis();
        u.notices.add(n);
    }

    /** The app's UserInfo: account, referral, activity and scores. */
    static JsonObject userInfo(User u, boolean full) {
        User ref = null;
        for (User v : st.users) if (v.id == u.referrerId) ref = v;
        double income = 0;
        Set<Long> activeDays = new HashSet<>();
        long now = System.currentTimeMillis();
        for (Money.Tx t : u.txs) {
            if (t.type.equals("income")) income += t.amount;
            if (t.createdAt > now - 30 * DAY) activeDays.add(t.createdAt / DAY);
        }
        int referred = 0;
        for (User v : st.users) if (v.referrerId == u.id) referred++;
        JsonObject info = o("id", u.id, "_id", u.oid, "name", u.name, "email", u.email, "avatar", u.avatar, "currency", u.currency,
                "accountType", u.accountType, "expiredAt", 0, "myCode", u.myCode, "referralCode", ref == null ? null : ref.myCode,
                "activeCount", activeDays.size(), "income", income, "coin", referred);
        if (!full) return info;
        JsonObject scores = new JsonObject();
        for (String k : new String[]{"inspring", "forfuture", "experience"}) scores.add(k, level(score(u, k, 0, 0)));
        info.add("scores", scores);
        info.add("userFlow", userFlow(u));
        if (ref != null) info.add("refUserInfo", userInfo(ref, false));
        return info;
    }

    /** LoginData: the user's info flat, the session token, the VIP flag and userInfo again nested. */
    static JsonObject loginData(User u) {
        JsonObject d = userInfo(u, true);
        d.addProperty("token", u.token);
        d.addProperty("vip", "vip".equals(u.accountType));
        JsonObject sc = d.getAsJsonObject("scores");
        d.add("inspringScore", sc.getAsJsonObject("inspring").get("score"));
        d.add("inspringScoreLevel", sc.get("inspring"));
        d.add("forFutureScore", sc.getAsJsonObject("forfuture").get("score"));
        d.add("forFutureScoreLevel", sc.get("forfuture"));
        d.add("experienceScore", sc.getAsJsonObject("experience").get("score"));
        d.add("experienceScoreLevel", sc.get("experience"));
        d.add("userInfo", userInfo(u, true));
        return d;
    }

    static JsonObject level(long score) {
        return o("score", score, "level", score / LEVEL_STEP, "nextLevelScore", (score / LEVEL_STEP + 1) * LEVEL_STEP);
    }

    /**
     * Scores within [from, to] (0 = open): inspring 10 per referred user, forfuture 5 per income into
     * the saving or investment jar and per deposit into an asset or dream, experience 1 per transaction.
     */
    static long score(User u, String kind, long from, long to) {
        long s = 0;
        if (kind.equals("inspring")) {
            for (User v : st.users) if (v.referrerId == u.id && in(v.referredAt, from, to)) s += 10;
            return s;
        }
        for (Money.Tx t : u.txs) {
            if (!in(t.createdAt, from, to)) continue;
            if (kind.equals("experience")) s++;
            else if ((t.type.equals("income") && (t.jarId == 3 || t.jarId == 5))
                    || ((t.type.equals("add_asset") || t.type.equals("jar_to_asset")) && !"liability".equals(Assets.typeOf(u, t.assetId)))) s += 5;
        }
        return s;
    }

    private static boolean in(long t, long from, long to) { return (from <= 0 || t >= from) && (to <= 0 || t <= to); }

    /** The active and previous steps of the onboarding flow (data file flows.json). */
    static JsonObject userFlow(User u) {
        JsonObject flow = (JsonObject) data("flows.json");
        JsonArray steps = flow.getAsJsonArray("steps");
        return o("activeStepInfo", u.flowStep < steps.size() ? step(u, flow, u.flowStep) : null,
                "previousStepInfo", u.flowStep > 0 ? step(u, flow, Math.min(u.flowStep, steps.size()) - 1) : null);
    }

    private static JsonElement step(User u, JsonObject flow, int i) {
        JsonObject s = flow.getAsJsonArray("steps").get(i).getAsJsonObject();
        long after = s.remove("afterDays").getAsLong();
        s.addProperty("flowId", flow.get("_id").getAsString());
        s.addProperty("activeStepAt", u.createdAt + after * DAY);
        return absolute(s);
    }

    private Users() {}
}
