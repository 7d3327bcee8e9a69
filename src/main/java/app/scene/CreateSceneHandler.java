/*
 * Receives the server's answer to a scene-creation request and turns it into a callback. The
 * constructor captures every value the caller supplied. onResponse logs the body under the
 * manager's tag. On result code 1001 it rebuilds a SceneBean from those captured values plus the
 * sceneId returned by the server; on any other code it forwards the code and message to
 * onRequestFailed.
 */
package app.scene;

import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.camera.dispatch.CallbackDispatcher;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import com.fenrofen.sdk.scene.bean.SceneBean;

public final class CreateSceneHandler implements NetworkClient {
   public final SceneManager manager;
   public final CallbackDispatcher callback;
   public final String homeId;
   public final String image;
   public final String color;
   public final List conditions;
   public final List actions;
   public final ArrayList preconditions;
   public final int matchType;

   public CreateSceneHandler(SceneManager manager, CallbackDispatcher callback, String homeId, String image, String color, ArrayList conditions, ArrayList actions, ArrayList preconditions, int matchType) {
      this.manager = manager;
      this.callback = callback;
      this.homeId = homeId;
      this.image = image;
      this.color = color;
      this.conditions = conditions;
      this.actions = actions;
      this.preconditions = preconditions;
      this.matchType = matchType;
   }

   @Override
   public final void onResponse(ResponseData response) {
      SceneManager sceneManager = manager;
      String tag = sceneManager.tag;
      StringBuilder log = new StringBuilder("--->createScene:");
      CommonHelper.appendAndSend(response.body, tag, log);
      CallbackDispatcher dispatcher = callback;
      if (response.resultCode == 1001) {
         // Only sceneId is taken from the response, falling back to an empty string; every other
         // bean field comes from the values captured at construction.
         String sceneId = response.getJson().optSafeJSONObject("result").optString("sceneId", "");
         // The homeId field is passed where SceneBean.create takes the name in the list
         // parser, and homePage is always true here.
         dispatcher.onData(SceneBean.createSceneBean(homeId, sceneId, true, image, color, null, conditions, actions, this.preconditions, matchType));
      } else {
         dispatcher.onRequestFailed(response.resultCode, response.getMessage());
      }
   }
}
