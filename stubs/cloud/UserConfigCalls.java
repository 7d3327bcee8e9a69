/*
 * Stand-in for the app's cloud service: the IoT platform's user config (see CloudService), the
 * app's config that the platform keeps for a user under "1000" (its "app" part: the update check's
 * switch isOpenAppUpdate, "309", and the others of AppCloudConfig), as a run or test sets it.
 */
package cloud;

import org.json.JSONObject;

/** The call of the main screen's start that reads the user's config (IotCloudManager.getUserConfig). */
public final class UserConfigCalls implements CloudService.Calls {

    /** Sets the user's config on the platform: the object that it answers under "1000". */
    public static void set(CloudService service, Account user, JSONObject config) {
        service.read(() -> user.data.put("userConfig", config));
    }

    @Override
    public void register(CloudService service) {
        // Signed by the account's access id "app-USERID" that the platform config names, for the
        // user that "clientid" names: {"iot":{"1000":{...}}}, or {"iot":{}} while none is set; a
        // request for another user answers errid 401.
        service.on("/openapi/client/config", request -> {
            Account user = service.account(Long.parseLong(request.param("clientid", "0")));
            if (user == null || !("app-" + user.userId).equals(request.param("accessid"))) {
                return new JSONObject().put("errid", 401).put("reason", "Unauthorized");
            }
            JSONObject iot = new JSONObject();
            if (user.data.containsKey("userConfig")) {
                iot.put("1000", user.data.get("userConfig"));
            }
            return new JSONObject().put("iot", iot);
        });
    }
}
