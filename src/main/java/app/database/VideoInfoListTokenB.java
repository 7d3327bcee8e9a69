package app.database;

import com.fenrofen.sdk.VideoInfo;

import java.util.ArrayList;

import reflection.TypeTokenBase;

class VideoInfoListTokenB
 extends TypeTokenBase<ArrayList<VideoInfo>>{
    public VideoInfoListTokenB(){
        /* No-op */
    }
}
