/*
 * Builds and sends the scene HTTP requests for a home and parses a settings response. A
 * process-wide instance comes from getInstance. enableScene and executeScene each pack homeId and
 * sceneId into RequestParams, send them to a path built with the user id and hand the reply to a
 * listener. buildSceneParams turns scene actions, conditions and preconditions into the JSON
 * strings of a scene request. The tag field labels requests and log lines, and in the url
 * constructor it holds the settings URL that parseSettings names in its messages.
 */
package app.scene;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import com.google.firebase.crashlytics.internal.network.HttpResponse;
import com.google.firebase.messaging.OooOOO0_2;

import com.fenrofen.sdk.http.RequestParams;

import app.callback11.AppConfig2;
import app.callback11.ChooseOneListener;

import app.callback.device.CompleteCallback;

import app.devicesetup.adapter.CommonHelper;

import com.google.firebase.crashlytics.internal.Logger;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.fenrofen.http.StringResponseHandler;

import com.fenrofen.sdk.scene.bean.SceneCondition;
import app.model.ConnectionKey;
import com.fenrofen.sdk.scene.bean.SceneTask;
import app.model.MqttSession;

import app.settings.FlagProvider;

import app.text2.MiscUtils;

import http.HttpRequest2;

public final class SceneManager {
   /**
    * Created on the first getInstance call; the synchronized accessor keeps concurrent first calls
    * from building two instances.
    */
   public static SceneManager instance;
   public final String tag;
   /**
    * Selects the toString format; the no-arg constructor sets 0 and the url constructor sets 2.
    */
   public final int kind;

   public static synchronized SceneManager getInstance() {
      if (instance == null) {
         instance = new SceneManager();
      }

      return instance;
   }

   public SceneManager(String tag, int kind) {
      this.tag = tag;
      this.kind = kind;
   }

   public SceneManager() {
      this.tag = SceneManager.class.getSimpleName();
      this.kind = 0;
   }

   /**
    * The url becomes the tag, so parseSettings' log lines name it; a null url throws before tag is
    * assigned.
    */
   public SceneManager(String url, FlagProvider flags) {
      this.kind = 2;
      if (url == null) {
         throw new IllegalArgumentException("url must not be null.");
      }

      this.tag = url;
   }

