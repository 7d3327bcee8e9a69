/*
 * Runnable that makes one connection attempt for one of the three MQTT clients held by
 * MqttConnectionManager, chosen by kind. Each attempt logs the current retry count, bumps that
 * count and the matching retry interval, then calls connect on the client with that client's
 * callback. A connect call that throws is reported to the same callback as a failure, so both
 * outcomes arrive through that listener. If the chosen client is null, the task does nothing.
 */
package app.mqtt;

import app.callback11.CallbackRouter;
import app.callback11.ReleaseTask;

import app.device.Logger2;

public final class ReconnectTask implements Runnable {
    /**
     * 0 picks the fenrofen client, 1 the customer client, and any other value the iot client.
     */
    public final int kind;
    public final MqttConnectionManager owner;

    public ReconnectTask(MqttConnectionManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MqttConnectionManager manager = this.owner;
                // The fenrofen session's own listener (set on its client), whose connect success
                // subscribes that client.
                MqttCallbackListener indexCallback = manager.mqttFenrofenClient == null ? null
                        : (MqttCallbackListener) manager.mqttFenrofenClient.messageListener;
                if (manager.mqttFenrofenClient != null) {
                    // The count is logged before it is incremented; starting from 0, the first
                    // attempt logs 0 and leaves the count at 1.
                    Logger2.logWarn("tag", "acmecam mqttIot服务--开始连接：第" + manager.fenrofenRetryCount + "次");
                    manager.fenrofenRetryCount = manager.fenrofenRetryCount + 1;
                    // The interval grows by one per attempt and stops at 60: from 58 it goes to
                    // 59, then 60, then stays at 60.
                    if (manager.fenrofenRetryInterval < 60) {
                        manager.fenrofenRetryInterval = manager.fenrofenRetryInterval + 1;
                    }
                    try {
                        manager.mqttFenrofenClient.connect(indexCallback);
                        return;
                    } catch (Exception e) {
                        // With no token or cause to pass, the listener receives null for both and
                        // has to handle that.
                        indexCallback.onActionFailure(null, null);
                        return;
                    }
                }
                return;
            }
            case 1: {
                MqttConnectionManager manager = this.owner;
                // The customer client's listener is the manager's releaseTask, whereas case 0
                // reads its listener back from the client.
                ReleaseTask releaseTask = manager.releaseTask;
                if (manager.mqttCustomerClient != null) {
                    Logger2.logWarn("tag", "acmecam Customer mqttIot服务--开始连接：第" + manager.customerRetryCount + "次");
                    manager.customerRetryCount = manager.customerRetryCount + 1;
                    if (manager.customerRetryInterval < 60) {
                        manager.customerRetryInterval = manager.customerRetryInterval + 1;
                    }
                    try {
                        manager.mqttCustomerClient.connect(releaseTask);
                        return;
                    } catch (Exception e) {
                        releaseTask.onActionFailure(null, null);
                        return;
                    }
                }
                return;
            }
            default: {
                MqttConnectionManager manager = this.owner;
                // The iot client reports to the manager's routerTask, with the same count and
                // interval steps as the other two branches.
                CallbackRouter callbackRouter = manager.routerTask;
                if (manager.mqttIotClient != null) {
                    Logger2.logWarn("tag", "mqttIot服务--开始连接：第" + manager.iotRetryCount + "次");
                    manager.iotRetryCount = manager.iotRetryCount + 1;
                    if (manager.iotRetryInterval < 60) {
                        manager.iotRetryInterval = manager.iotRetryInterval + 1;
                    }
                    try {
                        manager.mqttIotClient.connect(callbackRouter);
                        return;
                    } catch (Exception e) {
                        callbackRouter.onActionFailure(null, null);
                        return;
                    }
                }
                return;
            }
        }
    }
}
