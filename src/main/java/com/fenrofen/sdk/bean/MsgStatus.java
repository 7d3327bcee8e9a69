/*
 * Maps message statuses between enum constants and integer codes in both directions.
 */
package com.fenrofen.sdk.bean;

public enum MsgStatus {
    failed, sending, unread, read, recall;

    /**
     * Codes 1 to 4 map to sending, unread, read and recall. Code 0, code 6 and any other value all
     * map to failed.
     */
    public static MsgStatus fromStatus(int status) {
        switch (status) {
            case 1:
                return sending;
            case 2:
                return unread;
            case 3:
                return read;
            case 0:
            case 6:
            default:
                return failed;
            case 4:
                return recall;
        }
    }

    /**
     * Mapping is not round-trip safe: fromStatus(6).converStatus() returns 0, not 6. The default
     * branch is unreachable because every constant has a case.
     */
    public int converStatus() {
        switch (this) {
            case failed:
                return 0;
            case sending:
                return 1;
            case unread:
                return 2;
            case read:
                return 3;
            case recall:
                return 4;
            default:
                return 0;
        }
    }

}
