// Stand-in for FastBle's OtherException: a failure that is neither a GATT error nor a time-out.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
