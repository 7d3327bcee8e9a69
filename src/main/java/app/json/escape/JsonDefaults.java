/*
 * Holds one shared instance of an otherwise empty class.
 */
package app.json.escape;

public final class JsonDefaults {
    public static final JsonDefaults instance = new JsonDefaults();
}
