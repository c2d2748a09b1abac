// Part of the stand-in for the product's back end: one request as the endpoints see it.
package server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: its service key (first path segment), the rest of the path, the fields (query
 * parameters, then form or multipart fields, which win), the cookies and any uploaded files.
 */
public class Call {
    private final StubServer server;
    private final String method;
    private final String key;
    private final String rest;
    private final Map<String, String> params;
    private final Map<String, String> cookies;
    private final Map<String, byte[]> files;
    private String replyMessage;

    Call(StubServer server, String method, String key, String rest, Map<String, String> params,
         Map<String, String> cookies, Map<String, byte[]> files) {
        this.server = server;
        this.method = method;
        this.key = key;
        this.rest = rest;
        this.params = params;
        this.cookies = cookies;
        this.files = files;
    }

    static Call parse(StubServer server, HttpExchange exchange, byte[] body) {
        String path = exchange.getRequestURI().getPath();
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        int slash = trimmed.indexOf('/');
        String key = slash < 0 ? trimmed : trimmed.substring(0, slash);
        String rest = slash < 0 ? "" : trimmed.substring(slash + 1);

        Map<String, String> params = new LinkedHashMap<>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
        Map<String, byte[]> files = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, params, files);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        Map<String, String> cookies = new LinkedHashMap<>();
        String cookieHeader = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        return new Call(server, exchange.getRequestMethod(), key, rest, params, cookies, files);
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    public String method() {
        return method;
    }

    public String key() {
        return key;
    }

    /** The path after the service key, e.g. "42" for /UpdateAddress/42. */
    public String rest() {
        return rest;
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public Map<String, String> cookies() {
        return Collections.unmodifiableMap(cookies);
    }

    public Map<String, byte[]> files() {
        return Collections.unmodifiableMap(files);
    }

    /** A field, or null when absent. */
    public String str(String name) {
        return params.get(name);
    }

    /** A field, or the fallback when absent or blank. */
    public String str(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    /** A whole-number field, or the fallback when absent or not a number. */
    /** The items on page (from 1) when all are listed size to a page; none past the end. */
    static <T> List<T> pageOf(List<T> all, int page, int size) {
        return all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()));
    }

    public int integer(String name, int fallback) {
        String value = params.get(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field that must be present and not blank; otherwise the call fails with the message. */
    public String required(String name, String message) throws Fail {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(Fail.ERROR, message);
        }
        return value.trim();
    }

    /** A field holding JSON text, parsed; null when absent, blank or not JSON. */
    public Object json(String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parse(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String sessionId() {
        return cookies.get("SESSIONID");
    }

    /** The logged-in user of this call's SESSIONID cookie, or null. */
    public UserArea.User user() {
        return server.users().bySession(sessionId());
    }

    /** The logged-in user; a call without a known session fails with code "-2". */
    public UserArea.User needUser() throws Fail {
        UserArea.User user = user();
        if (user == null) {
            throw Fail.needLogin();
        }
        return user;
    }

    /** Sets the reply's message (default "success"). */
    public void message(String message) {
        this.replyMessage = message;
    }

    String replyMessage() {
        return replyMessage;
    }

    @Override
    public String toString() {
        return method + " /" + key + (rest.isEmpty() ? "" : "/" + rest) + " " + params;
    }
}
