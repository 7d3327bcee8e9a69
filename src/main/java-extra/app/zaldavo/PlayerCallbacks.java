package app.zaldavo;

import java.nio.ByteBuffer;

import data.DataInfo;

import buffer.ByteBufferHandler;
import buffer.PredicateCallback;

/**
 * Second copy of PlayerCallbacks, outside the build: its role as the Flutter isolate channel's
 * handler, which only `dart/executor/FlutterMessenger` (a copy of Flutter's DartMessenger, out of
 * the build) uses; `data` and `buffer` exist nowhere.
 */
public final class PlayerCallbacks implements PredicateCallback {
    @Override
    public final void onData(ByteBuffer byteBuffer, DataInfo dataInfo) {
        ByteBufferHandler.INSTANCE.getClass();
        // Every received buffer is forwarded to the shared handler; dataInfo is ignored.
        ByteBufferHandler.handle(byteBuffer);
    }
}
