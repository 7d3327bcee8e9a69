/*
 * Gson type token whose getType() returns ArrayList<VideoInfo> for typed lists.
 */
package app.database;

import com.fenrofen.sdk.VideoInfo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class VideoInfoListTokenC
extends TypeToken<ArrayList<VideoInfo>>{
    public VideoInfoListTokenC(){
        /* No-op */
    }
}
