/*
 * Gson type token capturing ArrayList<AiMultiVideoInfo>, so getType() keeps the element type when
 * deserializing lists.
 */
package app.database;

import com.fenrofen.sdk.bean.AiMultiVideoInfo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class AiMultiVideoInfoListTokenA
        extends TypeToken<ArrayList<AiMultiVideoInfo>> {
    public AiMultiVideoInfoListTokenA(){
        /* No-op */
    }
}
