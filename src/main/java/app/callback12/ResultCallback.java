package app.callback12;

import com.fenrofen.sdk.bean.NonCoreInfo;

/**
 * The non-core info request's result; callers: app.callback11.CallbackDispatcher3 (kind 20).
 */
public interface ResultCallback {
    void onResult(NonCoreInfo info);
}
