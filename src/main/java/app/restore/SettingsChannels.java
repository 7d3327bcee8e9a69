/*
 * Holds the "flutter/settings" channel, built on the given messenger with the shared MessageCodec,
 * plus a separate buffer object.
 */
package app.restore;

import dart.executor.FlutterMessenger;

import app.mqtt.ListCallback;

import app.text2.CountFunc;

import app.channel.MessageCodec;

public final class SettingsChannels {
    public final CountFunc settingsBuffer = new CountFunc(29);
    public final ListCallback settingsChannel;

    public SettingsChannels(FlutterMessenger messenger) {
        this.settingsChannel = new ListCallback(messenger, "flutter/settings", MessageCodec.INSTANCE, null, 28, false);
    }
}
