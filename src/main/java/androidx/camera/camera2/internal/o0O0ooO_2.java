package androidx.camera.camera2.internal;

import com.dormelin.weeye.view.adapter.MessageSearchAdapterNew2;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.ArrayList;

import app.util.function.ValueConsumer;
import app.zaldavo.MessageSearchLoader;

/**
 * onNext of the AI message search's picture downloads (RequestCallback): each found message, its
 * pictures saved, joins the search loader's result list in the order of the answer. The first
 * message of a fresh search (not a load of more, or page 1) replaces the earlier results; the list
 * then ends its loading state.
 */
public final class o0O0ooO_2 implements ValueConsumer {
    public final Object target;
    public final boolean isLoadMore;
    public final int pageNum;
    // Whether a message of this answer has been shown yet
    public boolean started;

    public o0O0ooO_2(Object target, boolean isLoadMore, int pageNum) {
        this.target = target;
        this.isLoadMore = isLoadMore;
        this.pageNum = pageNum;
    }

    @Override
    public final void accept(Object value) {
        MessageSearchLoader loader = (MessageSearchLoader) this.target;
        MessageSearchAdapterNew2 adapter = loader.adapter;
        if (!this.started && (!this.isLoadMore || this.pageNum == 1)) {
            adapter.setNewData(new ArrayList<>());
        }
        this.started = true;
        adapter.addData((DeviceAlarmMessage) value);
        if (loader.fragment != null) {
            loader.fragment.finishLoading(this.isLoadMore, false, false);
        }
    }
}
