/*
 * Wraps a TopicMsgListBean as a BaseMultiSelectBean; its single constructor leaves the selection
 * to the base class.
 */
package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.TopicMsgListBean;

public class FeedbackWorkOderForMultiSelect extends BaseMultiSelectBean<TopicMsgListBean> {

    public FeedbackWorkOderForMultiSelect(TopicMsgListBean data) {
        super(data);
    }
}
