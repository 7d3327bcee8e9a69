/*
 * Gson type token capturing ArrayList<AiVideoInfo> so deserialized lists keep their element type.
 */
package app.database;

import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class AiVideoInfoListTokenA
 extends TypeToken<ArrayList<AiVideoInfo>>{
    public AiVideoInfoListTokenA(){
        /* No-op */
    }
 }
