/*
 * Callbacks for the customer service message fragment. onResult2 keeps the delete and read buttons
 * in step with the all-checked state, and accept handles events chosen by mode. Mode 1 moves the
 * pager to a requested page; any other mode leaves multi-choose and clears the selection when the
 * event's message type equals the fragment's msgType.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;

import app.EventBus;
import app.IntHolderC;
import app.IntHolderD;
import app.util.function.ValueConsumer;
import app.alarm.ui.BoolResultCallback;
import androidx.viewpager.widget.PagerAdapter;

public final class CustomerServiceCallback implements BoolResultCallback, ValueConsumer {
    public final int mode;
    public final MainMsgCustomerServiceFragment fragment;

    public CustomerServiceCallback(MainMsgCustomerServiceFragment f, int m) {
        mode = m;
        fragment = f;
    }

    @Override
    public void onResult2(boolean isAllChecked) {
        MainMsgCustomerServiceFragment f = fragment;
        if (isAllChecked) {
            if (!f.deleteTv.isEnabled()) f.deleteTv.setEnabled(true);
            ((CustomerServiceMsgFragment) f.fragments.get(f.currentPage)).getClass();
            if (f.readTv.isEnabled()) f.readTv.setEnabled(false);
            // The tag marks that the read button already shows the customer read text, so the text
            // is set only once. The unchecked branch clears the tag and restores the read-all
            // text.
            if (f.readTv.getTag() == null) {
                f.readTv.setText(R.string.com_customer_read);
                f.readTv.setTag(1);
            }
        } else {
            f.deleteTv.setEnabled(false);
            f.readTv.setText(R.string.com_read_all);
            f.readTv.setTag(null);
            f.readTv.setEnabled(true);
        }
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 1:
                IntHolderC h = (IntHolderC) o;
                // The sticky event is removed once consumed so it is not delivered again.
                EventBus.getDefault().removeStickyEvent(IntHolderC.class);
                MainMsgCustomerServiceFragment f = fragment;
                PagerAdapter adapter = f.viewPager.getAdapter();
                // The index is applied only when an adapter exists and the index is below its
                // count; with 3 pages, index 2 moves the pager and index 3 is ignored.
                if (adapter != null && h.value < adapter.getCount()) {
                    f.viewPager.setCurrentItem(h.value);
                }
                break;
            default:
                int t = ((IntHolderD) o).value;
                MainMsgCustomerServiceFragment f2 = fragment;
                if (t == f2.msgType) {
                    f2.setMultiChoose(false, false);
                    f2.setAllChecked(false, false);
                }
                break;
        }
    }
}
