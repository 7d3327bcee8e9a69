/*
 * Captures the full generic type ArrayList<AiMultiVideoInfo> at runtime for Gson list conversion.
 */
package app.database;

import com.fenrofen.sdk.bean.AiMultiVideoInfo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class AiMultiVideoInfoListTokenB
 extends TypeToken<ArrayList<AiMultiVideoInfo>>{
    public AiMultiVideoInfoListTokenB(){
        /* No-op */
    }
 }
