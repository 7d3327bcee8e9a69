package app.database;

import com.fenrofen.sdk.VideoInfo;

import java.util.ArrayList;

import reflection.TypeTokenBase;

class VideoInfoListTokenC
extends TypeTokenBase<ArrayList<VideoInfo>>{
    public VideoInfoListTokenC(){
        /* No-op */
    }
}
