// Stand-in for TakePhoto's TException: a failed pick, capture or path look-up, with its reason.
package com.jph.takephoto.model;

public class TException extends Exception {
    private final String detailMessage;

    public TException(String detailMessage) {
        super(detailMessage);
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
