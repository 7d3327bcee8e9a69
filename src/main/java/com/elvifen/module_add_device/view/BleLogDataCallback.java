/*
 * Collects a device log sent over BLE in numbered packets and hands the finished byte array to one
 * of two failure screens. Mode 0 writes into ScanSearchDeviceFailedActivity, and any other mode
 * writes into SearchDeviceFailedActivity. Both branches follow the same steps. Each packet's JSON
 * header is parsed, and packets whose dataRequestTag differs from this request are ignored. Packet
 * 0 opens a fresh buffer on the activity and later packets append to it. The packet whose index is
 * packetCount - 1 completes the log, stores it, passes it on, and stops the upload.
 */
package com.elvifen.module_add_device.view;

import android.util.Log;

import java.io.ByteArrayOutputStream;

import app.ble.BleStringCallback;
import app.callback12.ApiListener;
import app.dispatch3.DispatchRunnable;
import params.CommandParams;
import params.AlarmPage;
import app.device.FileLogger;

/**
 * Each instance is tied to one request tag and expected packet count.
 */
public final class BleLogDataCallback implements ApiListener {
    public final BleStringCallback target;
    public final long requestTag;
    public final int packetCount;
    public final int mode;

    public BleLogDataCallback(BleStringCallback target, long requestTag, int packetCount, int mode) {
        this.mode = mode;
        this.target = target;
        this.requestTag = requestTag;
        this.packetCount = packetCount;
    }

