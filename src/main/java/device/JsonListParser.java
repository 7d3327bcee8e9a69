package device;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import java.util.ArrayList;
import json.SafeJsonObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Parses device capability strings and 4G traffic information.
public abstract class JsonListParser {

    public static void handleCapability(CameraInfo cameraInfo, String capability) {
        FileLogger.logInfo("capability----", "sn=" + cameraInfo.getDeviceName() + "capability=" + capability);
        // A JSONException on the first parse leads to one retry only when the text mentions
        // "caps"; a failure of the retry is only printed and the method returns normally.
        try { parseCapabilities(cameraInfo,capability);} catch (JSONException e) {e.printStackTrace();
            // Retry with the quoted "caps" value unwrapped into a JSON object
            if (capability.contains("caps")){
                // This drops the quote that opens the "caps" value and turns every
                // quote-then-brace sequence into a bare brace, so the string value becomes a
                // nested object.
                capability = capability.replace("\"caps\":\"", "\"caps\":")
                        .replace("\"}", "}");
                try { FileLogger.logInfo("capability----2", capability);
                    parseCapabilities(cameraInfo, capability);} catch (JSONException ex) {ex.printStackTrace();}
            }
        } }

    public static Traffic4gInfo parseTraffic4gInfo(SafeJsonObject dataObj) {
        Traffic4gInfo traffic4gInfo = new Traffic4gInfo();
        // Fields whose keys are absent stay at the Traffic4gInfo defaults.
        if (dataObj.has("simID")) {
            traffic4gInfo.setSimID(dataObj.optString("simID"));
        }
        if (dataObj.has("supplier")) {
            traffic4gInfo.setSupplier(dataObj.optString("supplier"));
        }
        if (dataObj.has("redirectUri")) {
            traffic4gInfo.setRedirectUri(dataObj.optString("redirectUri"));
        }

        if (dataObj.has("subscriberQuota")) {
            JSONObject quotaObj = dataObj.optSafeJSONObject("subscriberQuota");
            Traffic4gInfo.PackageInfo currentPkg = parsePackageInfo(quotaObj);
            traffic4gInfo.setCurrentPackageInfo(currentPkg);
        }
        if (dataObj.has("preActivePackageList")) {
        JSONArray listObj = dataObj.optSafeJSONArray("preActivePackageList");
        // An empty list leaves the pre-active package list unset rather than set to an empty list.
        if (listObj.length() > 0) {
            ArrayList<Traffic4gInfo.PackageInfo> packageInfos = new ArrayList<>();
            for (int i = 0; i < listObj.length(); i++) {
                JSONObject packageObj = listObj.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the result can be shorter than
                // the array.
                if (packageObj != null) {
                    packageInfos.add(parsePackageInfo(packageObj));
                }
            }
            traffic4gInfo.setPrePackageInfoList(packageInfos);
        }}
        return traffic4gInfo;
    }

}
