package app.scene;

import android.text.TextUtils;
import java.util.HashMap;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import app.settings2.AppInfo;

/**
 * Second copy of SceneManager, outside the build: Crashlytics' settings-request helpers merged
 * into it (buildAppParams, applyHeaders), which nothing calls; they read app.settings2.AppInfo,
 * Crashlytics' copy that the build leaves out.
 */
public final class SceneManager {

   /**
    * The info fields map to keys with other names, e.g. deviceModel goes to "build_version". The
    * instance entry is left out when locale is null or empty.
    */
   public static HashMap buildAppParams(AppInfo info) {
      HashMap params = new HashMap();
      params.put("build_version", info.deviceModel);
      params.put("display_version", info.region);
      params.put("source", Integer.toString(info.sdkVersion));
      String instanceName = info.locale;
      if (!TextUtils.isEmpty(instanceName)) {
         params.put("instance", instanceName);
      }

      return params;
   }

   /**
    * Each header is added only when its value is non-null, except the fixed client type, version
    * and Accept headers.
    */
   public static void applyHeaders(HttpGetRequest request, AppInfo info) {
      String appId = info.appId;
      if (appId != null) {
         request.header("X-CRASHLYTICS-GOOGLE-APP-ID", appId);
      }

      request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
      request.header("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.4");
      request.header("Accept", "application/json");
      String value = info.versionName;
      if (value != null) {
         request.header("X-CRASHLYTICS-DEVICE-MODEL", value);
      }

      value = info.buildId;
      if (value != null) {
         request.header("X-CRASHLYTICS-OS-BUILD-VERSION", value);
      }

      value = info.installId;
      if (value != null) {
         request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", value);
      }

      value = info.platform.getInstallation().id;
      if (value != null) {
         request.header("X-CRASHLYTICS-INSTALLATION-ID", value);
      }
   }
}
