/*
 * Handles BLE notifications: each incoming chunk is parsed by the PacketParser held in the router,
 * and when the parsed header flags it and pending bytes exist, a one-byte ack echoing the received
 * type and flag bytes is posted on the session manager's main handler. A non-null parsed payload
 * is posted to the session manager 100 ms later, unless the session's soundId is below 5. The
 * outcome of the notify setup is reported once through the emitter stored in callback.
 */
package app.ble;

import ui.overlay.PacketParser;

import app.tasks.DispatchRunnable;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import com.google.common.util.concurrent.o0000O0_2;

import java.util.Arrays;

import app.adddevice.BellSoundLoader;

import app.callback11.CallbackRouter;

import app.device.name.CallbackDispatcher;

import app.core.ArrayUtils;
import app.core.BleLogger;

import app.session.BlePacketHeader;

import io.reactivex.ObservableEmitter;

public final class BleNotifyHandler extends BleNotifyCallback {
    public final Object lock = new Object();
    public final CallbackRouter router;
    public final CallbackDispatcher dispatcher;
    /**
     * Must be assigned before the notify setup reports back, because both onNotifySuccess and
     * onNotifyFailure read it without a null check.
     */
    public ObservableEmitter callback;
    /**
     * Set to true by the only constructor, so the ack branch is always checked.
     */
    public final boolean needsAck;


    public BleNotifyHandler(CallbackRouter router, CallbackDispatcher dispatcher) {
        this.router = router;
        this.dispatcher = dispatcher;
        this.needsAck = true;

    }

    public final void onCharacteristicChanged(byte[] data) {
        CallbackRouter router = this.router;
        byte[] payload = ((PacketParser)router.target).parse(true, data);
        CallbackDispatcher dispatcher = this.dispatcher;
        if (this.needsAck) {
            PacketParser parser = (PacketParser)router.target;
            byte[] pending = (byte[]) parser.pendingData;
            // An ack is needed when bit 6 of header byte 0 is set, e.g. 0x40 gives (0x40 >> 6) & 1
            // = 1, while 0x80 gives 0.
            if (pending != null && (((byte[]) ((BlePacketHeader) parser.header).headerBytes)[0] >> 6 & 1) == 1 && pending != null) {
                int version = PacketConstants.headerVersion;
                // Reply with an ack packet built from the received header
                BlePacketHeader received = new BlePacketHeader(true, 0);
                // The pending bytes are parsed into a fresh header so that its type and flag bytes
                // can be copied into the reply.
                received.parseHeader(pending);
                byte[] ackBody = {1};
                BlePacketHeader ackHeader = new BlePacketHeader(false, 0);
                byte type = ((byte[]) received.typeBytes)[0];
                ackHeader.checkMode(false);
                ((byte[]) ackHeader.typeBytes)[0] = type;
                // Masking with 0xff and casting back to byte keeps the same eight bits, so the ack
                // carries the received flag byte unchanged.
                byte sequence = (byte) (((byte[]) received.flagBytes)[0] & 0xff);
                ackHeader.checkMode(false);
                ((byte[]) ackHeader.flagBytes)[0] = sequence;
                // The length is 1 to match the single-byte ackBody appended below.
                ackHeader.setLength(1);
                // Sets bit 6 on the ack header, then tests bit 7: 0x00 becomes 0x40 with bit 7
                // clear, so holder is null, while 0x80 becomes 0xC0, so holder gets one byte.
                if (((((byte[]) ackHeader.headerBytes)[0] |= 0x40) >> 7 & 1) == 1) {
                    ackHeader.holder = new byte[1];
                } else {
                    ackHeader.holder = null;
                }
                byte[] ackData = ArrayUtils.concatByteArrays(ackHeader.toBytes(), ackBody);
                BleLogger.log("ackData. " + Arrays.toString(ackData));
                ((BleSessionManager)dispatcher.target).mainHandler.post(new DispatchRunnable(28, dispatcher, ackData, false));
            }
        }

        if (payload != null) {
            BleSessionManager manager = (BleSessionManager)dispatcher.target;
            BellSoundLoader session = manager.session;

            // Payloads that arrive while soundId is below 5 are logged and dropped.
            if (session.soundId < 5) {
                BleLogger.log("state err! " + session.soundId);
                return;
            }

            manager.mainHandler.postDelayed(new o0000O0_2(28, manager, payload, false), 100L);
        }
    }

    public final void onNotifyFailure(BleException exception) {
        ObservableEmitter result = this.callback;
        if (!result.isDisposed()) {
            result.onError(new Throwable(exception.getDescription()));
            result.onComplete();
        }

    }

    public final void onNotifySuccess() {
        ObservableEmitter result = this.callback;
        if (!result.isDisposed()) {
            // The lock object is emitted only as a signal value; subscribers get no data from it.
            result.onNext(this.lock);
            result.onComplete();
        }

    }

}
