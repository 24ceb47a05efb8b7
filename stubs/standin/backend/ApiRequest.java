/*
 * Stand-in for the app's own server (not available here): one request as the endpoints see it.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The path, the form fields (urlencoded body and query), the raw body (for multipart uploads) and
 * who is asking: the app sends its device id in "Device-Id" and, once it has one, its access
 * token in "Access-Token" (see the app's RequestConfig).
 */
public class ApiRequest {
    public static final String HEADER_DEVICE_ID = "Device-Id";
    public static final String HEADER_ACCESS_TOKEN = "Access-Token";

    public final String method;
    public final String path;
    public final String deviceId;
    public final String accessToken;
    public final String contentType;
    public final byte[] body;
    /**
     * "http://host:port" as the app reached this server, for addresses handed back to it.
     */
    public final String baseUrl;
    public final Map<String, String> params = new HashMap<>();
    /**
     * The file parts of a multipart body, by field name (several files under one name are kept in order).
     */
    public final Map<String, List<Part>> files = new HashMap<>();
    private final Store store;

    /**
     * A file part of a multipart body.
     */
    public static class Part {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    ApiRequest(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        deviceId = exchange.getRequestHeaders().getFirst(HEADER_DEVICE_ID);
        accessToken = exchange.getRequestHeaders().getFirst(HEADER_ACCESS_TOKEN);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type;
        baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        body = readAll(exchange.getRequestBody());
        parseForm(exchange.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, "UTF-8"));
        } else if (contentType.startsWith("multipart/")) {
            parseMultipart(contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
        }
    }

    /**
     * Text parts go into params, file parts (those with a filename) into files.
     */
    private void parseMultipart(String boundary) throws UnsupportedEncodingException {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = raw.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (raw.startsWith("--", start)) {
                break;
            }
            int headersEnd = raw.indexOf("\r\n\r\n", start);
            int next = raw.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = raw.substring(start, headersEnd);
            byte[] content = raw.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName == null) {
                params.put(name, new String(content, "UTF-8"));
            } else {
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                files.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new Part(fileName, type.find() ? type.group(1).trim() : "application/octet-stream", content));
            }
            at = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private final Map<String, String> headers = new HashMap<>();

    public String header(String name) {
        String value = headers.get(name.toLowerCase());
        return value == null ? "" : value;
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int defaultValue) {
        return parse(param(name), defaultValue);
    }

    /**
     * The whole number the text holds (spaces around it aside), else defaultValue.
     */
    static int parse(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The account of the asking app: the one its access token names, else the device's own
     * anonymous account, made on first contact. Null when the app sent neither.
     */
    public User user() {
        return store.userFor(deviceId, accessToken);
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
