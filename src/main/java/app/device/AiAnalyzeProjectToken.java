/*
 * Gson type token carrying the AiAnalyzeProjectBean type for JSON conversion.
 */
package app.device;

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;

import com.google.gson.reflect.TypeToken;

class AiAnalyzeProjectToken extends TypeToken<AiAnalyzeProjectBean> {
    public AiAnalyzeProjectToken() {
    }
}
