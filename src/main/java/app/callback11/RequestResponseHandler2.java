/*
 * Parses the responses of many user and device requests, picking the expected shape by kind, and
 * hands the result to an ObjectCallback. Most cases log a prefix and the body through
 * CommonHelper. In every case a resultCode of 1001 leads to onData with a parsed value, and any
 * other code leads to onError2 with that code and the response message. Kinds 0 to 6, 13 and the
 * default read JSON under 'result' or 'device'. Kinds 8 and 9 pass on the raw ResponseData. Kinds
 * 10 and 11 build family-search beans field by field, and kind 10 also updates cached devices.
 */
package app.callback11;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.DevicePermission;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.NewDeviceBindingInfo;
import com.fenrofen.sdk.bean.TopicCanBean;

import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.callback.device.ObjectCallback;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.JsonListParser;
import app.device.SdkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestResponseHandler2 implements NetworkClient {

    /**
     * Selects the case that onResponse runs. It is fixed at construction, so each handler instance
     * serves one request type.
     */
    public final int kind;
    /**
     * Receives the parsed result through onData, or the server code and message through onError2.
     */
    public final ObjectCallback callback;

    public RequestResponseHandler2(Object owner, ObjectCallback objectCallback, int i) {
        this.kind = i;
        this.callback = objectCallback;
    }

    @Override
    public final void onResponse(ResponseData responseData) {


        switch (this.kind) {
            case 0:
            // The log prefix holds the result code before the body, for example '--->getJudge:
            // 1001--' followed by the body text.
            final StringBuilder sb = new StringBuilder("--->getJudge: ");
            sb.append(responseData.resultCode);
            sb.append("--");
            CommonHelper.appendAndSend(responseData.body, "UserRequestManager",sb);
            // The code is read only after logging, so the body is logged whether or not the call
            // succeeded.
            final int i = responseData.resultCode;
            final ObjectCallback objectCallback = callback;
            // 1001 is the success code in every case here. The 'result' object is mapped to a
            // TopicCanBean through the TopicCanToken type.
            if (i == 1001) {
                objectCallback.onData((TopicCanBean) GsonUtil.fromJsonWithType(responseData.getJson().optSafeJSONObject("result").toString(), new TopicCanToken()));
            } else {
                objectCallback.onError2(i,responseData.getMessage());
            }

            break;

           case 1:
                      final StringBuilder sb2 = new StringBuilder("--->getNewCustomerMsgList: ");
                      sb2.append(responseData.resultCode);
                      sb2.append("--");
                      CommonHelper.appendAndSend(responseData.body, "UserRequestManager",sb2);
                      final int i2 = responseData.resultCode;
                      final ObjectCallback objectCallback2 = callback;
                      if (i2 == 1001) {
                          // The 'result' array becomes a List of customer messages, with its
                          // element type fixed by CustomerMessageListType.
                          objectCallback2.onData((List) GsonUtil.fromJsonWithType(responseData.getJson().optSafeJSONArray("result").toString(), new CustomerMessageListType()));
                      } else {
                          objectCallback2.onError2(i2,responseData.getMessage());
                      }

           break;
           case 2:
            final StringBuilder sb3 = new StringBuilder("--->getAllDeviceAlarmListWithNewestMsgNew: ");
            sb3.append(responseData.resultCode);
            sb3.append("--");
            CommonHelper.appendAndSend(responseData.body, "UserRequestManager",sb3);
            final int i3 = responseData.resultCode;
            final ObjectCallback objectCallback3 = callback;
            if (i3 == 1001) {
                // Here the device array sits inside the 'result' object, unlike kind 3, which
                // reads 'device' at the top level of the body.
                objectCallback3.onData((ArrayList) GsonUtil.fromJsonWithType(responseData.getJson().optSafeJSONObject("result").optSafeJSONArray("device").toString(), new DevicesNewestArrayListToken()));
            } else {
                objectCallback3.onError2(i3,responseData.getMessage());
            }
            break;
            case 3:
                final StringBuilder sb4 = new StringBuilder("--->getAllDeviceAlarmListWithNewestMsg: ");
                sb4.append(responseData.resultCode);
                sb4.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager",sb4);
                final int i4 = responseData.resultCode;
                final ObjectCallback objectCallback4 = callback;
                if (i4 == 1001) {
                    // Reads 'device' at the top level and types the list with
                    // DevicesNewestListToken.
                    objectCallback4.onData((ArrayList) GsonUtil.fromJsonWithType(responseData.getJson().optSafeJSONArray("device").toString(), new DevicesNewestListToken()));
                } else {
                    objectCallback4.onError2(i4,responseData.getMessage());
                }
            break;
            case 4:
                final StringBuilder sb5 = new StringBuilder("--->getTopicMsgList: ");
                sb5.append(responseData.resultCode);
                sb5.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager",sb5);
                final int i5 = responseData.resultCode;
                final ObjectCallback objectCallback5 = callback;
                if (i5 == 1001) {
                    // The 'result' array becomes a List typed by TopicMsgListToken.
                    objectCallback5.onData((List) GsonUtil.fromJsonWithType(responseData.getJson().optSafeJSONArray("result").toString(), new TopicMsgListToken()));
                } else {
                    objectCallback5.onError2(i5,responseData.getMessage());
                }
            break;
            case 5:
                 final StringBuilder sb6 = new StringBuilder("--->getNewDeviceBindingInfo: ");
                 sb6.append(responseData.resultCode);
                 sb6.append("--");
                 CommonHelper.appendAndSend(responseData.body, "UserRequestManager",sb6);
                 final int i6 = responseData.resultCode;
                 final ObjectCallback objectCallback6 = callback;
                 if (i6 == 1001) {
                     JSONObject json = responseData.getJson();
                     // optString returns the 'result' object as JSON text, which GsonUtil then
                     // maps to NewDeviceBindingInfo. If there is no parsed JSON, the callback
                     // still gets onData, but with null.
                     objectCallback6.onData(json != null ? (NewDeviceBindingInfo) GsonUtil.fromJson(NewDeviceBindingInfo.class, json.optString("result")) : null);
                 } else {
                     objectCallback6.onError2(i6,responseData.getMessage());
                 }
            break;
            case 6:
                // This prefix, like the one in kind 7, leaves out the result code and is logged
                // under the literal tag 'tag'.
                final StringBuilder sb7 = new StringBuilder("--->getCustomerServiceInfo: ");
                CommonHelper.appendAndSend(responseData.body, "tag",sb7);
                final int i7 = responseData.resultCode;
                final ObjectCallback objectCallback7 = callback;
                if (i7 == 1001) {
                    // The 'result' object is turned back into text and mapped to CustomerInfo.
                    objectCallback7.onData((CustomerInfo) GsonUtil.fromJson(CustomerInfo.class, responseData.getJson().optSafeJSONObject("result").toString()));
                } else {
                    objectCallback7.onError2(i7,responseData.getMessage());
                }
            break;
            case 7:
             StringBuilder sb8 = new StringBuilder("--->getAlertMsgHas:");
             CommonHelper.appendAndSend(responseData.body, "tag",sb8);
             final int i8 = responseData.resultCode;
             final ObjectCallback objectCallback8 = callback;
             if (i8 == 1001) {
                 // Each entry of 'msgHas' is read as a string into a new list, in the order the
                 // server sent them.
                 JSONArray jSONArray = responseData.getJson().optSafeJSONObject("result").getJSONArray("msgHas");
                 ArrayList arrayList = new ArrayList();
                 // onData is called only after every entry has been read. If reading one throws,
                 // the stack trace is printed and the callback gets neither onData nor onError2.
                 try {
                     for (int i10 = 0; i10 < jSONArray.length(); i10++) {
                         arrayList.add(jSONArray.getString(i10));
                     }
                     objectCallback8.onData(arrayList);
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             } else {
                 objectCallback8.onError2(i8,responseData.getMessage());
             }
            break;
            case 8:
            // Kinds 8 and 9 skip logging and hand the whole ResponseData to the callback. A null
            // body is reported through onError2 with the response's own code, even when that code
            // is 1001.
            String str9 = responseData.body;


            final ObjectCallback objectCallback9 = callback;
            if (str9 != null) {
                final int i11 = responseData.resultCode;
                if (i11 == 1001) {
                              objectCallback9.onData(responseData);
                } else {
                              objectCallback9.onError2(i11,responseData.getMessage());
                }
            } else {
                objectCallback9.onError2(responseData.resultCode,responseData.getMessage());
            }

            break;
            case 9:
                     String str10 = responseData.body;
                     final ObjectCallback objectCallback10 = callback;
                     if (str10 != null) {
                             final int i12 = responseData.resultCode;
                             if (i12 == 1001) {
                                 // Kind 9 repeats kind 8 exactly; the caller decides how to read
                                 // the raw ResponseData.
                                 objectCallback10.onData(responseData);
                             } else {
                                 objectCallback10.onError2(i12,responseData.getMessage());
                             }
                     } else {
                         objectCallback10.onError2(responseData.resultCode,responseData.getMessage());
                     }


            break;
            case 10:
                String simpleName = DeviceManager.class.getSimpleName();
                final StringBuilder sb11 = new StringBuilder("--->searchContactForAddHomeMember:");
                CommonHelper.appendAndSend(responseData.body, simpleName, sb11);
                final int i13 = responseData.resultCode;
                final ObjectCallback objectCallback11 = callback;
                // On success the callback always gets a FamilyMemberToAdd. If the body has no JSON
                // the bean stays empty; only a parsed body fills its fields and its device list.
                if (i13 == 1001) {
                              SafeJsonObject json2 = responseData.getJson();
                              FamilyMemberToAdd familyMemberToAdd = new FamilyMemberToAdd();
                              if (json2 != null) {
                                  SafeJsonObject optSafeJSONObject = json2.optSafeJSONObject("result");
                                  familyMemberToAdd.setFamilyName(optSafeJSONObject.optString("homeName", ""));
                                  familyMemberToAdd.setFamilyId(optSafeJSONObject.optString("homeID", ""));
                                  familyMemberToAdd.setUserId(optSafeJSONObject.optString("userID", ""));
                                  familyMemberToAdd.setUserAccount(optSafeJSONObject.optString("userAccount", ""));
                                  // A non-empty account is replaced by SdkUtils.decryptParam of
                                  // the server time, the account and the search path. serverTime
                                  // defaults to '0', and a non-numeric value makes Long.parseLong
                                  // throw out of onResponse.
                                  if (!TextUtils.isEmpty(familyMemberToAdd.getUserAccount())) {
                                      String optString = optSafeJSONObject.optString("serverTime", "0");
                                      familyMemberToAdd.setUserAccount(SdkUtils.decryptParam(Long.parseLong(optString), familyMemberToAdd.getUserAccount(), "/v1/app/home/member/user/search"));
                                  }
                                  familyMemberToAdd.setUserName(optSafeJSONObject.optString("userName", ""));
                                  familyMemberToAdd.setImageUrl(optSafeJSONObject.optString("imageUrl", ""));
                                  // Only the exact text 'Y' counts as invited; a missing field or
                                  // 'y' gives false.
                                  familyMemberToAdd.setHasInvited("Y".equals(optSafeJSONObject.optString("hasInvited")));
                                  ArrayList<CameraInfo> arrayList2 = new ArrayList<>();
                                  ArrayList arrayList3 = new ArrayList();
                                  // Each entry of 'devices' becomes a DevicePermission with a
                                  // default permission of 0. An empty array leaves the permission
                                  // list empty.
                                  SafeJsonArray optSafeJSONArray = optSafeJSONObject.optSafeJSONArray("devices");
                                  if (optSafeJSONArray.length() > 0) {
                                      for (int i14 = 0; i14 < optSafeJSONArray.length(); i14++) {
                                          JSONObject jSONObject = optSafeJSONArray.getJSONObject(i14);
                                          DevicePermission devicePermission = new DevicePermission();
                                          // deviceID defaults to '', so the equals check below
                                          // always has a non-null receiver.
                                          devicePermission.deviceID = jSONObject.optString("deviceID", "");
                                          devicePermission.permission = jSONObject.optInt("permission", 0);
                                          devicePermission.shareCustomerAccess = jSONObject.optString("shareCustomerAccess");
                                          arrayList3.add(devicePermission);
                                      }
                                  }
                                  // Permissions are matched against the shared cached device list.
                                  // The matching CameraInfo objects are changed in place, so the
                                  // update is seen wherever that list is used.
                                  List list = DeviceState.INSTANCE.items;
                                  if (arrayList3.size() > 0 && list.size() > 0) {
                                      // For each permission, in server order, the first cached
                                      // device with the same ID is updated and added, and then the
                                      // inner loop stops. IDs that are not in the cache are
                                      // dropped. For example, devices [{deviceID A, permission 2}]
                                      // with A cached and not matched by isUvdOrType22 sets A's
                                      // permission to 2 and yields family devices [A].
                                      for (DevicePermission devicePermission2 : (ArrayList<DevicePermission>) arrayList3) {
                                          for (CameraInfo next : (List<CameraInfo>) list) {
                                                  if (devicePermission2.deviceID.equals(next.getDeviceID())) {
                                                      // Devices accepted by isUvdOrType22 get permission
                                                      // 1, whatever the server sent.
                                                      if (CameraInfoUtils.isUvdOrType22(next)) {
                                                          next.setPermission(1);
                                                      } else {
                                                          next.setPermission(devicePermission2.permission);
                                                      }
                                                      // The raw access text is stored even when it is
                                                      // empty or 'null'; only the flag parsing below is
                                                      // skipped.
                                                      next.setShareCustomerAccess(devicePermission2.shareCustomerAccess);
                                                      String shareCustomerAccess = devicePermission2.shareCustomerAccess;
                                                      // org.json renders a JSON null as the text 'null',
                                                      // so that text is skipped along with empty values
                                                      // before the flags are parsed.
                                                      if (shareCustomerAccess != null && !TextUtils.isEmpty(shareCustomerAccess) && !"null".equals(devicePermission2.shareCustomerAccess)) {
                                                          JsonListParser.parseEnableFlags(next, devicePermission2.shareCustomerAccess);
                                                      }
                                                      // A device is added once for each matching
                                                      // permission, so an ID the server lists twice adds
                                                      // the same device twice.
                                                      arrayList2.add(next);
                                                      break;
                                                  }
                                          }
                                      }
                                  }
                                  // The device list is set only when JSON was parsed; an empty
                                  // 'devices' array gives an empty list.
                                  familyMemberToAdd.setFamilyDevices(arrayList2);
                              }
                              objectCallback11.onData(familyMemberToAdd);
                } else {
                              objectCallback11.onError2(i13,responseData.getMessage());
                }

            break;
            case 11:
                String simpleName2 = DeviceManager.class.getSimpleName();
                final StringBuilder sb12 = new StringBuilder("--->searchContactForJoinHome:");
                CommonHelper.appendAndSend(responseData.body, simpleName2, sb12);
                final int i15 = responseData.resultCode;
                final ObjectCallback objectCallback12 = callback;
                if (i15 == 1001) {
                              SafeJsonObject json3 = responseData.getJson();
                              FenrofenFamilyToJoin fenrofenFamilyToJoin = new FenrofenFamilyToJoin();
                              // As in kind 10, a body without JSON yields an empty bean, and a
                              // non-empty account is passed through decryptParam with the same
                              // path.
                              if (json3 != null) {
                                  SafeJsonObject optSafeJSONObject2 = json3.optSafeJSONObject("result");
                                  fenrofenFamilyToJoin.setUserId(optSafeJSONObject2.optString("userID", ""));
                                  fenrofenFamilyToJoin.setUserAccount(optSafeJSONObject2.optString("userAccount", ""));
                                  if (!TextUtils.isEmpty(fenrofenFamilyToJoin.getUserAccount())) {
                                      String optString2 = optSafeJSONObject2.optString("serverTime", "0");
                                      fenrofenFamilyToJoin.setUserAccount(SdkUtils.decryptParam(Long.parseLong(optString2), fenrofenFamilyToJoin.getUserAccount(), "/v1/app/home/member/user/search"));
                                  }
                                  fenrofenFamilyToJoin.setUserName(optSafeJSONObject2.optString("userName", ""));
                                  fenrofenFamilyToJoin.setImageUrl(optSafeJSONObject2.optString("imageUrl", ""));
                                  // Homes are taken in server order, with no check against cached
                                  // data.
                                  ArrayList<FenrofenFamily> arrayList4 = new ArrayList<>();
                                  SafeJsonArray optSafeJSONArray2 = optSafeJSONObject2.optSafeJSONArray("homes");
                                  if (optSafeJSONArray2.length() > 0) {
                                      for (int i16 = 0; i16 < optSafeJSONArray2.length(); i16++) {
                                          JSONObject jSONObject2 = optSafeJSONArray2.getJSONObject(i16);
                                          FenrofenFamily fenrofenFamily = new FenrofenFamily();
                                          fenrofenFamily.setFamilyId(jSONObject2.optString("homeID", ""));
                                          fenrofenFamily.setFamilyName(jSONObject2.optString("homeName", ""));
                                          // A home without joinStatus gets -1.
                                          fenrofenFamily.setJoinStatus(jSONObject2.optInt("joinStatus", -1));
                                          arrayList4.add(fenrofenFamily);
                                      }
                                  }
                                  fenrofenFamilyToJoin.setFamilyList(arrayList4);
                              }
                              objectCallback12.onData(fenrofenFamilyToJoin);
                }  else {
                              objectCallback12.onError2(i15,responseData.getMessage());
                }

            break;
            // The days of a month that have a monitor report, as day strings.
            case 13:
                final StringBuilder sb14 = new StringBuilder("--->getMrdaCalendarData: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb14);
                if (responseData.resultCode == 1001) {
                    SafeJsonArray days = responseData.getJson().optSafeJSONArray("result");
                    ArrayList<String> dayList = new ArrayList<>();
                    // A missing 'result' gives an empty day list rather than an error.
                    if (days != null) {
                        for (int d = 0; d < days.length(); d++) {
                            dayList.add(days.optString(d));
                        }
                    }
                    // The day list keeps the server's order and is sent even when it is empty.
                    callback.onData(dayList);
                } else {
                    callback.onError2(responseData.resultCode, responseData.getMessage());
                }
            break;
            default:
             // Every kind without a case above, such as 12 or 14, lands here. It reads 'result' as
             // an Announcement and does no logging.
             final ObjectCallback objectCallback13 = callback;
             final int i17 = responseData.resultCode;
             if (i17 == 1001) {
                 objectCallback13.onData((Announcement) GsonUtil.fromJson(Announcement.class, responseData.getJson().optSafeJSONObject("result").toString()));
             } else {
                 objectCallback13.onError2(i17,responseData.getMessage());
             }


            break;
        }

    }

    public RequestResponseHandler2(ObjectCallback objectCallback, int i) {
        this.kind = i;
        this.callback = objectCallback;
    }
}
