/*
 * Gson type token that keeps the generic List<TopicMsgListBean> type for deserialization.
 */
package app.callback11;

import com.fenrofen.sdk.bean.TopicMsgListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class TopicMsgListToken extends TypeToken<List<TopicMsgListBean>> {
    public TopicMsgListToken() { }
}
