/*
 * Gson type token capturing ArrayList<VideoInfo> so deserialized lists keep element types.
 */
package app.database;

import com.fenrofen.sdk.VideoInfo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class VideoInfoListTokenA
extends TypeToken<ArrayList<VideoInfo>>{
    public VideoInfoListTokenA(){
        /* No-op */
    }
}
