package app.callback11;

import com.fenrofen.sdk.bean.AiSummary;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the AiSummary type for deserialization.
 */
class AiSummaryTypeToken extends TypeToken<AiSummary> {
    public AiSummaryTypeToken() {
    }
}
