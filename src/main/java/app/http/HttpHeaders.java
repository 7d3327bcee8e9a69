package app.http;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The headers of one response as the response cache keeps them (stored serialized), name to
 * value in the order they came.
 */
public class HttpHeaders implements Serializable {
    private static final long serialVersionUID = 1L;

    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
}
