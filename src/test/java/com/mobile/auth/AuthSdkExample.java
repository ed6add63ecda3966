/*
 * Runs one Robolectric test from a plain main method through JUnit, prints each failure's trace
 * and exits with 0 on success or 1 otherwise. The test stores two LoggerRecord objects through a
 * LoggerDatabase and prints what logs.a(0, now, 10) returns. It then starts an HTTP server on a
 * free loopback port that answers with the request's query string as JSON. Finally it initialises
 * LoginManager and sends a GET to that server through HttpRequester.
 */
package com.mobile.auth;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.content.Context;

import com.mobile.auth.model.LoggerRecord;
import com.mobile.auth.storage.LoggerDatabase;
import com.sun.net.httpserver.HttpServer;
import com.unicom.xiaowo.login.manager.LoginManager;
import com.unicom.xiaowo.login.request.HttpRequester;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

/**
 * The README's example of the number-auth SDK's Java side, used as a caller would: log records
 * written to its database and read back, then a request through HttpRequester to a server on a
 * loopback port. Run: see README.
 */
public class AuthSdkExample {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Example.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void example() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            LoggerDatabase logs = new LoggerDatabase(context);
            for (String content : new String[] {"pre-login started", "token received"}) {
                LoggerRecord record = new LoggerRecord();
                record.a(content);
                logs.b(record);
            }
            for (LoggerRecord record : logs.a(0, System.currentTimeMillis(), 10)) {
                System.out.println("record " + record.b() + " at " + record.c() + ": " + record.f() + " (priority " + record.a() + ")");
            }

            // Port 0 lets the system choose a free port; the request URL below reads it back from
            // the server's address.
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/number", exchange -> {
                // The reply is {"query":"<raw query>"}, so the printed answer shows the query
                // string the server received.
                byte[] body = ("{\"query\":\"" + exchange.getRequestURI().getQuery() + "\"}").getBytes(UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            LoginManager.getInstance().init(context);
            HashMap<String, String> query = new HashMap<>();
            query.put("phone", "13800000000");
            // The callback may arrive on another thread, so a future carries its result back. get
            // waits at most 10 seconds and otherwise throws, which fails the test.
            CompletableFuture<String> answer = new CompletableFuture<>();
            new HttpRequester().requestGet("http://127.0.0.1:" + server.getAddress().getPort() + "/number", "sign-1", query, null,
                    (result, gid) -> answer.complete(result + " (" + gid + ")"));
            System.out.println("HttpRequester: " + answer.get(10, SECONDS));
            // stop(0) closes the server without waiting for exchanges to finish.
            server.stop(0);
        }
    }
}
