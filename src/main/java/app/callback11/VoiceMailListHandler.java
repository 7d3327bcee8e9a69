/*
 * Reads a list of voice entries out of a response's "result" object and delivers them as
 * VoiceMailInfo objects through an AlarmListCallback. The id picks both the array and its key
 * names: 0 reads "custom" with voiceId, voiceUrl and voiceName; 1 reads "standard" and any other
 * id reads "alarmSound", both with id, url and name. Any resultCode other than 1001 falls through
 * to a single onFailure call.
 */
package app.callback11;

import com.fenrofen.sdk.bean.VoiceMailInfo;

import java.util.ArrayList;

import app.callback.device.AlarmListCallback;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import org.json.JSONObject;

public final class VoiceMailListHandler implements NetworkClient {
    public final int id;
    public final AlarmListCallback callback;

    /**
     * The UserRequestManager argument is not stored; only the callback and id are kept.
     */
    public VoiceMailListHandler(UserRequestManager userRequestManager, AlarmListCallback alarmListCallback, int i) {
        this.id = i;
        this.callback = alarmListCallback;
    }

    @Override // app.fenrofen.http.NetworkClient
    public final void onResponse(ResponseData responseData) {
        AlarmListCallback alarmListCallback;
        int i;
        // id selects which list in the "result" object is read
        switch (this.id) {
            case 0:
                StringBuilder append = new StringBuilder("--->getLeaveMessageList: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject optSafeJSONObject = responseData.getJson().optSafeJSONObject("result");
                    // The list is raw-typed; each element added is a VoiceMailInfo.
                    ArrayList arrayList = new ArrayList();
                    SafeJsonArray optSafeJSONArray = optSafeJSONObject.optSafeJSONArray("custom");
                    int length = optSafeJSONArray.length();
                    // An empty or absent array still counts as success: onList gets an empty list,
                    // not onFailure.
                    if (length > 0) {
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject jSONObject = optSafeJSONArray.getJSONObject(i2);
                            VoiceMailInfo voiceMailInfo = new VoiceMailInfo();
                            // A missing key becomes "", so every entry has non-null strings. For
                            // example, {"voiceId":"7"} gives id "7", url "" and name "".
                            voiceMailInfo.setVoiceId(jSONObject.optString("voiceId", ""));
                            voiceMailInfo.setVoiceUrl(jSONObject.optString("voiceUrl", ""));
                            voiceMailInfo.setVoiceName(jSONObject.optString("voiceName", ""));
                            arrayList.add(voiceMailInfo);
                        }
                    }
                    this.callback.onList(arrayList);
                    return;
                }
                // Failure only records the callback and code here; the call is made once after the
                // switch.
                alarmListCallback = this.callback;
                i = responseData.resultCode;
                break;
            case 1:
                StringBuilder append2 = new StringBuilder("--->getLeaveMessageList2: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append2);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject optSafeJSONObject2 = responseData.getJson().optSafeJSONObject("result");
                    ArrayList arrayList2 = new ArrayList();
                    // The "standard" entries use the shorter key names id, url and name, unlike
                    // the "custom" list.
                    SafeJsonArray optSafeJSONArray2 = optSafeJSONObject2.optSafeJSONArray("standard");
                    int length2 = optSafeJSONArray2.length();
                    if (length2 > 0) {
                        for (int i3 = 0; i3 < length2; i3++) {
                            JSONObject jSONObject2 = optSafeJSONArray2.getJSONObject(i3);
                            VoiceMailInfo voiceMailInfo2 = new VoiceMailInfo();
                            // The generic id key maps to voiceId, so callers see one shape
                            // whichever list was read.
                            voiceMailInfo2.setVoiceId(jSONObject2.optString("id", ""));
                            voiceMailInfo2.setVoiceUrl(jSONObject2.optString("url", ""));
                            voiceMailInfo2.setVoiceName(jSONObject2.optString("name", ""));
                            arrayList2.add(voiceMailInfo2);
                        }
                    }
                    this.callback.onList(arrayList2);
                    return;
                }
                alarmListCallback = this.callback;
                i = responseData.resultCode;
                break;
            // Every id other than 0 and 1 reads the "alarmSound" array.
            default:
                StringBuilder append3 = new StringBuilder("--->getLeaveMessageList3: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append3);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject optSafeJSONObject3 = responseData.getJson().optSafeJSONObject("result");
                    ArrayList arrayList3 = new ArrayList();
                    SafeJsonArray optSafeJSONArray3 = optSafeJSONObject3.optSafeJSONArray("alarmSound");
                    int length3 = optSafeJSONArray3.length();
                    if (length3 > 0) {
                        for (int i4 = 0; i4 < length3; i4++) {
                            JSONObject jSONObject3 = optSafeJSONArray3.getJSONObject(i4);
                            VoiceMailInfo voiceMailInfo3 = new VoiceMailInfo();
                            voiceMailInfo3.setVoiceId(jSONObject3.optString("id", ""));
                            voiceMailInfo3.setVoiceUrl(jSONObject3.optString("url", ""));
                            voiceMailInfo3.setVoiceName(jSONObject3.optString("name", ""));
                            arrayList3.add(voiceMailInfo3);
                        }
                    }
                    this.callback.onList(arrayList3);
                    return;
                }
                alarmListCallback = this.callback;
                i = responseData.resultCode;
                break;
        }
        // Shared failure exit for all three ids, passing the response code with its message.
        alarmListCallback.onFailure(i, responseData.getMessage());
    }
}
