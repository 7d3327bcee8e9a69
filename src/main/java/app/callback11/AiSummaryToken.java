/*
 * Gson type token that captures AiSummary as the type to deserialize.
 */
package app.callback11;

import com.fenrofen.sdk.bean.AiSummary;

import com.google.gson.reflect.TypeToken;

class AiSummaryToken extends TypeToken<AiSummary> {
    public AiSummaryToken() { }
}
