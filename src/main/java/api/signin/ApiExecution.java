/*
 * Immutable holder that pairs an ApiCall with its attempt number and the GoogleApi it was issued
 * from.
 */
package api.signin;

import com.google.android.gms.common.api.GoogleApi;

public final class ApiExecution {

    public final ApiCall apiCall;
    public final int attempt;
    public final GoogleApi callback;

    public ApiExecution(ApiCall apiCall, int attempt, GoogleApi callback) {
        this.apiCall = apiCall;
        this.attempt = attempt;
        this.callback = callback;
    }
}
