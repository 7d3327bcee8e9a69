/*
 * Handler callback that, unless built with code 0, passes each message whose what is 1000 to
 * AppManager's source, cast to MqttMessageHandler, with the message's obj cast to a String. It
 * always returns false, so the Handler's own handleMessage still runs.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.os.Message;

import app.callback11.AppManager;

import app.mqtt.MqttMessageHandler;

public final class HomeMessageHandler implements Handler.Callback {

    public final int msgCode;

    public HomeMessageHandler(int msgCode) {
        this.msgCode = msgCode;
    }

    @Override
    final public boolean handleMessage(Message message) {
        switch (this.msgCode) {
            case 0:
                return false;
            default:
                if (message.what == 1000) {
                    ((MqttMessageHandler) AppManager.getInstance().source).handleMessage((String) message.obj);
                }
                return false ;
        }
    }
}
