/*
 * Stand-in for the app's cloud service: one request as the service reads it (see CloudService):
 * its method, path, headers and parameters, from the query, a form body, a multipart form or a
 * JSON body.
 */
package cloud;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the cloud stand-in. */
public final class CloudRequest {
    public final String method;
    /** The URL's path, without the query. */
    public final String path;
    /** The raw body as text ("" for none). */
    public final String body;
    /** The raw body as it came (a file put to storage). */
    public final byte[] bytes;
    /** The body as JSON when it is a JSON object, else null. */
    public final JSONObject json;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    private CloudRequest(String method, String path, byte[] bytes, String body, JSONObject json) {
        this.method = method;
        this.path = path;
        this.bytes = bytes;
        this.body = body;
        this.json = json;
    }

    static CloudRequest read(HttpExchange exchange) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        String text = new String(bytes, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        JSONObject json = null;
        if (text.trim().startsWith("{")) {
            try {
                json = new JSONObject(text.trim());
            } catch (JSONException e) {
                json = null;
            }
        }
        CloudRequest request = new CloudRequest(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), bytes, text, json);
        decode(exchange.getRequestURI().getRawQuery(), request.query);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(text, request.form);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(text, type, request.form);
        }
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
        }
        return request;
    }

    /** A parameter: from the form, else the query, else the JSON body's top level; null if none. */
    public String param(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (json != null && json.has(name) && !json.isNull(name)) {
            return json.opt(name).toString();
        }
        return null;
    }

    /** A parameter, or the default when it is missing. */
    public String param(String name, String otherwise) {
        String value = param(name);
        return value == null ? otherwise : value;
    }

    /**
     * A parameter that the app encrypts before sending (SdkUtils.encryptParam, TripleDesCipher),
     * as text: under the test host the app's ciphers are the stand-in ones of ShadowMrmr
     * (stubs/shadows/MrmrCrypto), which keep the text, so only the Base64 is undone. Null if none.
     */
    public String encrypted(String name) {
        return CloudService.decrypted(param(name));
    }

    /** A header (any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The query and form parameters together (the form's win). */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        all.putAll(form);
        return all;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void decode(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** The text fields of a multipart form (a file part keeps its text too, under its field name). */
    private static void multipart(String text, String type, Map<String, String> into) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            into.put(field, value);
        }
    }
}
