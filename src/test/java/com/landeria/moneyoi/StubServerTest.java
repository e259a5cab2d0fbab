package com.landeria.moneyoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landeria.moneyoi.model.HomeReponse;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.LoginReponse;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app's ApiClient and MoneyOiApiService against the stand-in server (issue 8): sign in, an
 * income split over the jars and an expense as AddTransactionActivity sends them, read back in
 * jar/home and transaction/history.
 */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    @Rule
    public final TestRule app = AppHarness.app();

    private MoneyOiApiService api;

    @Before
    public void setUp() {
        api = AppHarness.api();
    }

    private static RequestBody json(JSONObject o) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
    }

    private HomeReponse home(String bearer) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "income,expense,transfer");
        return api.getJarHome(bearer, "YOUR_APP_ID", "android", params).blockingGet();
    }

    @Test
    public void incomeAndExpenseComeBackInHomeAndHistory() throws Exception {
        LoginReponse login = api.loginSocial("facebook", "fb-token-1", "YOUR_APP_ID", "android", "dev-1").blockingGet();
        assertTrue(login.isSuccess());
        String bearer = "Bearer " + login.getData().getToken();
        List<Jar> jars = home(bearer).getData().getJars();
        assertEquals(6, jars.size());

        // Income 1,000,000 split by the jars' percentages (sendIncomeSplit), then 200,000 spent
        // from the first jar (sendSingleExpense).
        long now = System.currentTimeMillis();
        JSONArray data = new JSONArray();
        for (Jar jar : jars) {
            data.put(new JSONObject().put("type", "income").put("content", "Salary").put("amount", (double) jar.getPercent() * 1000000 / 100)
                    .put("transactionTime", now - 2000).put("jarId", jar.getJarId()).put("jarOId", jar.getJarOId()));
        }
        assertTrue(api.bulkCreateTransactions(bearer, "YOUR_API_KEY", "android", json(new JSONObject().put("data", data))).blockingGet().success);
        Jar first = jars.get(0);
        JSONObject expense = new JSONObject().put("type", "expense").put("content", "Rent").put("amount", 200000.0)
                .put("transactionTime", now - 1000).put("jarId", first.getJarId()).put("jarOId", first.getJarOId());
        assertTrue(api.addTransactionBody(bearer, "YOUR_API_KEY", "android", json(expense)).blockingGet().success);

        HomeReponse home = home(bearer);
        double total = 0;
        for (Jar jar : home.getData().getJars()) {
            double share = jar.getPercent() * 10000.0;
            assertEquals(jar.getJarId() == first.getJarId() ? share - 200000 : share, jar.getAmount(), 0.001);
            total += jar.getAmount();
        }
        assertEquals(800000, total, 0.001);
        assertEquals(7, home.getData().getTransactions().size());

        Map<String, Object> options = new HashMap<>();
        options.put("type", "income,expense,transfer");
        options.put("startTime", (now - 60000) + "");
        options.put("endTime", (now + 60000) + "");
        List<Transaction> items = api.getTransactionHistory(bearer, "YOUR_API_KEY", "android", options).blockingGet().getData().getItems();
        assertEquals(7, items.size());
        Transaction newest = items.get(0);
        assertEquals("expense", newest.getType());
        assertEquals("Rent", newest.getContent());
        assertEquals(200000, newest.getAmount(), 0.001);
        assertEquals(first.getJarId(), newest.getJarId());
        double income = 0;
        for (Transaction t : items) {
            if (t.getType().equals("income")) income += t.getAmount();
        }
        assertEquals(1000000, income, 0.001);

        // Only the jar filter's transactions: the first jar holds its income and the expense.
        options.put("jarOId", first.getJarOId());
        assertEquals(2, api.getTransactionHistory(bearer, "YOUR_API_KEY", "android", options).blockingGet().getData().getItems().size());
    }
}
