package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.http.HttpHeaders;

import app.dispatch7.CallbackDispatcher;

import shared.OpenHelperConfig;

import app.coroutines.CoroutineScopeHolder;

public abstract class UrlParamUtil {
    /**
     * With no headers, the result keeps the header list its kind-21 constructor made.
     */
    public static OpenHelperConfig buildRequestHeaders(HttpHeaders httpHeaders) {
        OpenHelperConfig activitySceneSetDeviceBinding = new OpenHelperConfig(21);
        if (!httpHeaders.headers.isEmpty()) {
            ArrayList arrayList = new ArrayList(20);
            try {
                for (Map.Entry entry : httpHeaders.headers.entrySet()) {
                    String str = (String) entry.getKey();
                    String str2 = (String) entry.getValue();
                    // Name and value are checked before the pair is added; the first failure stops
                    // the loop, but pairs already added are kept.
                    CoroutineScopeHolder.checkName(str);
                    CoroutineScopeHolder.checkValue(str2, str);
                    arrayList.add(str);
                    // Names and values go in alternating order, name then trimmed value, so the
                    // flat list always has an even length.
                    arrayList.add(str2.trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(21);
            ArrayList arrayList2 = (ArrayList) callbackDispatcher.getTarget();
            Collections.addAll(arrayList2, strArr);
            activitySceneSetDeviceBinding.setTertiary(callbackDispatcher);
        }
        return activitySceneSetDeviceBinding;
    }

    public static String appendQuery(String str, LinkedHashMap linkedHashMap) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            // The characters are '&' (38) and '?' (63). Only a match past position 0 counts as an
            // existing query, which then gets '&'; otherwise '?' is appended.
            if (str.indexOf(38) <= 0 && str.indexOf(63) <= 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                // Each value in an entry's list adds a separate key=value pair. Values are
                // URL-encoded but keys are not.
                for (String str2 : (List<String>) entry.getValue()) {
                    String strEncode = URLEncoder.encode(str2, "UTF-8");
                    sb.append((String) entry.getKey());
                    sb.append("=");
                    sb.append(strEncode);
                    sb.append("&");
                }
            }
            // Removes the trailing '&'. With an empty map this removes the separator that was just
            // added, leaving str unchanged.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On an encoding failure the original URL is returned without any parameters.
            return str;
        }
    }
}
