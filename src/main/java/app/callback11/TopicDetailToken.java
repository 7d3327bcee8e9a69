/*
 * Gson type token that captures TopicDetailBean as the type to deserialize.
 */
package app.callback11;

import com.fenrofen.sdk.bean.TopicDetailBean;

import com.google.gson.reflect.TypeToken;

class TopicDetailToken extends TypeToken<TopicDetailBean> {
    public TopicDetailToken() { }
}
