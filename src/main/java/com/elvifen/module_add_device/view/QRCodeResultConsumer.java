/*
 * Receives two kinds of results for QRCodeActivity: type 0 closes the screen, and any other type
 * records the scanned device's serial number when the result is flagged.
 */
package com.elvifen.module_add_device.view;

import app.DistributionHolder;
import app.EmptyStateR;
import app.util.function.ValueConsumer;
import app.device.FileLogger;

public final class QRCodeResultConsumer implements ValueConsumer {
    public final int type;
    public final QRCodeActivity activity;

    public QRCodeResultConsumer(QRCodeActivity qRCodeActivity, int type) {
        this.type = type;
        this.activity = qRCodeActivity;
    }

    @Override // app.util.function.ValueConsumer
    public final void accept(Object data) {
        switch (this.type) {
            case 0:
                EmptyStateR emptyStateR = (EmptyStateR) data;
                int initialFlag = QRCodeActivity.INITIAL_FLAG;
                // The EmptyStateR payload is cast but not inspected; any delivery finishes the
                // activity.
                this.activity.finish();
                return;
            default:
                DistributionHolder distributionHolder = (DistributionHolder) data;
                int flagValue = QRCodeActivity.INITIAL_FLAG;
                // Only a holder whose flag is set updates serialNumber, after logging a warning;
                // an unflagged holder leaves the previous value in place.
                if (distributionHolder.flag) {
                    FileLogger.logWarn("tag", "--->addDevice---this: 1");
                    this.activity.serialNumber = distributionHolder.distributionInfo.getData().getSnNum();
                    return;
                }
                return;
        }
    }
}
