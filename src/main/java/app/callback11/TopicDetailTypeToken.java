package app.callback11;

import com.fenrofen.sdk.bean.TopicDetailBean;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the TopicDetailBean type for deserialization.
 */
class TopicDetailTypeToken extends TypeToken<TopicDetailBean> {
    public TopicDetailTypeToken() {
    }
}
