/*
 * Fills a CustomerMessage from the first entry of a pull response, or from an error, and then
 * counts down a latch so a waiting thread can go on. A red dot is set only when the entry came
 * from a sender other than the from field and has status 2. Promote-type entries keep their type
 * and time but get an empty message text.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;

import java.util.concurrent.CountDownLatch;

import app.device.FileLogger;
import app.callback.device.ObjectCallback;
import app.mqtt.ListCallback;

public final class CustomerAdvertCallback implements ObjectCallback {
    public final String from;
    public final CustomerMessage message;
    public final CountDownLatch latch;

    public CustomerAdvertCallback(ListCallback listCallback, String str, CustomerMessage customerMessage, CountDownLatch countDownLatch) {
        this.from = str;
        this.message = customerMessage;
        this.latch = countDownLatch;
    }

    @Override
    public final void onData(Object obj) {
        CustomerPullMsgResponse response = (CustomerPullMsgResponse) obj;
        // With an empty data list the message is left unchanged, but the latch is still counted
        // down.
        if (response.params.data.size() > 0) {
            CustomerPullResponse item = response.params.data.get(0);
            FileLogger.logInfo("getCustomerAdvert---4", item.content + "---" + item.type);
            if (!item.from.equals(this.from) && item.status == 2) {
                this.message.setShowRedDot(true);
            } else {
                this.message.setShowRedDot(false);
            }
            this.message.setTime(item.t);
            // The type string is parsed by CustomerMsgType.fromString here and again for
            // setMsgType.
            if (CustomerMsgType.fromString(item.type) == CustomerMsgType.promote) {
                this.message.setMessage("");
            } else {
                this.message.setMessage(item.content);
            }
            this.message.setMsgType(CustomerMsgType.fromString(item.type));
        }
        // The latch is counted down on both the data path and the error path, so each callback
        // releases exactly one count.
        this.latch.countDown();
    }

    @Override
    public final void onError2(int i, String str) {
        // A time of -1 marks the error case, and the error text replaces the message.
        this.message.setTime(-1L);
        this.message.setMessage(str);
        this.latch.countDown();
    }
}
