package app.zaldavo;

import com.binioter.guideview.GuideBuilder;

/**
 * Bundles several callback interfaces whose callbacks are ignored, so one instance can be passed
 * wherever any of them is required. The app passes it only as a guide view's visibility listener;
 * the result-callback and DataStore serializer roles, which nothing uses it as, are in this class's
 * second copy under src/main/java-extra.
 */
public final class NoOpCallback implements GuideBuilder.OnVisibilityChangedListener {
    @Override
    public void onDismiss() {
    }
}
