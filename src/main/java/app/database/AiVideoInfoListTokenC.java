/*
 * Gson type token whose getType() returns ArrayList<AiVideoInfo> for list deserialization.
 */
package app.database;

import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class AiVideoInfoListTokenC
 extends TypeToken<ArrayList<AiVideoInfo>>{
    public AiVideoInfoListTokenC(){
        /* No-op */
    }
}
