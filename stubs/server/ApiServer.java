package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server (the real one can't be had here): one small program on the
 * JDK's HTTP server, on this machine's loopback address. Its state lives in memory, loaded from
 * the seed files in stubs/server/seed; each endpoint does its work on that state. Every answer is
 * JSON with rsp_code (1 for success) and rsp_msg. The signed-in user is the request's "token"
 * header.
 *
 * Run: java -cp ... server.ApiServer [port] (8360 by default); the app finds it through the
 * setting velrozo.server.
 */
public class ApiServer {
    public interface Endpoint {
        JsonObject handle(Request request);
    }

    /** One request: its form fields, its files (a multipart form's, by field name) and its user. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String user;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public final JsonObject data = new JsonObject();
    /** Uploaded files by name, served at files/<name>. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    private ApiServer(int port, File seedDir) throws IOException {
        File[] seeds = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (seeds == null) {
            throw new IOException("no seed folder at " + seedDir.getAbsolutePath());
        }
        Arrays.sort(seeds);
        for (File seed : seeds) {
            try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        TimeLimitApi.register(this);
        RefundApi.register(this);
        BrandApi.register(this);
        LiveApi.register(this);
        SearchApi.register(this);
        HomeApi.register(this);
        OrderApi.register(this);
        CustomShopApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the given port (0: a free one) with the seed files of seedDir. */
    public static ApiServer start(int port, File seedDir) throws IOException {
        return new ApiServer(port, seedDir);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static JsonObject ok(JsonObject answer) {
        answer.addProperty("rsp_code", 1);
        answer.addProperty("rsp_msg", "");
        return answer;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rsp_code", code);
        answer.addProperty("rsp_msg", message);
        return answer;
    }

    /** Page `page` (from 1) of `size` items. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.user = exchange.getRequestHeaders().getFirst("token");
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = readAll(exchange.getRequestBody());
        if (query != null) {
            parseForm(query, request);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            send(exchange, 200, "application/octet-stream", files.get(path.substring(6)));
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        JsonObject answer;
        int status = 200;
        if (endpoint == null) {
            status = 404;
            answer = fail(404, "接口不存在");
        } else {
            try {
                answer = endpoint.handle(request);
            } catch (RuntimeException e) {
                status = 500;
                answer = fail(500, "服务器错误");
            }
        }
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Request request) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A multipart form's parts: a file part's bytes go to files, its file name to params. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String field = utf8(name.group(1));
            if (name.group(3) != null) {
                request.files.put(field, value);
                request.params.put(field, utf8(name.group(3)));
            } else {
                request.params.put(field, new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        ApiServer server = start(port, new File(args.length > 1 ? args[1] : "stubs/server/seed"));
        System.out.println("API server stand-in at " + server.getUrl());
    }
}
