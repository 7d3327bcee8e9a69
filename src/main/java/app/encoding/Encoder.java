package app.encoding;

import java.io.IOException;

/**
 * An object encoder: writes the fields of one value into the encoder context that it is handed.
 * The registries bind each message class to one instance of it.
 */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
