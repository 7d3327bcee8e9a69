package app.model.serial;

import java.util.List;

/**
 * A value could not be read: the message says what and where; fields names the missing fields
 * when that is the cause (null otherwise).
 */
public class SerializationException extends IllegalArgumentException {
    public final List<String> fields;

    public SerializationException(List<String> fields, String message, Throwable cause) {
        super(message, cause);
        this.fields = fields;
    }
}
