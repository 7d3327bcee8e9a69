/*
 * Routes one network reply to the listener stored when the object is built. The integer type
 * decides both which callback interface target is cast to and how the reply is read. onResponse is
 * the only entry point. Most branches write a labelled log line, treat result code 1001 as
 * success, and pass the listener either the raw body, a parsed object, or the code and message. A
 * few branches do more: they build capability or trial objects from the JSON, clear login state
 * after a logout, or post a parsed member list into a view model, and since both fields are final
 * each instance answers one kind of request.
 */
package app.callback11;

import android.text.TextUtils;

import app.callback.device.AiCapabilityCallback;
import app.callback.device.IndexCallback;
import app.callback.device.TimelineListCallback;
import app.callback.device.TrialCallback;
import com.fenrofen.family.viewmodel.FamilyViewModel;
import app.callback15.PetBreedLoadCallback;
import app.callback5.MultiListener;
import app.cloud.callback.OrderCallback;
import app.json.SafeJsonObject;
import app.device.JsonListParser;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.feedback.FeedbackResultCallback;
import app.hunt.OnLayoutReadyListener;
import app.device3.IoTBindCallback;
import app.json.JsonArrayWrapper;
import app.json.JsonObjectWrapper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.sdk.bean.AiCapabilityExtra;
import com.fenrofen.sdk.bean.AiCapabilityStatus;
import com.fenrofen.sdk.bean.TrialStatus;
import com.dormelin.weeye.view.activity.setting.AiAnalyzeCallback3;
import com.dormelin.weeye.view.activity.user.ResultCallback;
import com.dormelin.weeye.view.fragment.OrderFragmentCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Hands a server response to the callback held in target; type selects which request it answers.
public final class ResponseDispatcher3 implements NetworkClient {
    /**
     * Chooses the switch branch in onResponse. Values 0 through 28 each have their own case, and
     * any other value falls to default, which treats target as a ParamSetCallback2.
     */
    public final int type;
    /**
     * Held as Object and cast inside each branch. A target whose class does not fit the branch
     * chosen by type is not caught here; the cast throws ClassCastException only when the reply
     * arrives.
     */
    public final Object target;

