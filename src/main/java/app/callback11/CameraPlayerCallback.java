/*
 * Adapts camera player results to a StringCallback in one of two modes chosen by kind. Kind 0
 * handles a device login: it logs the outcome, turns a failure's numeric code into a camera
 * message, and posts the result to the main thread through MainThreadTask2, with onSuccess for
 * success and onName for failure. Any other kind handles a snapshot preview: it logs and calls the
 * listener at once, on whatever thread reported the result.
 */
package app.callback11;

import com.dormelin.ppsplayer.CameraMsg;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.fenrofenIot;
import com.dormelin.utils.FenrofenExecutors;

import app.devicesetup.adapter.CommonHelper;

import app.callback13.StringCallback;

import app.device.Logger2;

public final class CameraPlayerCallback implements CameraPlayerListener {

    public final CameraController target;
    public final int kind;
    public final StringCallback listener;

    @Override
    public final void PPFailureError(String str) {
        int parseInt;

        switch (this.kind) {
            case 0:
            Logger2.logWarn(target.tag, "--->startloginDevice--failed--object: "+target.toString()+"--"+str );

            String logTag = LogTag.TAG;
            // A failure text that is not an integer becomes -1. That value matches no case below
            // and falls to the generic 'connectIPC failed' message with code -5.
            try {
                parseInt = Integer.parseInt(str);
            } catch (Exception unused) {
                String errorMessage = "[[[error]]] errorConnectIPC msg=" + str;
                Logger2.logDebug(logTag, errorMessage);
                parseInt = -1;
            }
            // Map the native connect error code to a camera message
            if (parseInt == -4) {
                str = CameraMsg.createMsg("device is offline,connectIPC failed", -15);
            } else if (parseInt == -13) {
                str = CameraMsg.createMsg("error password,connectIPC failed", -2);
            } else if (parseInt == -14) {
                str = CameraMsg.createMsg("error password,connectIPC failed", -14);
            } else if (parseInt == -18) {
                str = CameraMsg.createMsg("error password,connectIPC failed", -18);
            } else if (parseInt < -24 || parseInt > -19) {
                String unhandledMessage = "not handled errorConnectIPC code! " + parseInt;
                Logger2.logDebug(logTag, unhandledMessage);
                str = CameraMsg.createMsg("connectIPC failed", -5);
            } else {
                str = CameraMsg.createMsg(fenrofenIot.toErrorStr(parseInt), parseInt);
            }
            // Kind 1 makes MainThreadTask2 call onName, so login failures and login successes both
            // reach the listener on the main thread.
            FenrofenExecutors.runOnMainThread(new MainThreadTask2(this,str, 1));
            break;
            default:
            
            final CameraController controller = target;
            CommonHelper.sendConcat("--->snapshot--preview--failed: ", str, controller.tag);
            listener.onName(str);
            break;
        }
    }

    @Override
    public final void PPSuccessHandler(String str) {

        switch (this.kind) {
            case 0:
            final CameraController controller = target;
            Logger2.logWarn(controller.tag, "--->startloginDevice--success--object: "+controller.toString()+"--"+str );
            FenrofenExecutors.runOnMainThread(new MainThreadTask2(this,str, 0));
            break;
            default:
            
            final CameraController controller2 = target;
            CommonHelper.sendConcat("--->snapshot--preview--success: ", str, controller2.tag);
            listener.onSuccess(str);
            break;
        }
    }

    public CameraPlayerCallback(CameraController controller, StringCallback callback, int i) {
        this.kind = i;
        this.target = controller;
        this.listener = callback;
    }
}
