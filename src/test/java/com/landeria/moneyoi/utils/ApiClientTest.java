package com.landeria.moneyoi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landeria.moneyoi.AppHarness;
import com.landeria.moneyoi.model.AddAssetReponse;
import com.landeria.moneyoi.model.CommonReponse;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The app's ApiClient and MoneyOiApiService against a local server at api_base_url (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private final List<String> paths = new ArrayList<>();
    private final List<Headers> headers = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        AppHarness.newProcess();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8780), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            headers.add(exchange.getRequestHeaders());
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = exchange.getRequestURI().getPath().equals("/asset/add")
                    ? "{\"success\":true,\"data\":{\"_id\":\"a1\",\"name\":\"Trip\",\"type\":\"dream\",\"options\":{\"targetAmount\":5000}}}"
                    : "{\"success\":true}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void headersFormFieldsAndJsonBodyReachTheServerAndTheAnswerParses() {
        MoneyOiApiService api = ApiClient.getClient(RuntimeEnvironment.getApplication()).create(MoneyOiApiService.class);

        Map<String, Object> form = new LinkedHashMap<>();
        form.put("userId", "u1");
        form.put("timezone", 7);
        CommonReponse registered = api.registerDevice("Bearer tok-1", "app-key", "android", form).blockingGet();

        String json = "{\"name\":\"Trip\",\"type\":\"dream\",\"options\":{\"targetAmount\":5000}}";
        AddAssetReponse added = api.addAssetWithBody("Bearer tok-1", "app-key", "android",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).blockingGet();

        assertEquals("POST /device/register", paths.get(0));
        assertEquals("POST /asset/add", paths.get(1));
        for (Headers h : headers) {
            assertEquals("Bearer tok-1", h.getFirst("Authorization"));
            assertEquals("app-key", h.getFirst("x-api-token"));
            assertEquals("android", h.getFirst("x-device-platform"));
        }
        assertTrue(headers.get(0).getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("userId=u1&timezone=7", bodies.get(0));
        assertTrue(headers.get(1).getFirst("Content-Type").startsWith("application/json"));
        assertEquals(json, bodies.get(1));

        assertTrue(registered.isSuccess());
        assertTrue(added.isSuccess());
        assertEquals("a1", added.getData().get_id());
        assertEquals("dream", added.getData().getType());
        assertEquals(5000, added.getData().getOptions().getTargetAmount(), 0);
    }
}
