/*
 * A notification message with public fields and no accessors. An outer action and routing strings
 * wrap a Param block, which holds a list of InnerParam entries.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MeaiIotCustomerNotify {
    public String action;
    public Param params;

    public String domain;
    public String node;
    public String brand;
    public String cmd;
    public String method;

    /**
     * Param and InnerParam are non-static inner classes, so each instance is tied to an enclosing
     * outer instance.
     */
    public class Param {
        public String name;
        public String action;
        public int code;
        public List<InnerParam> params;

        public class InnerParam {
            public int status;
            public String content;

            public String field1;
            public String type;
            public long t;
            public String msgid;
        }
    }
}
