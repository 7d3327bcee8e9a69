package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The messages of a customer service topic.
 */
public class TopicDetailBean implements Serializable {
    private List<DataListDTO> dataList;
    private String remindStatus;

    public List<DataListDTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListDTO> dataList) {
        this.dataList = dataList;
    }

    public String getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(String remindStatus) {
        this.remindStatus = remindStatus;
    }

    /** One message of the topic: who sent it ("web" = customer service), its content and time. */
    public static class DataListDTO implements Serializable {
        private String source;
        private MsgContentDTO msgContent;
        private long createTime;

        public String getSource() {
            return source;
        }

        public MsgContentDTO getMsgContent() {
            return msgContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        /** A message's text and its attached picture files. */
        public static class MsgContentDTO implements Serializable {
            private String text;
            private List<String> files;

            public String getText() {
                return text;
            }

            public List<String> getFiles() {
                return files;
            }
        }
    }
}
