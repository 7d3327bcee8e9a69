/*
 * Parses a music status response into a one-element list and reports it through
 * StringBoolListCallback. The response is a JSON object whose value under a mode-specific key
 * ("1012" for mode 0, "1050" otherwise) is itself a JSON string. That inner object supplies
 * playing, dlpct and either an id or a url. Parse failures and device errors both end in
 * onMessage, so callers get a single channel for every failure.
 */
package app.callback11;

import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.FenrofenMusicBaby;

import java.util.ArrayList;

import app.json.SafeJsonObject;


import org.json.JSONException;
import org.json.JSONObject;

public final class MusicCallback implements app.callback.device.TextCallback {
   public final int mode;
   public final app.callback.device.StringBoolListCallback callback;

   public MusicCallback(app.callback.device.StringBoolListCallback callback, int mode) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(String response) {
      switch(this.mode) {
      case 0:
         try {
            JSONObject vr1Obj = new SafeJsonObject(response, 0);
            // A missing key yields an empty string, which throws JSONException. That is caught and
            // logged, and the callback receives the error message.
            JSONObject sj = new SafeJsonObject(vr1Obj.optString("1012"), 0);
            ArrayList<FenrofenMusic> musicList = new ArrayList<>();
            String id = sj.optString("id", "");
            // Only a playing value of exactly 1 counts as playing; an absent value or any other
            // number gives false.
            boolean isPlaying = sj.optInt("playing", 0) == 1;
            // A missing dlpct yields -1, which stays distinct from a real 0 percent.
            int percent = sj.optInt("dlpct", -1);
            FenrofenMusic music = new FenrofenMusic();
            music.setMusicID(id);
            music.setPlaying(isPlaying);
            music.setDownloadPercent(percent);
            musicList.add(music);
            // The id is also passed as the first argument, so a missing id reaches the caller as
            // an empty string rather than null.
            this.callback.onStatusList(id, isPlaying, musicList);
         } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onMessage(e.getMessage());
         }
         break;
      default:
         try {
            JSONObject vrObj = new SafeJsonObject(response, 0);
            JSONObject om = new SafeJsonObject(vrObj.optString("1050"), 0);
            ArrayList<FenrofenMusic> musicList = new ArrayList<>();
            String musicUrl = om.optString("url", "");
            boolean isPlaying1 = om.optInt("playing", 0) == 1;
            int percent1 = om.optInt("dlpct", -1);
            // This branch builds the subclass instance and keys the entry by url instead of id; a
            // missing url gives "".
            FenrofenMusic music1 = new FenrofenMusicBaby();
            music1.setMusicUrl(musicUrl);
            music1.setPlaying(isPlaying1);
            music1.setDownloadPercent(percent1);
            musicList.add(music1);
            this.callback.onStatusList(musicUrl, isPlaying1, musicList);
         } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onMessage(e.getMessage());
         }
      }

   }

   @Override
   public final void onError(int errCode, String message) {
      switch(this.mode) {
      case 0:
         this.callback.onMessage(message);
         break;
      default:
         this.callback.onMessage(message);
      }

   }
}
