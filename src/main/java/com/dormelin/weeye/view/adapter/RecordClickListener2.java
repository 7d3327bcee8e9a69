/*
 * Click listener for customer-service message rows. One class serves several click targets, and
 * the type passed at construction chooses the action: some types always call bindRichText, while
 * the others split on whether the record is a video. The adapter, record, holder and position are
 * captured when the listener is made, so the click acts on the row as it was bound.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;

public final class RecordClickListener2 implements View.OnClickListener {
    public final CustomerServiceAdapter adapter;
    public final CustomerRecord record;
    public final MessageViewHolder holder;
    public final int position;
    public final int type;

    @Override
    public final void onClick(View v) {
        // Types 0, 2 and 4 always go to bindRichText. Types 1 and 3 and every other value send
        // videos to bindRichText and anything else to openImagePreview.
        switch (type) {
            case 0:
                {
                    adapter.bindRichText(record, holder, position);
                    break;
                }

            case 1:
                {
                    // For example, a type 1 click on an image record opens the preview, and the
                    // same click on a video record goes through bindRichText with the holder and
                    // position.
                    if (record.getType() == CustomerMsgType.video) {
                        adapter.bindRichText(record, holder, position);
                    } else {
                        adapter.openImagePreview(record);
                    }
                    break;
                }

            case 2:
                {
                    adapter.bindRichText(record, holder, position);
                    break;
                }

            case 3:
                {
                    if (record.getType() == CustomerMsgType.video) {
                        adapter.bindRichText(record, holder, position);
                    } else {
                        adapter.openImagePreview(record);
                    }
                    break;
                }

            case 4:
                {
                    adapter.bindRichText(record, holder, position);
                    break;
                }

            default:
                {
                    if (record.getType() == CustomerMsgType.video) {
                        adapter.bindRichText(record, holder, position);
                    } else {
                        adapter.openImagePreview(record);
                    }
                    break;
                }
        }
    }

    /**
     * type is only stored here; the routing happens in onClick.
     */
    public RecordClickListener2(CustomerServiceAdapter adapter, CustomerRecord record, MessageViewHolder holder, int position, int type) {
        super();
        this.type = type;
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
        this.position = position;
    }
}
