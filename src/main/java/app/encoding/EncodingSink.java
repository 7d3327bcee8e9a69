package app.encoding;

import java.io.IOException;

/**
 * The context an Encoder writes into: one call per field, the value null when the field is
 * absent.
 */
public interface EncodingSink {
    EncodingSink add(FieldDescriptor field, Object value) throws IOException;
}
