/*
 * Sends a Long value to one of two retry counters on the service: type 0 decrements the
 * purchase-handling retries, and any other type decrements the order-creation retries.
 */
package com.fenrofen.google.pay;

import app.util.function.ValueConsumer;

public final class ProductIdConsumer implements ValueConsumer {

    public final int type;
    public final GooglePayServiceImpl service;

    public ProductIdConsumer(GooglePayServiceImpl service, int i1) {
        this.type = i1;
        this.service = service;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // A value that is not a Long throws ClassCastException.
                GooglePayServiceImpl.decrementRetryHandlePurchase(this.service, (Long) obj);
                return;
            default:
                GooglePayServiceImpl.decrementRetryCreateOrder(this.service, (Long) obj);
                return;
        }
    }
}
