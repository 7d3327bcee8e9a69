package app.database;

import com.fenrofen.sdk.bean.AiMultiVideoInfo;

import java.util.ArrayList;

import reflection.TypeTokenBase;

class AiMultiVideoInfoListTokenB
 extends TypeTokenBase<ArrayList<AiMultiVideoInfo>>{
    public AiMultiVideoInfoListTokenB(){
        /* No-op */
    }
 }
