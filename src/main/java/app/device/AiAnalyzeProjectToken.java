package app.device;

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;

import app.reflect.TypeTokenBase;

/**
 * Keeps the AiAnalyzeProjectBean type for deserialization.
 */
class AiAnalyzeProjectToken extends TypeTokenBase<AiAnalyzeProjectBean> {
    public AiAnalyzeProjectToken() {
    }
}
