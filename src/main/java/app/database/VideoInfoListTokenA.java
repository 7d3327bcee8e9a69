package app.database;

import com.fenrofen.sdk.VideoInfo;

import java.util.ArrayList;

import reflection.TypeTokenBase;

/**
 * The empty subclass records the generic type ArrayList<VideoInfo> so it can be read at runtime.
 */
class VideoInfoListTokenA
extends TypeTokenBase<ArrayList<VideoInfo>>{
    public VideoInfoListTokenA(){
        /* No-op */
    }
}
