package app.callback11;

import analytics.upload.AnalyticsService;
import analytics.upload.OnLeftItemClickListener;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Second copy (outside the build): CallbackDispatcher's measurement event interceptor (the Play
 * measurement SDK copy's AnalyticsService, analytics/upload), which no file of the app builds or
 * calls; moved unchanged from src/main/java/app/callback11/CallbackDispatcher.java.
 */
public final class CallbackDispatcher implements OnLeftItemClickListener {
    public Object target;

    @Override
    public void onEventLogged(String str, String str2, Bundle bundle) {
        AnalyticsService analyticsService = (AnalyticsService) this.target;
        // Only an empty name is logged, as an "_err" event. Any other call throws
        // IllegalStateException.
        if (TextUtils.isEmpty(str)) {
            analyticsService.logEvent("auto", "_err", bundle);
            return;
        }
        analyticsService.getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
