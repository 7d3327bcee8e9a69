/*
 * Stand-in for the app's cloud service: the app's update check (see CloudService): the version
 * that the service holds as published (none until a run or test publishes one), compared with the
 * app's own version code, which the app sends as its appVerCode header.
 */
package cloud;

import org.json.JSONObject;

import java.util.Map;

/** The call of the app's update check (settings' "App version", and the start's). */
public final class AppVersionCalls implements CloudService.Calls {

    /** Publishes an app version: its code, and whether the update is forced ("Y") or not ("N"). */
    public static void publish(CloudService service, int versionCode, boolean force) {
        service.read(() -> {
            published(service).put("versionCode", versionCode);
            return published(service).put("isForceUpdate", force ? "Y" : "N");
        });
    }

    private static Map<String, Object> published(CloudService service) {
        return service.shared("publishedVersion", java.util.HashMap::new);
    }

    @Override
    public void register(CloudService service) {
        // An upgrade (isUpgrade 1) when the published version is newer than the app's; else 0
        // (with no version published, always 0).
        service.on("/v2/app/upgrade/version/get", request -> {
            String sent = request.header("appVerCode");
            int app = sent == null || sent.isEmpty() ? 0 : Integer.parseInt(sent);
            Map<String, Object> published = published(service);
            int newest = (Integer) published.getOrDefault("versionCode", 0);
            return CloudService.ok(new JSONObject().put("isUpgrade", newest > app ? 1 : 0)
                    .put("isForceUpdate", published.getOrDefault("isForceUpdate", "N")).put("versionCode", newest));
        });
    }
}
