// Stand-in backend for the MoneyOi app (not the real server): assets, liabilities and dreams
// (saving goals). An asset's amount, its monthly balances and the net-worth series (which adds the
// jars' balances) are computed from the transactions that name it.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.StubServer.*;

final class Assets {
    static final List<String> TYPES = Arrays.asList("asset", "liability", "dream");

    static final class Asset {
        String id, type, name, icon = "", currencyUnit, description, ratio = "1";
        boolean isCash = true;
        Double target;
        long createdAt, updatedAt;
    }

    static void routes() {
        route("POST", "asset/add", r -> {
            Users.User u = r.user();
            Asset a = new Asset();
            a.id = st.newId();
            a.createdAt = System.currentTimeMillis();
            read(u, a, r.body(), true);
            u.assets.add(a);
            return ok(json(u, a));
        });
        route("POST", "asset/update-info/{}", r -> {
            Users.User u = r.user();
            Asset a = find(u, r.param(0));
            read(u, a, r.body(), false);
            return ok(json(u, a));
        });
        route("DELETE", "asset/delete/{}", r -> {
            Users.User u = r.user();
            Asset a = find(u, r.param(0));
            u.assets.remove(a);
            // Its own deposits and withdrawals go with it; moves to or from jars and other assets stay.
            u.txs.removeIf(t -> a.id.equals(t.assetId) && t.toAssetId == null && t.jarId == 0);
            u.schedules.removeIf(t -> a.id.equals(t.assetId) || a.id.equals(t.toAssetId));
            return ok();
        });
        route("GET", "asset/list", r -> {
            Users.User u = r.user();
            String type = r.q("type"), cash = r.q("isCash");
            List<JsonObject> out = new ArrayList<>();
            for (Asset a : u.assets) {
                if (type != null && !type.equals(a.type)) continue;
                if (cash != null && Boolean.parseBoolean(cash) != a.isCash) continue;
                out.add(json(u, a));
            }
            return ok(items(out));
        });
        route("GET", "asset/info/{}", r -> {
            Users.User u = r.user();
            Asset a = find(u, r.param(0));
            JsonObject d = json(u, a);
            List<Money.Tx> mine = new ArrayList<>();
            for (Money.Tx t : u.txs) if (a.id.equals(t.assetId) || a.id.equals(t.toAssetId)) mine.add(t);
            mine.sort(Money.NEWEST);
            List<JsonObject> txs = new ArrayList<>();
            for (Money.Tx t : mine) txs.add(Money.txJson(u, t));
            d.add("transactions", tree(txs));
            List<JsonObject> balances = new ArrayList<>();
            ZonedDateTime now = ZonedDateTime.now(u.zone());
            for (int m = 1; m <= now.getMonthValue(); m++) {
                YearMonth ym = YearMonth.of(now.getYear(), m);
                double units = units(u, a, end(u, ym));
                balances.add(o("balanceKey", ym.toString(), "assetAmount", units, "amount", units * ratio(a), "exchangeRatioToCurrency", a.ratio));
            }
            d.add("balances", tree(balances));
            return ok(d);
        });
        route("GET", "asset/home", r -> {
            Users.User u = r.user();
            List<JsonObject> assets = new ArrayList<>(), liabilities = new ArrayList<>(), dreams = new ArrayList<>();
            for (Asset a : u.assets) (a.type.equals("liability") ? liabilities : a.type.equals("dream") ? dreams : assets).add(json(u, a));
            return ok(o("assets", assets, "liabilities", liabilities, "dreams", dreams, "jars", Money.jars(u)));
        });
        route("GET", "asset/all-assets", r -> {
            Users.User u = r.user();
            ZonedDateTime now = ZonedDateTime.now(u.zone());
            String keys = r.q("balanceKeys");
            List<JsonObject> out = new ArrayList<>();
            for (String k : (keys != null ? keys : defaultKeys(now.getYear())).split(",")) {
                YearMonth ym;
                try { ym = YearMonth.parse(k.trim()); } catch (RuntimeException e) { throw err("INVALID_FIELD", "balanceKeys holds yyyy-MM keys"); }
                if (ym.isAfter(YearMonth.from(now))) continue;
                long end = end(u, ym);
                double[] w = worth(u, end);
                // The jars' money counts among the assets, as in the app's summary (ManagerAssetsFragment).
                for (Money.Jar j : u.jars) w[0] += Money.balance(u, j.jarId, end);
                out.add(o("balanceKey", ym.toString(), "asset", w[0], "liabilities", w[1]));
            }
            return ok(out);
        });
    }

