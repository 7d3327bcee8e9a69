/*
 * Receives the response to a music-list request and reports back through a CameraListCallback:
 * onList on success, or onFailure with the code and message otherwise. Both branches log the body
 * under the "UserRequestManager" tag before deciding. Both also read the list from the response's
 * "result" array. They differ only in whether JsonListParser or the loop below builds the list.
 */
package app.callback11;

import com.fenrofen.sdk.bean.FenrofenMusicBaby;

import java.util.ArrayList;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonArray;

import app.device.DeviceJsonParser;
import app.device.JsonListParser;

import org.json.JSONObject;

import app.callback.device.CameraListCallback;

/**
 * Turns music-list responses into FenrofenMusicBaby lists for a CameraListCallback. Mode 0 delegates
 * parsing to DeviceJsonParser, and all other modes parse the "result" array inline. The manager
 * argument is not stored.
 */
public final class MusicListCallback implements NetworkClient {
    /**
     * 0 selects the getMusicListNew path; any other value selects the getBabyMusicList path with
     * inline parsing.
     */
    public final int mode;
    public final CameraListCallback callback;

    public MusicListCallback(UserRequestManager manager, CameraListCallback callback2, int mode2) {
        mode = mode2;
        callback = callback2;
    }

    // Result code 1001 marks a successful request.
    @Override
    public final void onResponse(ResponseData obj) {
        switch (mode) {
            case 0:
                {
                    StringBuilder builder = new StringBuilder("--->getMusicListNew: ");
                    CommonHelper.appendAndLog(obj.body, "UserRequestManager", builder);
                    int resultCode = obj.resultCode;
                    CameraListCallback listCallback = callback;
                    if (resultCode == 1001) {
                        // Parsing is left to JsonListParser.parseMusicList, which receives only
                        // the "result" array rather than the whole payload.
                        listCallback.onList(JsonListParser.parseMusicList(obj.getJson().getArray("result")));
                    } else {
                        listCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            default:
                {
                    StringBuilder builder = new StringBuilder("--->getBabyMusicList: ");
                    CommonHelper.appendAndLog(obj.body, "UserRequestManager", builder);
                    int resultCode = obj.resultCode;
                    CameraListCallback listCallback = callback;
                    if (resultCode == 1001) {
                        SafeJsonArray jsonArray = obj.getJson().getArray("result");
                        ArrayList<FenrofenMusicBaby> fenrofenMusicBabyList = new ArrayList<>();
                        // Builds one FenrofenMusicBaby per array entry, in array order. An empty
                        // "result" array yields an empty list, which is still delivered through
                        // onList rather than treated as a failure.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonArray.getJSONObject(i);
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            FenrofenMusicBaby fenrofenMusicBaby = new FenrofenMusicBaby();
                            // Each field is read with an opt accessor, so a missing key falls back
                            // to a default instead of throwing. For an entry holding only
                            // {"musicID":"a7"}, the object gets name, format and URL "", download
                            // percent -1, playing false, sourceApp 0, type 1 and soothing tag
                            // false.
                            fenrofenMusicBaby.setMusicID(jsonObject.optString("musicID", ""));
                            // A missing percent becomes -1, which cannot be confused with a
                            // reported 0.
                            fenrofenMusicBaby.setDownloadPercent(jsonObject.optInt("download_percent", -1));
                            fenrofenMusicBaby.setMusicName(jsonObject.optString("musicName", ""));
                            fenrofenMusicBaby.setPlaying(jsonObject.optBoolean("is_playing", false));
                            fenrofenMusicBaby.setMusicFormat(jsonObject.optString("musicFormat", ""));
                            fenrofenMusicBaby.setMusicUrl(jsonObject.optString("musicUrl", ""));
                            fenrofenMusicBaby.setSourceApp(jsonObject.optInt("sourceApp", 0));
                            fenrofenMusicBaby.setType(jsonObject.optInt("type", 1));
                            fenrofenMusicBaby.setSoothingMusicTag(jsonObject.optBoolean("soothingMusicTag", false));
                            fenrofenMusicBabyList.add(fenrofenMusicBaby);
                        }
                        listCallback.onList(fenrofenMusicBabyList);
                    } else {
                        listCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
        }
    }
}