    /**
     * Packets are appended in the order they arrive; the index only marks first, middle and last,
     * and is never used to reorder.
     */
    public final void onLogData(String data, byte[] buffer, int offset, int length) {
        // Works on a local copy, so the decrement below never changes the field between packets.
        int remaining = packetCount;
        long requestTag = this.requestTag;
        BleStringCallback target = this.target;
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    // The cast is outside the try, so a target that is not a
                    // DeviceLogUploadCallback holding the matching activity type throws to the
                    // caller instead of ending the upload.
                    ScanSearchDeviceFailedActivity activity = (ScanSearchDeviceFailedActivity) ((DeviceLogUploadCallback) target).activity;
                    try {
                        CommandParams dataJson = AlarmPage.parse(data);
                        long dataRequestTag = dataJson.getLong("dataRequestTag");
                        int packetIndex = dataJson.getInt("index");
                        String tag = activity.className;
                        StringBuilder packetLog = new StringBuilder("ble----- log upload---packetIndex:");
                        packetLog.append(packetIndex);
                        FileLogger.logWarn(tag, packetLog.toString());
                        // A packet from another request is dropped without logging or ending the
                        // upload.
                        if (dataRequestTag == requestTag) {
                            if (packetIndex == 0) {
                                int flag = ScanSearchDeviceFailedActivity.DEFAULT_FLAG;
                                // Code 30 is posted to the UI thread on the first packet and code
                                // 50 on the last.
                                activity.runOnUiThreadCode(30);
                                // Packet 0 always starts a new stream, so any earlier partial log
                                // is discarded.
                                activity.logStream = new ByteArrayOutputStream();
                                ByteArrayOutputStream streamLog = activity.logStream;
                                streamLog.write(buffer, offset, length);
                                remaining--;
                                // After the decrement this asks whether 0 equals packetCount - 1,
                                // so a one-packet log completes right here; with packetCount 3 it
                                // goes on to wait for more.
                                if (packetIndex == remaining) {
                                    //最后一包日志数据
                                    activity.uploadProgress = 3;
                                    byte[] logData = activity.logStream.toByteArray();
                                    activity.logData = logData;
                                    ScanSearchDeviceFailedActivity.onLogDataReceived(activity, logData);
                                    ScanSearchDeviceFailedActivity.stopLogUpload(activity, false);
                                } else {
                                    Log.e("x", "ble-----onLogDataCallback: first");
                                }
                            } else {
                                // For later packets the last index is packetCount - 1; with
                                // packetCount 3, packet 1 is a middle packet and packet 2
                                // completes the log.
                                if (packetIndex == (remaining - 1)) {
                                    int flag = ScanSearchDeviceFailedActivity.DEFAULT_FLAG;
                                    activity.runOnUiThreadCode(50);
                                    activity.logStream.write(buffer, offset, length);
                                    Log.e("LOG", "ble-----Received last packet, size: " + length);
                                    // Progress value 3 is set before the data is delivered and the
                                    // upload is stopped.
                                    activity.uploadProgress = 3;
                                    byte[] logData = activity.logStream.toByteArray();
                                    activity.logData = logData;
                                    ScanSearchDeviceFailedActivity.onLogDataReceived(activity, logData);
                                    // The callback is removed from the connection's listener list
                                    // so no more packets reach it after completion.
                                    activity.bleScanner.connectManager.listeners.remove(activity.logDataCallback);
                                    ScanSearchDeviceFailedActivity.stopLogUpload(activity, false);
                                } else {
                                    // Middle packets rely on the stream opened by packet 0; if the
                                    // field is null the write throws and the catch below ends the
                                    // upload with the failure flag.
                                    activity.logStream.write(buffer, offset, length);
                                    StringBuilder packetMiddle = new StringBuilder("ble" +
                                            "-----Received middle packet #");
                                    packetMiddle.append(packetIndex);
                                    packetMiddle.append(", size: ");
                                    packetMiddle.append(length);
                                    Log.e("LOG", packetMiddle.toString());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("LOG", "ble-----Error processing log data: " + e.getMessage());
                        // Any parse or write error ends the upload with true as the failure flag.
                        ScanSearchDeviceFailedActivity.stopLogUpload(activity, true);
                    }
                    break;
                }
            default:
                {
                    // The same packet handling for SearchDeviceFailedActivity, whose buffer and
                    // listener fields have different names.
                    SearchDeviceFailedActivity activity = (SearchDeviceFailedActivity) ((DeviceLogUploadCallback) target).activity;
                    try {
                        CommandParams dataJson = AlarmPage.parse(data);
                        long dataRequestTag = dataJson.getLong("dataRequestTag");
                        int packetIndex = dataJson.getInt("index");
                        if (dataRequestTag == requestTag) {
                            if (packetIndex == 0) {
                                int code = SearchDeviceFailedActivity.DEFAULT_CODE;
                                // UI updates go through DispatchRunnable with codes 30 and 50,
                                // using 4 as its selector.
                                activity.runOnUiThread(new DispatchRunnable(activity, 30, 4));

                                ByteArrayOutputStream streamLog = activity.logBuffer = new ByteArrayOutputStream();
                                streamLog.write(buffer, offset, length);
                                remaining--;
                                // With packetCount 1, remaining becomes 0 and this first packet is
                                // also the last.
                                if (packetIndex == remaining) {
                                    //最后一包日志数据
                                    activity.uploadProgress = 3;
                                    byte[] logData = activity.logBuffer.toByteArray();
                                    activity.logData = logData;
                                    SearchDeviceFailedActivity.uploadLogData(activity, logData);
                                    SearchDeviceFailedActivity.finishLogReceive(activity, false);
                                } else {
                                    Log.e("x", "onLogDataCallback: first");
                                }
                            } else {
                                if (packetIndex == (remaining - 1)) {
                                    int code = SearchDeviceFailedActivity.DEFAULT_CODE;
                                    activity.runOnUiThread(new DispatchRunnable(activity, 50, 4));
                                    activity.logBuffer.write(buffer, offset, length);
                                    Log.e("LOG", "Received last packet, size: " + length);
                                    activity.uploadProgress = 3;
                                    byte[] logData = activity.logBuffer.toByteArray();
                                    activity.logData = logData;
                                    SearchDeviceFailedActivity.uploadLogData(activity, logData);
                                    // The listener is detached from the connect manager before
                                    // receiving is finished, as in the other branch.
                                    activity.btConnectManager.connectManager.listeners.remove(activity.logListener);
                                    SearchDeviceFailedActivity.finishLogReceive(activity, false);
                                } else {
                                    activity.logBuffer.write(buffer, offset, length);
                                    StringBuilder packetMiddle = new StringBuilder(
                                            "Received middle packet #");
                                    packetMiddle.append(packetIndex);
                                    packetMiddle.append(", size: ");
                                    packetMiddle.append(length);
                                    Log.e("LOG", packetMiddle.toString());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("LOG", "Error processing log data: " + e.getMessage());
                        // Errors end receiving with true, the same flag the other branch passes on
                        // failure.
                        SearchDeviceFailedActivity.finishLogReceive(activity, true);
                    }
                }
        }
    }
}