    /** Reads the fields of asset/add and asset/update-info (form or JSON). */
    private static void read(Users.User u, Asset a, JsonObject f, boolean isNew) {
        String type = isNew ? req(f, "type") : s(f, "type") == null ? a.type : s(f, "type");
        if (!TYPES.contains(type)) throw err("INVALID_FIELD", "type is asset, liability or dream");
        String name = isNew ? req(f, "name") : s(f, "name") == null ? a.name : s(f, "name");
        double ratio = d(f, "exchangeRatioToCurrency", ratio(a));
        if (ratio <= 0) throw err("INVALID_FIELD", "exchangeRatioToCurrency must be above 0");
        JsonObject options = f.has("options") && f.get("options").isJsonObject() ? f.getAsJsonObject("options") : f;
        double target = d(options, "targetAmount", a.target == null ? -1 : a.target);
        a.type = type;
        a.name = name;
        a.ratio = BigDecimal.valueOf(ratio).stripTrailingZeros().toPlainString();
        if (target >= 0) a.target = target;
        if (s(f, "icon") != null) a.icon = s(f, "icon");
        if (s(f, "description") != null) a.description = s(f, "description");
        a.isCash = b(f, "isCash", a.isCash);
        a.currencyUnit = s(f, "currencyUnit") != null ? s(f, "currencyUnit") : a.currencyUnit != null ? a.currencyUnit : u.currency;
        a.updatedAt = System.currentTimeMillis();
    }

    static Asset get(Users.User u, String id) {
        for (Asset a : u.assets) if (a.id.equals(id)) return a;
        return null;
    }

    static Asset find(Users.User u, String id) {
        Asset a = get(u, id);
        if (a == null) throw err("ASSET_NOT_FOUND", "No asset " + id);
        return a;
    }

    static String typeOf(Users.User u, String id) {
        Asset a = id == null ? null : get(u, id);
        return a == null ? null : a.type;
    }

    static double ratio(Asset a) { return Double.parseDouble(a.ratio); }

    /** Units held before the given time: deposits and withdrawals, and moves (which reduce a liability when paid in). */
    static double units(Users.User u, Asset a, long before) {
        double sum = 0;
        int sign = a.type.equals("liability") ? -1 : 1;
        for (Money.Tx t : u.txs) {
            if (t.time >= before) continue;
            if (a.id.equals(t.assetId)) {
                switch (t.type) {
                    case "add_asset": sum += t.assetAmount; break;
                    case "remove_asset": sum -= t.assetAmount; break;
                    case "jar_to_asset": sum += sign * t.assetAmount; break;
                    case "asset_to_jar": case "asset_to_asset": sum -= sign * t.assetAmount; break;
                    default: break;
                }
            }
            if (a.id.equals(t.toAssetId)) sum += sign * t.toAssetAmount;
        }
        return sum;
    }

    /** What the assets and dreams [0] and the liabilities [1] were worth before the given time. */
    static double[] worth(Users.User u, long before) {
        double[] w = new double[2];
        for (Asset a : u.assets) w[a.type.equals("liability") ? 1 : 0] += units(u, a, before) * ratio(a);
        return w;
    }

    /** The app's Asset. */
    static JsonObject json(Users.User u, Asset a) {
        return o("_id", a.id, "name", a.name, "type", a.type, "amount", units(u, a, Long.MAX_VALUE), "exchangeRatioToCurrency", a.ratio,
                "isCash", a.isCash, "description", a.description, "createdAt", iso(a.createdAt), "updatedAt", iso(a.updatedAt),
                "currencyUnit", a.currencyUnit, "icon", a.icon, "isBuiltin", false, "options", a.target == null ? null : o("targetAmount", a.target));
    }

    private static long end(Users.User u, YearMonth ym) {
        long end = ym.plusMonths(1).atDay(1).atStartOfDay(u.zone()).toInstant().toEpochMilli();
        return Math.min(end, System.currentTimeMillis() + 1);
    }

    private static String defaultKeys(int year) {
        StringBuilder sb = new StringBuilder();
        for (int m = 1; m <= 12; m++) sb.append(m > 1 ? "," : "").append(YearMonth.of(year, m));
        return sb.toString();
    }

    private Assets() {}
}
