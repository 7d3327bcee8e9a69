package app.zaldavo;

import app.callback13.StringIntCallback;
import app.util.function.ValueConsumer;
import app.push.PushConverter;
import app.push.PushResult;
import app.pushresult.PushResults;

/**
 * Second copy of MqttPushErrorHandler, outside the build: a PushConverter role (convert) that
 * nothing uses it as; app.push and app.pushresult exist nowhere.
 */
public final class MqttPushErrorHandler implements StringIntCallback, ValueConsumer, PushConverter {

    @Override
    public PushResult convert(String json) {
        PushResult result = PushResults.EMPTY;
        return result;
    }
}
