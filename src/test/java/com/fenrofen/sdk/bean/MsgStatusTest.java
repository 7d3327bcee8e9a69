package com.fenrofen.sdk.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Customer service chat: a message's status is stored and pushed as its code and read back from
 * it (MsgStatusSyncCallback marks pulled messages read unless they already are).
 */
public class MsgStatusTest {

    @Test
    public void everyStatusReadsBackFromItsCodeAndUnknownCodesAreFailed() {
        for (MsgStatus status : MsgStatus.values()) {
            assertEquals(status, MsgStatus.fromStatus(status.converStatus()));
        }
        assertEquals(MsgStatus.failed, MsgStatus.fromStatus(6));
    }
}
