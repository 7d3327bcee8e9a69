package app.database;

import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.ArrayList;

import reflection.TypeTokenBase;

class AiVideoInfoListTokenB
        extends TypeTokenBase<ArrayList<AiVideoInfo>>{
    public AiVideoInfoListTokenB(){
        /* No-op */
    }
}
