package com.unicom.xiaowo.login.request;

import android.net.Network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for China Unicom's HTTP client (its SDK is not served here): plain HTTP over
 * HttpURLConnection. A reply of 400 or more throws IOException.
 */
public class HttpClient {

    /**
     * POSTs the map as a form, with the gid in a header of that name.
     */
    public String requestMessage(String url, String gid, HashMap<String, String> map) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("gid", gid);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form(map).getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    /**
     * GETs the url with the map as its query, over the given network when there is one.
     */
    public String requestGet(String url, HashMap<String, String> map, Network network) throws IOException {
        URL target = new URL(map.isEmpty() ? url : url + "?" + form(map));
        return read((HttpURLConnection) (network != null ? network.openConnection(target) : target.openConnection()));
    }

    private static String form(Map<String, String> map) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString();
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
