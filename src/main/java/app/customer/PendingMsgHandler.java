package app.customer;

import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.MsgStatus;

import app.util.function.ValueConsumer;
import app.util.function.ValuePredicate;

/**
 * Marks a record as failed while its message id is still pending.
 *
 * <ul>
 *   <li>{@code test(Object)} &rarr; is {@code record.getMsgId()} in
 *       {@code pendingMsgIds}?</li>
 *   <li>{@code accept(Object)} &rarr;
 *       {@code updateStatus(record.getMsgId(), failed)}</li>
 * </ul>
 */
public final class PendingMsgHandler implements ValueConsumer, ValuePredicate {

    public final CustomerPageHolder presenter;
    public final CustomerRecord record;

    public PendingMsgHandler(CustomerPageHolder presenter,
                      CustomerRecord record) {
        this.presenter = presenter;
        this.record = record;
    }

    /**
     * The argument is ignored; the answer depends only on whether this record's message id is
     * still in pendingMsgIds.
     */
    @Override
    public boolean test(Object value) {
        return presenter.pendingMsgIds.contains(record.getMsgId());
    }

    /**
     * Marks the record failed by message id only, so any other record with the same id changes
     * too.
     */
    @Override
    public void accept(Object value) {
        CustomerPageHolder p = this.presenter;
        String id = record.getMsgId();
        p.updateStatus(id, MsgStatus.failed);
    }
}
