// Stand-in backend for the MoneyOi app (not the real server): currencies, help videos and
// native-ads configuration (data files), ad tracking, and the Excel exports, written here as
// minimal SpreadsheetML (.xlsx) zips of the user's own transactions and balances.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.StubServer.*;

final class Config {
    private static final String[] JARS_EN = {"Necessities", "Education", "Long-term saving", "Play", "Financial freedom", "Give"};
    private static final Map<String, String[]> TYPES = Map.of("income", new String[]{"Income", "Thu nhập"},
            "expense", new String[]{"Expense", "Chi tiêu"}, "transfer", new String[]{"Transfer", "Chuyển tiền"},
            "add_asset", new String[]{"Added to asset", "Thêm vào tài sản"}, "remove_asset", new String[]{"Taken from asset", "Rút từ tài sản"},
            "jar_to_asset", new String[]{"Jar to asset", "Hũ sang tài sản"}, "asset_to_jar", new String[]{"Asset to jar", "Tài sản sang hũ"},
            "asset_to_asset", new String[]{"Asset to asset", "Tài sản sang tài sản"});
    private static final String[] JARS_VI = {"Thiết yếu", "Giáo dục", "Tiết kiệm dài hạn", "Hưởng thụ", "Tự do tài chính", "Cho đi"};

    static void routes() {
        route("GET", "config/currencies", r -> { r.user(); return ok(data("currencies.json")); });
        route("GET", "config/helps", r -> {
            Users.User u = r.user();
            JsonArray all = (JsonArray) data("helps.json"), mine = new JsonArray();
            for (JsonElement g : all) if (u.language != null && u.language.equals(s(g.getAsJsonObject(), "lang"))) mine.add(g);
            return ok(absolute(mine.size() > 0 ? mine : all));
        });
        route("GET", "config/native-ads", r -> {
            r.user();
            String lang = r.q("lang");
            JsonArray out = new JsonArray();
            for (JsonElement a : (JsonArray) data("ads.json")) {
                JsonObject ad = a.getAsJsonObject();
                String adLang = s(ad, "lang");
                if (b(ad, "active", false) && (lang == null || adLang == null || adLang.isEmpty() || adLang.equals(lang))) out.add(ad);
            }
            return ok(absolute(out));
        });
        route("POST", "tracking/tracking-native-ads", r -> {
            r.user();
            JsonObject f = r.body();
            st.adStats.computeIfAbsent(req(f, "adId"), k -> new HashMap<>()).merge(req(f, "action"), 1, Integer::sum);
            return ok(o("adId", s(f, "adId"), "counts", st.adStats.get(s(f, "adId"))));
        });
        route("GET", "export/transaction/{}", r -> {
            Users.User u = r.user();
            format(r);
            boolean vi = "vi".equals(r.q("lang"));
            long from = r.qLong("startTime", 0), to = r.qLong("endTime", 0);
            List<Money.Tx> list = new ArrayList<>();
            for (Money.Tx t : u.txs) if ((from <= 0 || t.time >= from) && (to <= 0 || t.time <= to)) list.add(t);
            list.sort((a, c) -> Long.compare(a.time, c.time));
            List<List<Object>> rows = new ArrayList<>();
            rows.add(vi ? Arrays.asList("Ngày", "Loại", "Hũ / tài sản", "Số tiền", "Ghi chú", "Hashtag")
                    : Arrays.asList("Date", "Type", "Jar / asset", "Amount", "Note", "Hashtags"));
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
            for (Money.Tx t : list) {
                rows.add(Arrays.asList(fmt.format(Instant.ofEpochMilli(t.time).atZone(u.zone())), TYPES.get(t.type)[vi ? 1 : 0], where(u, t, vi), t.amount, t.content,
                        String.join(" ", t.tags.stream().map(x -> "#" + x).toArray(String[]::new))));
            }
            return new Raw(XLSX, xlsx(vi ? "Giao dịch" : "Transactions", rows), "moneyoi-transactions.xlsx");
        });
        route("GET", "export/personal_balance/{}", r -> {
            Users.User u = r.user();
            format(r);
            boolean vi = "vi".equals(r.q("lang"));
            ZonedDateTime now = ZonedDateTime.now(u.zone());
            int year = (int) r.qLong("year", now.getYear());
            List<List<Object>> rows = new ArrayList<>();
            rows.add(vi ? Arrays.asList("Tháng", "Thu nhập", "Chi tiêu", "Các hũ", "Tài sản", "Khoản nợ", "Tài sản ròng")
                    : Arrays.asList("Month", "Income", "Expense", "Jars", "Assets", "Liabilities", "Net worth"));
            double totalIn = 0, totalOut = 0;
            for (int m = 1; m <= 12; m++) {
                YearMonth ym = YearMonth.of(year, m);
                if (ym.isAfter(YearMonth.from(now))) break;
                long start = ym.atDay(1).atStartOfDay(u.zone()).toInstant().toEpochMilli();
                long end = ym.plusMonths(1).atDay(1).atStartOfDay(u.zone()).toInstant().toEpochMilli();
                double in = 0, out = 0, jars = 0;
                for (Money.Tx t : u.txs) {
                    if (t.time < start || t.time >= end) continue;
                    if (t.type.equals("income")) in += t.amount;
                    if (t.type.equals("expense")) out += t.amount;
                }
                for (Money.Jar j : u.jars) jars += Money.balance(u, j.jarId, end);
                double[] w = Assets.worth(u, end);
                totalIn += in;
                totalOut += out;
                rows.add(Arrays.asList(ym.toString(), in, out, jars, w[0], w[1], jars + w[0] - w[1]));
            }
            rows.add(Arrays.asList(vi ? "Tổng" : "Total", totalIn, totalOut));
            return new Raw(XLSX, xlsx(String.valueOf(year), rows), "moneyoi-balance-" + year + ".xlsx");
        });
    }