   /**
    * Accepts only status codes 200 to 203. Any other code (204, for example), or a body that fails
    * to parse as JSON, is logged and yields null, so callers must check for null.
    */
   public final JSONObject parseSettings(HttpResponse response) {
      int statusCode = response.code();
      Logger logger = Logger.getLogger();
      logger.v("Settings response code was: " + statusCode);
      String url = this.tag;
      if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
         String failure = "Settings request failed; (status: " + statusCode + ") from " + url;
         // Logged at ERROR under the "FirebaseCrashlytics" tag.
         logger.e(failure, null);

         return null;
      } else {
         String body = response.body();

         try {
            return new JSONObject(body);
         } catch (Exception e) {
            logger.w("Failed to parse settings JSON from " + url, e);
            // The raw body is logged only on this parse-failure path, after the warning that
            // carries the exception.
            logger.w("Settings response " + body, null);
            return null;
         }
      }
   }

   /**
    * enable is sent as the string "true" or "false". The reply goes to OooOOO0_2 together with
    * enable and the callback, so handling of the outcome happens there.
    */
   public final void enableScene(String homeId, String sceneId, boolean enable, CompleteCallback callback) {
      RequestParams params = new RequestParams(5);
      params.put("homeId", homeId);
      params.put("sceneId", sceneId);
      params.put("enable", String.valueOf(enable));
      StringBuilder builder = new StringBuilder();
      // The path string is used twice: once with the user id to form the URL, and once in
      // CommonHelper.sendAndGetMap, whose returned map becomes the request's parameters.
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/scenes/enable", builder);
      HttpRequest2 request = new HttpRequest2(url);
      request.setParams(CommonHelper.sendAndGetMap("/v1/app/scenes/enable", request, params));
      request.tag = this.tag;
      request.send(new StringResponseHandler(new OooOOO0_2(this, enable, callback)));
   }

   /**
    * Runs a manual scene of the home once ("/v1/app/scenes/trigger"); ChooseOneListener's case 25
    * logs the answer and reports 1001 as success, anything else as a failure with its message.
    */
   public final void executeScene(String homeId, String sceneId, CompleteCallback callback) {
      RequestParams params = new RequestParams(5);
      params.put("homeId", homeId);
      params.put("sceneId", sceneId);
      StringBuilder builder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/scenes/trigger", builder);
      HttpRequest2 request = new HttpRequest2(url);
      request.setParams(CommonHelper.sendAndGetMap("/v1/app/scenes/trigger", request, params));
      request.tag = this.tag;
      request.send(new StringResponseHandler(new ChooseOneListener(25, this, callback)));
   }

   /**
    * The scene is "automatic" when conditions is non-empty and "manual" otherwise; matchType,
    * conditionList and preconditions are added only in the automatic case. actions must not be
    * null, since its size is read unconditionally, and an empty list yields an empty action array.
    */
   public static RequestParams buildSceneParams(String homeId, String name, String image, String color, List conditions, List actions, List preconditions, int matchType) {
      RequestParams params = new RequestParams(5);
      params.put("homeId", homeId);
      params.put("name", name);
      params.put("image", image);
      params.put("color", color);
      String sceneType;
      if (conditions != null && conditions.size() != 0) {
         sceneType = "automatic";
      } else {
         sceneType = "manual";
      }

      params.put("sceneType", sceneType);
      JSONArray actionArray = new SafeJsonArray();

      for (int i = 0; i < actions.size(); i++) {
         SceneTask command = (SceneTask)actions.get(i);
         SafeJsonObject actionJson = new SafeJsonObject();
         SafeJsonObject entity = new SafeJsonObject();
         // actionId is sent only for an action that already has an id, so an action without one is
         // sent with no actionId.
         if (!TextUtils.isEmpty(command.getId())) {
            actionJson.put("actionId", command.getId());
         }

         actionJson.put("actionExecutor", command.getActionExecutor());
         String executor = command.getActionExecutor();
         // Each executor maps to an entityType: appPushTrigger to 5, the rule executors to 4,
         // delay to 2 and dpIssue to 3. An unknown executor gets no entityType and an empty
         // entity. A null executor throws NullPointerException in the switch.
         switch (executor) {
            case "appPushTrigger":
               actionJson.put("entityType", 5);
               break;
            case "ruleTrigger":
            case "ruleEnable":
            case "ruleDisable":
               actionJson.put("entityType", 4);
               actionJson.put("entityName", command.getEntityName());
               actionJson.put("entityId", command.getEntityId());
               break;
            case "delay":
               actionJson.put("entityType", 2);
               actionJson.put("entityName", command.getEntityName());
               // The delay is held as total minutes plus seconds and split here: minutes "135" and
               // seconds "30" give hours 2, minutes 15 and seconds 30. Both values must be numeric
               // strings, or parseInt throws NumberFormatException.
               HashMap delayValues = (HashMap) command.getExecutorProperty();
               int hours = Integer.parseInt((String)delayValues.get("minutes")) / 60;
               int minutes = Integer.parseInt((String)delayValues.get("minutes")) % 60;
               int seconds = Integer.parseInt((String)delayValues.get("seconds")) % 60;
               entity.put("hours", hours);
               entity.put("minutes", minutes);
               entity.put("seconds", seconds);
               break;
            case "dpIssue":
               actionJson.put("entityType", 3);
               actionJson.put("entityName", command.getEntityName());
               actionJson.put("entityId", command.getEntityId());
               HashMap dpValues = (HashMap) command.getExecutorProperty();

               // Every data point in the property map is copied into entity under its own key,
               // with Boolean values sent as 1 or 0 and other values unchanged; {"1": true, "2":
               // 40} becomes {"1":1,"2":40}.
               for (String key : (Set<String>)dpValues.keySet()) {
                  Object value = dpValues.get(key);
                  if (value instanceof Boolean) {
                     value = (Boolean)value ? 1 : 0;
                  }

                  entity.put(key, value);
               }
               break;
            default:
               break;
         }

         actionJson.put("entity", entity);
         // orderNum is the list index, so the payload keeps the caller's action order.
         actionJson.put("orderNum", i);
         actionArray.put(actionJson);
      }

      // The action array is sent as a JSON string, not as a nested object.
      params.put("actionList", actionArray.toString());
      if (conditions != null && conditions.size() > 0) {
         // matchType goes out as a decimal string, only when there are conditions.
         params.put("matchType", String.valueOf(matchType));
         JSONArray conditionArray = new SafeJsonArray();

         for (int i = 0; i < conditions.size(); i++) {
            SceneCondition condition = (SceneCondition)conditions.get(i);
            SafeJsonObject conditionJson = new SafeJsonObject();
            SafeJsonObject entity = new SafeJsonObject();
            if (!TextUtils.isEmpty(condition.getId())) {
               conditionJson.put("conditionId", condition.getId());
            }

            Object value;
            // A condition whose entityId is "timer" is encoded as entityType 1, built from the map
            // at expr index 0. Any other condition is encoded as a data-point condition of
            // entityType 3.
            if ("timer".equals(condition.getEntityId())) {
               conditionJson.put("entityType", 1);
               conditionJson.put("entityId", "timer");
               conditionJson.put("entityName", condition.getEntityName());
               HashMap timer = (HashMap)condition.getExpr().get(0);
               entity.put("timeZoneId", timer.get("timeZoneId"));
               entity.put("loops", timer.get("loops"));
               entity.put("time", timer.get("time"));
               entity.put("date", timer.get("date"));
            } else {
               conditionJson.put("entityType", 3);
               conditionJson.put("entityId", condition.getEntityId());
               conditionJson.put("entityName", condition.getEntityName());
               // element 1 holds the operator, element 2 the compared value
               List comparison = (List)condition.getExpr().get(0);
               value = comparison.get(2);
               if (value instanceof Boolean) {
                  Object number;
                  if ((Boolean)value) {
                     number = 1;
                  } else {
                     number = 0;
                  }

                  value = number;
               }

               // The key comes from getEntitySubIds and the value is the compared value, with a
               // Boolean turned into 1 or 0. For sub id "1", operator "==" and value true, entity
               // becomes {"1":1,"operator":"=="}.
               entity.put(condition.getEntitySubIds(), value);
               entity.put("operator", comparison.get(1));
            }

            conditionJson.put("entity", entity);
            conditionJson.put("orderNum", i);
            conditionArray.put(conditionJson);
         }

         params.put("conditionList", conditionArray.toString());
         // Preconditions are read only when there are conditions. Each ConnectionKey's MqttSession
         // fields are renamed: client to start, connectOptions to end, key to loops, callback to
         // timezoneId and topic to timeInterval.
         if (preconditions != null) {
            SafeJsonArray preconditionArray = new SafeJsonArray();

            for (int i = 0; i < preconditions.size(); i++) {
               MqttSession session = ((ConnectionKey)preconditions.get(i)).connection;
               SafeJsonObject preconditionJson = new SafeJsonObject();
               preconditionJson.put("start", session.client);
               preconditionJson.put("end", session.connectOptions);
               preconditionJson.put("loops", session.key);
               preconditionJson.put("timezoneId", session.callback);
               preconditionJson.put("timeInterval", session.topic);
               preconditionArray.put(preconditionJson);
            }

            // Only the first precondition is sent, as a single JSON object string; an empty list
            // adds no preconditions parameter.
            if (preconditionArray.length() > 0) {
               params.put("preconditions", preconditionArray.get(0).toString());
            }
         }
      }

      return params;
   }

   @Override
   public final String toString() {
      // Only kind 3 prints the tag in angle brackets; any other kind, including the 0 and 2 set by
      // the constructors here, falls back to Object.toString.
      switch (this.kind) {
         case 3:
            return "<" + this.tag + ">";
         default:
            return super.toString();
      }
   }
}
