package app.database;

import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.ArrayList;

import reflection.TypeTokenBase;

class AiVideoInfoListTokenC
 extends TypeTokenBase<ArrayList<AiVideoInfo>>{
    public AiVideoInfoListTokenC(){
        /* No-op */
    }
}