    static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private static void format(Req r) {
        if (!r.param(0).equalsIgnoreCase("xlsx")) throw err("UNSUPPORTED_FORMAT", "Only xlsx exports are made");
    }

    private static String jarName(Users.User u, int id, boolean vi) {
        Money.Jar j = Money.jar(u, id);
        return j.name != null && !j.name.isEmpty() ? j.name : (vi ? JARS_VI : JARS_EN)[id - 1];
    }

    private static String where(Users.User u, Money.Tx t, boolean vi) {
        String asset = t.assetId == null ? "" : nameOf(u, t.assetId), to = t.toAssetId == null ? "" : nameOf(u, t.toAssetId);
        switch (t.type) {
            case "transfer": return jarName(u, t.sourceJarId, vi) + " → " + jarName(u, t.targetJarId, vi);
            case "jar_to_asset": return jarName(u, t.jarId, vi) + " → " + asset;
            case "asset_to_jar": return asset + " → " + jarName(u, t.jarId, vi);
            case "asset_to_asset": return asset + " → " + to;
            case "add_asset": case "remove_asset": return asset;
            default: return jarName(u, t.jarId, vi);
        }
    }

    private static String nameOf(Users.User u, String assetId) {
        Assets.Asset a = Assets.get(u, assetId);
        return a == null ? assetId : a.name;
    }

    /** A one-sheet workbook: numbers as numbers, everything else as inline strings. */
    static byte[] xlsx(String sheet, List<List<Object>> rows) throws IOException {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            data.append("<row r=\"").append(i + 1).append("\">");
            List<Object> row = rows.get(i);
            for (int c = 0; c < row.size(); c++) {
                String ref = (char) ('A' + c) + String.valueOf(i + 1);
                Object v = row.get(c);
                if (v instanceof Number) data.append("<c r=\"").append(ref).append("\"><v>").append(v).append("</v></c>");
                else data.append("<c r=\"").append(ref).append("\" t=\"inlineStr\"><is><t>").append(esc(String.valueOf(v))).append("</t></is></c>");
            }
            data.append("</row>");
        }
        String main = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        String rel = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        Map<String, String> parts = new java.util.LinkedHashMap<>();
        parts.put("[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>");
        parts.put("_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"" + rel + "/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>");
        parts.put("xl/workbook.xml", "<workbook xmlns=\"" + main + "\" xmlns:r=\"" + rel + "\"><sheets><sheet name=\"" + esc(sheet)
                + "\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>");
        parts.put("xl/_rels/workbook.xml.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"" + rel + "/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>");
        parts.put("xl/worksheets/sheet1.xml", "<worksheet xmlns=\"" + main + "\"><sheetData>" + data + "</sheetData></worksheet>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, String> p : parts.entrySet()) {
                zip.putNextEntry(new ZipEntry(p.getKey()));
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n" + p.getValue()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Config() {}
}
