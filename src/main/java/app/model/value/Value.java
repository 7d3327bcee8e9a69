package app.model.value;

/**
 * A value's reader, handed to NodeVisitor.readValue; a MultiValue is one built of several.
 */
public interface Value {
}
