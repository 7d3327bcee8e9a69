package app.database;

import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.ArrayList;

import reflection.TypeTokenBase;

/**
 * The empty subclass records ArrayList<AiVideoInfo> as a type that can be read at runtime.
 */
class AiVideoInfoListTokenA
 extends TypeTokenBase<ArrayList<AiVideoInfo>>{
    public AiVideoInfoListTokenA(){
        /* No-op */
    }
 }
