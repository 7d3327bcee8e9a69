/*
 * Single-method callback that delivers an AiSummary and declares no error method.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.AiSummary;

public interface AiSummaryCallback {
    void onSummary(AiSummary aiSummary);
}
