package app.database;

import com.fenrofen.sdk.bean.AiMultiVideoInfo;

import java.util.ArrayList;

import reflection.TypeTokenBase;

class AiMultiVideoInfoListTokenC
        extends TypeTokenBase<ArrayList<AiMultiVideoInfo>>{
    public AiMultiVideoInfoListTokenC(){
        /* No-op */
    }
}
