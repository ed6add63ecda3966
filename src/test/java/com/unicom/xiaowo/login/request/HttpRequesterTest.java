/*
 * Checks that HttpRequester hands a server's reply to its callbacks, using a JDK HttpServer on a
 * loopback port. /echo answers with the request's method, query, gid header and body, and /fail
 * answers 500. Callbacks may run off the test thread, so they push into a blocking queue that the
 * test polls with a timeout. Each reply counts down a latch, so a test can tell that the server
 * was reached even when no callback result comes.
 */
package com.unicom.xiaowo.login.request;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.unicom.xiaowo.login.manager.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
    private final HttpRequester requester = new HttpRequester();
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private final CountDownLatch served = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which base reads back once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The echo has four space-separated parts, and a missing query or header shows as null.
        // For example, a GET with no gid header and an empty body echoes "GET a=1 null ".
        server.createContext("/echo", exchange -> reply(exchange, 200, exchange.getRequestMethod() + " "
                + exchange.getRequestURI().getQuery() + " " + exchange.getRequestHeaders().getFirst("gid") + " "
                + new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
        server.createContext("/fail", exchange -> reply(exchange, 500, "down"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        LoginManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(UTF_8);
        // The length is counted in UTF-8 bytes rather than string chars, so non-ASCII text is sent
        // in full.
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
        served.countDown();
    }

    private static HashMap<String, String> map(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void requestsHandTheServersReplyToTheCallback() throws Exception {
        requester.requestMessage(base + "/echo", "g1", map("phone", "138 0"), result -> results.add(result));
        // The POST carries the params as a form body, so "138 0" arrives as 138+0 with no query,
        // and g1 arrives as the gid header.
        assertEquals("POST null g1 phone=138+0", results.poll(5, SECONDS));
        requester.requestGet(base + "/echo", "sign-1", map("a", "1"), null, (result, gid) -> results.add(result + "|" + gid));
        // The GET puts the params in the query and sends no gid header and no body. The callback's
        // second argument is the sign-1 passed in.
        assertEquals("GET a=1 null |sign-1", results.poll(5, SECONDS));
    }

    @Test
    public void noResultWhenTheManagerIsNotInitialised() throws Exception {
        LoginManager.getInstance().init(null);
        requester.requestMessage(base + "/echo", "g1", map("a", "1"), result -> results.add(result));
        assertTrue(served.await(5, SECONDS));
        // Awaiting the latch first makes this 500 ms window start after the server has answered,
        // so an empty queue means no result was delivered.
        assertNull(results.poll(500, MILLISECONDS));
    }

    @Test
    public void failedRequestsHandNullToTheCallback() throws Exception {
        // String.valueOf turns a null result into "null" because LinkedBlockingQueue refuses null
        // elements.
        requester.requestMessage(base + "/fail", "g1", map("a", "1"), result -> results.add(String.valueOf(result)));
        assertEquals("null", results.poll(5, SECONDS));
        requester.requestGet(base + "/fail", "sign-1", map("a", "1"), null, (result, gid) -> results.add(result + "|" + gid));
        assertEquals("null|sign-1", results.poll(5, SECONDS));
    }
}
