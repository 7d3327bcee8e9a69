package app.callback11;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the recommended AI tag list (List<String>) type for deserialization.
 */
class AiTagListTypeToken extends TypeToken<List<String>> {
    public AiTagListTypeToken() {
    }
}
