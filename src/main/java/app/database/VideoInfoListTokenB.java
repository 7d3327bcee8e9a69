/*
 * Captures ArrayList<VideoInfo> as a runtime type for Gson list deserialization.
 */
package app.database;

import com.fenrofen.sdk.VideoInfo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class VideoInfoListTokenB
 extends TypeToken<ArrayList<VideoInfo>>{
    public VideoInfoListTokenB(){
        /* No-op */
    }
}
