// Stand-in backend for the MoneyOi app (not the real server): financial experts. The catalogue
// (experts, their documents and services, countries, fields) comes from the data files; ratings,
// averages, followers and search results are computed from what the users sent.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.*;

final class Experts {
    static final class Rating {
        String id, expertId, content;
        int userId, rate;
        long createdAt, updatedAt;
    }

    static void routes() {
        route("GET", "financier/countries", r -> { r.user(); return ok(data("countries.json")); });
        route("GET", "financier/fields", r -> { r.user(); return ok(data("fields.json")); });
        route("GET", "financier/list", r -> {
            Users.User u = r.user();
            String q = r.q("q") == null ? null : plain(r.q("q"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : experts(r)) {
                if (q != null && !plain(s(e, "name") + " " + s(e, "slogan") + " " + s(e, "about")).contains(q)) continue;
                out.add(json(u, e));
            }
            return ok(items(page(out, r, 20)));
        });
        route("GET", "financier/info/{}", r -> ok(json(r.user(), expert(r.param(0)))));
        route("GET", "financier/docs/{}", r -> {
            r.user();
            JsonObject e = expert(r.param(0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement d : (JsonArray) data("docs.json")) {
                if (s(d.getAsJsonObject(), "expertId").equals(s(e, "userId"))) out.add(doc(d.getAsJsonObject(), e));
            }
            return ok(items(out));
        });
        route("GET", "financier/rating/{}", r -> {
            r.user();
            String id = s(expert(r.param(0)), "userId");
            List<JsonObject> out = new ArrayList<>();
            List<Rating> list = new ArrayList<>(st.ratings);
            list.sort(Comparator.comparingLong((Rating x) -> -x.updatedAt));
            for (Rating x : list) {
                if (!x.expertId.equals(id)) continue;
                Users.User by = Users.byId(String.valueOf(x.userId));
                out.add(o("_id", x.id, "userId", x.expertId, "ratedByUserId", by.oid, "ratedByUserInfo", Users.userInfo(by, false),
                        "rate", String.valueOf(x.rate), "content", x.content, "createdAt", iso(x.createdAt), "updatedAt", iso(x.updatedAt)));
            }
            return ok(items(page(out, r, 50)));
        });
        route("POST", "financier/rating/{}", r -> {
            Users.User u = r.user();
            String id = s(expert(r.param(0)), "userId");
            JsonObject f = r.body();
            double rate = d(f, "rate", Double.NaN);
            if (Double.isNaN(rate)) throw err("MISSING_FIELD", "rate is required");
            if (rate < 1 || rate > 5) throw err("INVALID_FIELD", "rate is from 1 to 5");
            Rating x = null;
            for (Rating y : st.ratings) if (y.expertId.equals(id) && y.userId == u.id) x = y;
            long now = System.currentTimeMillis();
            if (x == null) {
                st.ratings.add(x = new Rating());
                x.id = st.newId();
                x.expertId = id;
                x.userId = u.id;
                x.createdAt = now;
            }
            x.rate = (int) Math.round(rate);
            x.content = s(f, "content") == null ? "" : s(f, "content").trim();
            x.updatedAt = now;
            return ok();
        });
        route("POST", "financier/follow/{}", r -> {
            r.user().followed.add(s(expert(r.param(0)), "userId"));
            return ok();
        });
        route("POST", "financier/unfollow/{}", r -> {
            r.user().followed.remove(s(expert(r.param(0)), "userId"));
            return ok();
        });
        route("GET", "financier/advisory-services", r -> {
            r.user();
            String field = r.q("field"), country = r.q("countryCode");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement d : (JsonArray) data("docs.json")) {
                JsonObject doc = d.getAsJsonObject();
                if (!"service".equals(s(doc, "type"))) continue;
                JsonObject e = expert(s(doc, "expertId"));
                if (country != null && !country.equalsIgnoreCase(s(e, "countryCode"))) continue;
                if (field != null && !doc.getAsJsonArray("fields").contains(tree(field))) continue;
                out.add(doc(doc, e));
            }
            return ok(items(page(out, r, 50)));
        });
    }

    /** The catalogue filtered by the countryCode and field query parameters. */
    private static List<JsonObject> experts(Req r) {
        String country = r.q("countryCode"), field = r.q("field");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : (JsonArray) data("experts.json")) {
            JsonObject e = x.getAsJsonObject();
            if (country != null && !country.equalsIgnoreCase(s(e, "countryCode"))) continue;
            if (field != null && !e.getAsJsonArray("fields").contains(tree(field))) continue;
            out.add(e);
        }
        return out;
    }

    private static JsonObject expert(String id) {
        for (JsonElement x : (JsonArray) data("experts.json")) {
            JsonObject e = x.getAsJsonObject();
            if (id.equals(s(e, "userId")) || id.equals(s(e, "_id"))) return e;
        }
        throw err("FINANCIER_NOT_FOUND", "No expert " + id);
    }

    /** The app's Financier: the catalogue entry plus ratings, followers and whether this user follows. */
    private static JsonObject json(Users.User u, JsonObject e) {
        String id = s(e, "userId");
        int n = 0, sum = 0, followers = 0;
        for (Rating x : st.ratings) if (x.expertId.equals(id)) { n++; sum += x.rate; }
        for (Users.User v : st.users) if (v.followed.contains(id)) followers++;
        e.addProperty("avgRating", n == 0 ? "0" : String.valueOf(Math.round(sum * 10.0 / n) / 10.0));
        e.addProperty("totalRating", String.valueOf(sum));
        e.addProperty("numRating", String.valueOf(n));
        e.addProperty("numFollowers", String.valueOf(followers));
        e.addProperty("isFollowed", u.followed.contains(id));
        e.add("userInfo", o("_id", id, "name", s(e, "name"), "avatar", s(e, "avatar")));
        return (JsonObject) absolute(e);
    }

    /** The app's DocsFinancier: a course, video, link or service with its expert's name and avatar. */
    private static JsonObject doc(JsonObject d, JsonObject e) {
        d.add("userInfo", o("_id", s(e, "userId"), "name", s(e, "name"), "avatar", s(e, "avatar")));
        return (JsonObject) absolute(d);
    }

    /** Lower case without accents, for search. */
    static String plain(String s) {
        return Normalizer.normalize(s.toLowerCase().replace('đ', 'd'), Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim();
    }

    private Experts() {}
}
