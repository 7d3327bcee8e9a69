/*
 * Handles the server's answer to two scene requests, chosen by kind: 0 reports whether a scene
 * delete succeeded, and any other kind parses the scene list into SceneBean objects. Both paths
 * first log the body under the manager's tag. Both treat result code 1001 as success and otherwise
 * pass the code and message to onFailure. The list path walks each scene's conditionList,
 * actionList and preconditions and rebuilds the SceneCondition, SceneTask and ConnectionKey
 * objects that SceneManager.buildSceneParams serialises. It reverses buildSceneParams' encodings,
 * such as the delay split and the session field names.
 */
package app.scene;

import filter.FilterCondition;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.devicesetup.adapter.CommonHelper;

import app.device.upgrade.CallbackDispatcher;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import condition.TriggerCondition;

import com.fenrofen.sdk.scene.bean.SceneCondition;
import com.fenrofen.sdk.scene.bean.SceneBean;
import app.model.ConnectionKey;
import com.fenrofen.sdk.scene.bean.SceneTask;
import app.model.MqttSession;

import app.device.FileLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class SceneResponseHandler implements NetworkClient {
   public final int kind;
   public final SceneManager manager;
   /**
    * The callback's type depends on kind: an app.device.upgrade.CallbackDispatcher for 0 and a
    * maps.delegate.CallbackDispatcher otherwise. A mismatched object fails its cast in onResponse
    * with ClassCastException.
    */
   public final Object callback;

   public SceneResponseHandler(SceneManager manager, Object callback, int kind) {
      this.kind = kind;
      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public final void onResponse(ResponseData response) {
      switch (kind) {
         case 0:
            CallbackDispatcher deleteCallback = (CallbackDispatcher)callback;
            String deleteTag = manager.tag;
            StringBuilder deleteLog = new StringBuilder("--->deleteScene:");
            CommonHelper.appendAndSend(response.body, deleteTag, deleteLog);
            if (response.resultCode == 1001) {
               deleteCallback.onSuccess();
            } else {
               deleteCallback.onFailure(response.resultCode, response.getMessage());
            }
            break;
         default:
            maps.delegate.CallbackDispatcher listCallback = (maps.delegate.CallbackDispatcher)callback;
            String tag = manager.tag;
            StringBuilder listLog = new StringBuilder("--->getSceneList:");
            CommonHelper.appendAndSend(response.body, tag, listLog);
            if (response.resultCode == 1001) {
               // Each array element becomes one SceneBean in array order; the whole list is
               // delivered in a single onData call after every scene is parsed.
               SafeJsonArray sceneArray = response.getJson().optSafeJSONArray("result");
               ArrayList scenes = new ArrayList();

               for (int i = 0; i < sceneArray.length(); i++) {
                  SafeJsonObject sceneJson = sceneArray.getJSONObject(i);
                  String sceneId = sceneJson.optString("sceneId", "");
                  String name = sceneJson.optString("name");
                  String image = sceneJson.optString("image", "");
                  // Missing fields fall back to defaults: enabled, shown on the home page,
                  // matchType 2, and empty sceneId, image and color.
                  boolean enable = sceneJson.optBoolean("enable", true);
                  boolean homePage = sceneJson.optBoolean("homePage", true);
                  int matchType = sceneJson.optInt("matchType", 2);
                  String color = sceneJson.optString("color", "");
                  ArrayList conditions;
                  SafeJsonArray itemArray;
                  // A scene without conditionList gets null conditions, not an empty list;
                  // buildSceneParams treats null as manual.
                  if (sceneJson.has("conditionList")) {
                     itemArray = sceneJson.optSafeJSONArray("conditionList");
                     conditions = new ArrayList();

                     for (int j = 0; j < itemArray.length(); j++) {
                        SafeJsonObject conditionJson = itemArray.getJSONObject(j);
                        String conditionId = conditionJson.optString("conditionId", "");
                        int entityType = conditionJson.getInt("entityType");
                        String entityId = conditionJson.optString("entityId", "");
                        String entityName = conditionJson.optString("entityName", "");
                        String display = conditionJson.optString("display", "");
                        String iconUrl = conditionJson.optString("iconUrl", "");
                        SafeJsonObject entity = new SafeJsonObject();

                        try {
                           // entity arrives as a JSON string and is parsed here; if parsing fails,
                           // the empty object created above is kept, so the lookups below find no
                           // keys.
                           entity = new SafeJsonObject(conditionJson.optString("entity"), 0);
                        } catch (JSONException e) {
                        }

                        // Only entityType 1 (timer) and 3 (device data point) become conditions;
                        // any other type is skipped and adds no entry.
                        if (entityType != 1) {
                           if (entityType == 3) {
                              Iterator keys = entity.keys();
                              String dpKey = "";

                              // first key that is not the comparison operator
                              while (true) {
                                 if (!keys.hasNext()) {
                                    dpKey = "";
                                    break;
                                 }

                                 String key = (String)keys.next();
                                 if (!key.equals("operator")) {
                                    dpKey = key;
                                    break;
                                 }
                              }

                              CameraInfo cameraInfo = new CameraInfo();
                              cameraInfo.setDeviceID(entityId);
                              cameraInfo.setDeviceName(entityName);
                              TriggerCondition trigger = null;
                              // The stored value's runtime type picks the trigger kind, keyed as
                              // "dp" plus dpKey. A Boolean gives a bool condition, an Integer
                              // gives an int condition whose operator defaults to "<", and a
                              // String gives a string condition. Any other type leaves trigger
                              // null, and null is still passed to createDevCondition.
                              if (entity.get(dpKey) instanceof Boolean) {
                                 trigger = TriggerCondition.createBoolCondition("dp" + dpKey, entity.getBoolean(dpKey));
                              } else if (entity.get(dpKey) instanceof Integer) {
                                 String operator = entity.optString("operator", "<");
                                 String dpName = "dp" + dpKey;
                                 trigger = TriggerCondition.createIntCondition(entity.getInt(dpKey), dpName, operator);
                              } else if (entity.get(dpKey) instanceof String) {
                                 trigger = TriggerCondition.createStringCondition("dp" + dpKey, entity.optString(dpKey, ""));
                              }

                              SceneCondition message = SceneCondition.createDevCondition(cameraInfo, dpKey, trigger);
                              message.setId(conditionId);
                              message.setIconUrl(iconUrl);
                              // Only the first two colon-separated parts of display are kept, so
                              // "Lamp:On:extra" becomes "Lamp:On"; with fewer than two parts,
                              // exprDisplay stays unset.
                              String[] displayParts = display.trim().split(":");
                              if (displayParts.length > 1) {
                                 message.setExprDisplay(displayParts[0] + ":" + displayParts[1]);
                              }

                              conditions.add(message);
                           }
                        } else {
                           // Absent timer fields default to the Asia/Shanghai zone, loops
                           // "1111111", time "00:00" and an empty date.
                           FilterCondition timeFilter = TriggerCondition.createTimeCondition(
                              entity.optString("timeZoneId", "Asia/Shanghai"), entity.optString("loops", "1111111"), entity.optString("time", "00:00"), entity.optString("date", "")
                           );
                           SceneCondition timerMessage = new SceneCondition();
                           // entityId "timer" is the marker buildSceneParams checks when it
                           // encodes this condition back as entityType 1.
                           timerMessage.setEntityId("timer");
                           timerMessage.setEntityName(entityName);
                           timerMessage.setExprDisplay(display);
                           timerMessage.setEntityType(6);
                           timerMessage.setEntitySubIds("timer");
                           // The timer filter's items are stored as the expr, which
                           // buildSceneParams later reads back as a map at index 0.
                           timerMessage.setExpr((ArrayList)timeFilter.items);
                           timerMessage.setId(conditionId);
                           conditions.add(timerMessage);
                        }
                     }
                  } else {
                     conditions = null;
                  }

                  // actionList is read for every scene, unlike conditionList, which is optional.
                  itemArray = sceneJson.optSafeJSONArray("actionList");
                  ArrayList actions = new ArrayList();

                  for (int j = 0; j < itemArray.length(); j++) {
                     SafeJsonObject actionJson = itemArray.getJSONObject(j);
                     String actionId = actionJson.optString("actionId", "");
                     int entityType = actionJson.getInt("entityType");
                     String entityId = actionJson.optString("entityId", "");
                     String entityName = actionJson.optString("entityName", "");
                     String display = actionJson.optString("display", "");
                     String actionExecutor = actionJson.optString("actionExecutor", "");
                     String iconUrl = actionJson.optString("iconUrl", "");
                     SafeJsonObject entity = new SafeJsonObject();

                     try {
                        entity = new SafeJsonObject(actionJson.optString("entity"), 0);
                     } catch (JSONException e) {
                     }

                     HashMap valueMap = new HashMap();
                     ArrayList values = new ArrayList();
                     // Type 2 becomes a delay task, 3 a data-point task, 4 a rule action and 5 an
                     // app push; any other type adds nothing.
                     if (entityType != 2) {
                        switch (entityType) {
                           case 3:
                              HashMap dpMap = new HashMap();
                              Iterator keyIterator = entity.keys();
                              String lastKey = "";

                              // Every key is copied into dpMap. lastKey ends as the key iterated
                              // last, and the display parts are filed under that key only.
                              while (keyIterator.hasNext()) {
                                 lastKey = (String)keyIterator.next();
                                 dpMap.put(lastKey, entity.get(lastKey));
                              }

                              SceneTask dpCommand = SceneTask.createDpTask(entityId, dpMap);
                              dpCommand.setId(actionId);
                              dpCommand.setEntityName(entityName);
                              dpCommand.setDevIcon(iconUrl);
                              // display "Lamp:On" gives values ["Lamp", "On"]; a display without a
                              // colon leaves the list empty.
                              String[] parts = display.trim().split(":");
                              if (parts.length > 1) {
                                 values.add(parts[0]);
                                 values.add(parts[1]);
                              }

                              valueMap.put(lastKey, values);
                              dpCommand.setActionDisplayNew(valueMap);
                              actions.add(dpCommand);
                              break;
                           // Rule actions take their executor from the JSON and key the display
                           // text by entityId.
                           case 4:
                              SceneTask ruleCommand = new SceneTask();
                              ruleCommand.setId(actionId);
                              ruleCommand.setEntityName(entityName);
                              values.add(display);
                              ruleCommand.setEntityId(entityId);
                              ruleCommand.setActionExecutor(actionExecutor);
                              valueMap.put(entityId, values);
                              ruleCommand.setActionDisplayNew(valueMap);
                              // With no break here, case 4 falls into default, which only breaks,
                              // so nothing else runs.
                              actions.add(ruleCommand);
                           default:
                              break;
                           case 5:
                              SceneTask pushCommand = new SceneTask();
                              // The executor is fixed to appPushTrigger, which buildSceneParams
                              // maps back to entityType 5; entity name and display are not kept.
                              pushCommand.setActionExecutor("appPushTrigger");
                              pushCommand.setId(actionId);
                              actions.add(pushCommand);
                              break;
                        }
                     } else {
                        // Hours are folded back into total minutes, the form buildSceneParams
                        // splits again: hours "2", minutes "15" and seconds "30" give
                        // createDelayTask(135, 30). A non-numeric string throws
                        // NumberFormatException out of onResponse, and no callback is made.
                        SceneTask delayCommand = SceneTask.createDelayTask(
                           Integer.parseInt(entity.getString("hours")) * 60 + Integer.parseInt(entity.getString("minutes")),
                           Integer.parseInt(entity.getString("seconds"))
                        );
                        delayCommand.setId(actionId);
                        actions.add(delayCommand);
                     }
                  }

                  ArrayList preconditions;
                  // A preconditions object without start yields an empty list rather than null;
                  // one with start yields a single timeCheck entry.
                  if (sceneJson.has("preconditions")) {
                     JSONObject preconditionJson = sceneJson.optSafeJSONObject("preconditions");
                     preconditions = new ArrayList();
                     if (preconditionJson.has("start")) {
                        String start = preconditionJson.optString("start", "00:00");
                        String end = preconditionJson.optString("end", "23:59");
                        String loops = preconditionJson.optString("loops", "1111111");
                        // The zone is read from the key timezone_id. Missing values default to
                        // 00:00, 23:59, "1111111", Asia/Shanghai and allDay.
                        String timezoneId = preconditionJson.optString("timezone_id", "Asia/Shanghai");
                        String timeInterval = preconditionJson.optString("timeInterval", "allDay");
                        MqttSession session = new MqttSession();
                        // The session fields hold the window under the mapping buildSceneParams
                        // reads: client is start, connectOptions end, key loops, callback the zone
                        // and topic the interval.
                        session.client = start;
                        session.connectOptions = end;
                        session.key = loops;
                        session.callback = timezoneId;
                        session.topic = timeInterval;
                        ConnectionKey connectionKey = new ConnectionKey();
                        connectionKey.connection = session;
                        connectionKey.key = "timeCheck";
                        preconditions.add(connectionKey);
                     }
                  } else {
                     preconditions = null;
                  }

                  // The parsed lists are passed with the fields read above, and the sixth argument
                  // is null, as in CreateSceneHandler.
                  SceneBean scene = SceneBean.createSceneBean(name, sceneId, homePage, image, color, null, conditions, actions, preconditions, matchType);
                  // The server's enable flag is stored as the scene's enabled state.
                  scene.setEnabled(enable);
                  scenes.add(scene);
               }

               listCallback.onData(scenes);
            } else {
               // A failure is also written to the file log as a warning before the callback is
               // told.
               FileLogger.logWarn(tag, "--->getSceneList failed ,code:" + response.resultCode + " ;message:" + response.getMessage());
               listCallback.onFailure(response.resultCode, response.getMessage());
            }
      }
   }
}
