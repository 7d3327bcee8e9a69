package com.fenrofen.base.entity.add_device;

/**
 * A device's answer to "why did joining the network fail": the reply status and the error.
 */
public class ApConnectGetFailBean {
    private int rsp;
    private Err err;

    public int getRsp() {
        return rsp;
    }

    public Err getErr() {
        return err;
    }

    /** The error the device ran into while joining the network. */
    public static class Err {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