    /**
     * Stores the pair without any check, so a wrong pairing of target and type shows up only later
     * in onResponse.
     */
    public ResponseDispatcher3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each branch calls its listener once and returns straight away, so no branch falls through
     * into the next.
     */
    @Override
    public final void onResponse(final ResponseData responseData) {
        // The default label comes before case 17 in the text, but Java matches cases by value and
        // not by position. Type 17 still reaches its own branch, and only values with no case,
        // negative ones included, reach default.
        switch (this.type) {
            case 18: {
                final AiCapabilityCallback callback = (AiCapabilityCallback) this.target;
                // The log prefix carries the code. For example, code 1001 builds
                // "--->getAiCapabilityStatus: 1001--" before it is passed to appendAndLog together
                // with the body.
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->getAiCapabilityStatus: ").append(responseData.resultCode).append("--"));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    final AiCapabilityStatus aiCapabilityStatus = new AiCapabilityStatus();
                    final JSONObject result = responseData.getJson().optSafeJSONObject("result");
                    // Each of the four flags is false when its key is absent from result, so a
                    // reply with an empty result still yields a status object with all flags off.
                    aiCapabilityStatus.setAiSearchTag(result.optBoolean("aiSearchTag", false));
                    aiCapabilityStatus.setVideoDescTag(result.optBoolean("videoDescTag", false));
                    aiCapabilityStatus.setVideoDescSummaryTag(result.optBoolean("videoDescSummaryTag", false));
                    aiCapabilityStatus.setAiCustomAvailableTag(result.optBoolean("aiCustomAvailableTag", false));
                    final AiCapabilityExtra aiCapabilityExtra = new AiCapabilityExtra();
                    try {
                        // aiCapabilityExtra arrives as a string holding JSON, not as a nested
                        // object, so it is parsed a second time. If the key is missing, the "{}"
                        // default gives an object with no keys, and every field takes its default:
                        // "0" for both accuracies, "1" for spiritEyeAvailable and "{}" for
                        // spiritEyeSourceSupport.
                        final JSONObject extraJson = new JsonObjectWrapper(result.optString("aiCapabilityExtra", "{}"), 0);
                        aiCapabilityExtra.setAiDescAccuracy(extraJson.optString("aiDescAccuracy", "0"));
                        aiCapabilityExtra.setAiSearchAccuracy(extraJson.optString("aiSearchAccuracy", "0"));
                        aiCapabilityExtra.setSpiritEyeAvailable(extraJson.optString("spiritEyeAvailable", "1"));
                        aiCapabilityExtra.setSpiritEyeSourceSupport(extraJson.optString("spiritEyeSourceSupport", "{}"));
                    } catch (Exception e) {
                    }
                    // The extra object is attached even when parsing threw, and in that case it
                    // keeps only the setters that ran before the exception.
                    aiCapabilityStatus.setAiCapabilityExtra(aiCapabilityExtra);
                    callback.onCapability(aiCapabilityStatus);
                    return;
                }
                // Any code other than 1001 goes to onError with the reply's message, and no status
                // object is built.
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 19: {
                // On 1001 the body goes to the listener unparsed, and the listener does its own
                // reading.
                final AiAnalyzeCallback3 callback = (AiAnalyzeCallback3) this.target;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->getAiTrial: ").append(responseData.resultCode).append("--"));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 20: {
                // On 1001 JsonListParser.parseTimeRecords turns the JSON into time records, and
                // they are delivered as one list. TimelineListCallback reports errors through
                // onFailure, not onError.
                final TimelineListCallback callback = (TimelineListCallback) this.target;
                // Logs under the "tag" tag without the result code, unlike the
                // "UserRequestManager" branches such as 18, 19 and 21, which append it.
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->getAlarmEvent:"));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onList(JsonListParser.parseTimeRecords(responseData.getJson()));
                    return;
                }
                callback.onFailure(resultCode, responseData.getMessage());
                return;
            }

            case 21: {
                // Same body-or-error pattern as case 19, here for a ResultCallback, and the log
                // includes the code.
                final ResultCallback callback = (ResultCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->checkThirdLoginEmailCode: ").append(responseData.resultCode).append("--"));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 22: {
                // A DeviceParamSetter gets the raw body on 1001 or the code and message otherwise.
                // Its log label has no code.
                final DeviceParamSetter callback = (DeviceParamSetter) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setCurrentSootheMusic: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 23: {
                // Works like case 14 with the same ResultDispatcher type. The two differ only in
                // log tag and label.
                final ResultDispatcher callback = (ResultDispatcher) this.target;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setFlightLinkSirenEnable: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 24: {
                // IndexedCallback target, also used by case 12. Only the label and tag differ
                // between the two.
                final IndexedCallback callback = (IndexedCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->startPatrol:"));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 25: {
                // ChimeSongCallback target, the same interface used by cases 2 and 13.
                final ChimeSongCallback callback = (ChimeSongCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setCrySootheSetting: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 26: {
                // The fully qualified TextCallback, the same type case 17 casts to.
                final app.callback.device.TextCallback callback = (app.callback.device.TextCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setPlaybackRecordVideo: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 27: {
                // SettingCallback target, shared with case 1. Both log under "tag" without the
                // code.
                final SettingCallback callback = (SettingCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setPetDogAlarmEnable: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 28: {
                final FeedbackResultCallback callback = (FeedbackResultCallback) this.target;
                // This prefix ends in three dashes, not two. For example, code 1001 gives
                // "--->uploadOtherProblemFeedback: 1001---".
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->uploadOtherProblemFeedback: ").append(responseData.resultCode).append("---"));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 0: {
                // IoTBindCallback target. The log carries the code, e.g. "--->IoTDeviceBindDevice:
                // 1001--" on success.
                final IoTBindCallback callback = (IoTBindCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->IoTDeviceBindDevice: ").append(responseData.resultCode).append("--"));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 1: {
                // Same SettingCallback handling as case 27 under another label.
                final SettingCallback callback = (SettingCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->coverDetEnable: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 2: {
                // ChimeSongCallback like cases 13 and 25, but it logs under "UserRequestManager",
                // not "tag".
                final ChimeSongCallback callback = (ChimeSongCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setOnvifIp: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 3: {
                final IndexCallback callback = (IndexCallback) this.target;
                // No log line comes before the code check, so only a successful logout is written
                // to the log.
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->logout: "));
                    // The listener hears the code before local login state is cleared. Code
                    // running synchronously inside onCode still sees the login flag set and
                    // mqttIotInfo present.
                    callback.onCode(responseData.resultCode);
                    FenrofenIotManager.loggedIn = false;
                    // Clears the mqttIotInfo field on the IotCloudManager singleton, so later
                    // readers of that field find null.
                    IotCloudManager.getInstance().mqttIotInfo = null;
                    DeviceManager2.getInstance().removeUserInfo(); // the stored user: the next start signs in again
                    return;
                }
                // 1023 reaches onCode3 like success, but the login flag, the MQTT info and the
                // stored user are left untouched.
                if (resultCode == 1023) {
                    callback.onCode(resultCode);
                    return;
                }
                // Codes other than 1001 and 1023 go to onFailure with the reply's message.
                callback.onFailure(resultCode, responseData.getMessage());
                return;
            }

            case 4: {
                final OnLayoutReadyListener callback = (OnLayoutReadyListener) this.target;
                // The label ends in "url--" and carries no code.
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->deleteHuntSign: url--"));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    // On success only the "result" field is read from the JSON, as a string, and
                    // handed over; the full body is not.
                    callback.onSuccess(responseData.getJson().optString("result"));
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 5: {
                // The only branch that writes no log line at all. The body goes to the listener on
                // 1001, and the code and message otherwise.
                final PetBreedLoadCallback callback = (PetBreedLoadCallback) this.target;
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 6: {
                final TrialCallback callback = (TrialCallback) this.target;
                // Logs through FileLogger.log instead of CommonHelper.appendAndLog, as cases 8 and
                // 9 do.
                FileLogger.log(4, "UserRequestManager", "--->getTrialServerPackageStatus: ", responseData.body);
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    final JsonObjectWrapper json = responseData.getJson();
                    // The TrialStatus is created before the null and key checks, so the listener
                    // gets an object on every 1001 reply. With no JSON or no "result" key, both
                    // statuses keep whatever TrialStatus starts with.
                    final TrialStatus trialStatus = new TrialStatus();
                    if (json != null && json.has("result")) {
                        final JSONObject result = json.optSafeJSONObject("result");
                        // When result is present but lacks a key, optInt gives 0 for that status.
                        trialStatus.setCloudStatus(result.optInt("cloudStatus", 0));
                        trialStatus.setAiStatus(result.optInt("aiStatus", 0));
                    }
                    callback.onTrialStatus(trialStatus);
                    return;
                }
                // Errors reach the listener through onFailure, which TrialCallback uses in place
                // of onError.
                callback.onFailure(resultCode, responseData.getMessage());
                return;
            }

            case 7: {
                // ParamSetCallback2 target, the same type used by case 10 and the default branch.
                final ParamSetCallback2 callback = (ParamSetCallback2) this.target;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setWifiFrequency: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 8: {
                final OrderCallback callback = (OrderCallback) this.target;
                // OrderCallback target, logged through FileLogger like cases 6 and 9.
                FileLogger.log(4, "UserRequestManager", "--->orderRevokeRefund: ", responseData.body);
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 9: {
                final OrderFragmentCallback callback = (OrderFragmentCallback) this.target;
                // On 1001 the JSON goes through JsonListParser.parseOrderList, and the result
                // reaches onOrdersLoaded. Failures go to onError.
                FileLogger.log(4, "UserRequestManager", "--->getOrderInfo: ", responseData.body);
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onOrdersLoaded(app.device.JsonListParser.parseOrderList(responseData.getJson()));
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 10: {
                // Another ParamSetCallback2 branch that differs from case 7 only in its label.
                final ParamSetCallback2 callback = (ParamSetCallback2) this.target;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setPirDetection: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 11: {
                // DeviceParamCallback target, logged under "tag" without the code.
                final DeviceParamCallback callback = (DeviceParamCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setWakeDetEnable: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 12: {
                // Same IndexedCallback handling as case 24, logged under "UserRequestManager".
                final IndexedCallback callback = (IndexedCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setFlightSirenEnable: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 13: {
                // ChimeSongCallback target under "tag", matching case 25 apart from the label.
                final ChimeSongCallback callback = (ChimeSongCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setPolygonPrivacy: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 14: {
                // ResultDispatcher target, the pair of case 23, logged under "tag".
                final ResultDispatcher callback = (ResultDispatcher) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setHumanTrackAutoEnable: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 15: {
                // Target is a MultiListener, and its own target field must hold a FamilyViewModel,
                // so two casts have to succeed before anything is posted.
                final MultiListener multiListener = (MultiListener) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->getFamilyMemberList:"));
                // On any code but 1001 the branch returns without touching the view model.
                if (responseData.resultCode != 1001) {
                    responseData.getMessage();
                    return;
                }
                final String body = responseData.body;
                final ArrayList list = new ArrayList<>();
                // An empty or null body skips parsing, and an empty list is still posted.
                if (!TextUtils.isEmpty(body)) {
                    try {
                        final JsonArrayWrapper members = new JsonObjectWrapper(body, 0).optSafeJSONObject("result").optSafeJSONArray("homeMembers");
                        for (int i = 0; i < members.length(); ++i) {
                            // Each member is turned back into text and read again as a
                            // SafeJsonObject before parseFamilyMember builds the entry.
                            final JSONObject jsonObject = members.getJSONObject(i);
                            list.add(JsonListParser.parseFamilyMember(new SafeJsonObject(jsonObject.toString())));
                        }
                    }
                    catch (JSONException e) {
                        // A JSONException ends the loop, but entries already parsed stay in the
                        // list and are posted. For example, if the third of five members throws,
                        // the first two are posted; if the outer parse throws, the list stays
                        // empty.
                        e.printStackTrace();
                    }
                }
                final FamilyViewModel familyViewModel =
                        (FamilyViewModel) multiListener.target;
                // The list is posted once, whole, after all parsing is done, so observers never
                // see a partly filled list.
                familyViewModel.getMemberListData().postValue(list);
                return;
            }

            case 16: {
                // MultiCallback target, the only branch that uses this type.
                final MultiCallback callback = (MultiCallback) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setBreatheDetection: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            default: {
                // Catches every type with no case of its own and always logs the "setTimeBgSwitch"
                // label, whatever the type was.
                final ParamSetCallback2 callback = (ParamSetCallback2) this.target;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setTimeBgSwitch: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }

            case 17: {
                // TextCallback again, as in case 26, with the body passed on 1001 and onError for
                // any other code.
                final app.callback.device.TextCallback callback = (app.callback.device.TextCallback) this.target;
                // Shares its log label with case 23, so logs from the two cannot be told apart by
                // text. For the same label ResponseDispatcher case 15 casts to BoolSettingCallback,
                // a TextCallback.
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setFlightLinkSirenEnable: "));
                final int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(resultCode, responseData.getMessage());
                return;
            }
        }
    }

    /**
     * Builds the same state as the two-argument constructor: only target and type are stored in
     * fields.
     */
    public ResponseDispatcher3(Object marker, Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
