package app.cache3;

import java.util.List;

/**
 * Turns a list into one stored string and back.
 */
public interface ListConverter {
    String encode(List data);

    List decode(String data);
}
