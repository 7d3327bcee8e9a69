package rpc;

import android.os.Bundle;

import tasks.HeartbeatEntry;
import tasks.SuccessContinuation;
import tasks.Task;

/**
 * The success step of the messenger request (DateSeekTask kind 1): a reply bundle that only names
 * the messenger ("google.messenger") carries no response, so it completes with null; any other
 * reply is the response itself.
 */
public final class ResponseExtractor implements SuccessContinuation {
    public static final ResponseExtractor instance = new ResponseExtractor();

    @Override
    public Task then(Object obj) {
        Bundle reply = (Bundle) obj;
        HeartbeatEntry result = new HeartbeatEntry();
        if (reply != null && reply.containsKey("google.messenger")) {
            result.setResult(null);
        } else {
            result.setResult(reply);
        }
        return result;
    }
}
