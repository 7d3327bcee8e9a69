/*
 * Gson type token that captures TopicCanBean as the type to deserialize.
 */
package app.callback11;

import com.fenrofen.sdk.bean.TopicCanBean;

import com.google.gson.reflect.TypeToken;

class TopicCanToken extends TypeToken<TopicCanBean> {
    public TopicCanToken() { }
}
