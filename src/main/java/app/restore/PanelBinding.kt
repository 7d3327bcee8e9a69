/*
 * One class with three constructors fills the same four untyped fields with different kinds of
 * objects. getRoot works only for the view form. refreshItems and runSourceLoop work only for the
 * DataStoreImpl form, since they cast the fields to DataStoreImpl, Mutex and CompletableDeferred.
 */
package app.restore

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import app.reading.DataStoreImpl
import app.reading.RefreshAction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

class PanelBinding: ViewBinding {
    // What each field holds depends on the constructor that was used.
    @JvmField val root: Any?;
    @JvmField val source: Any?;
    @JvmField var items: Any?;
    @JvmField val owner: Any?;

    constructor(root: LinearLayout?, source: RelativeLayout?, items: RelativeLayout?, owner: View?) {
        this.root = root;
        this.source = source;
        this.items = items;
        this.owner = owner;
    }

    constructor(owner: DataStoreImpl?, list: List<*>) {
        this.owner = owner;
        this.root = Mutex();
        this.source = CompletableDeferred<Unit>();
        // The copy keeps later changes to the caller's list from affecting the refresh.
        this.items = list.toList();
    }

    constructor(root: String?, items: Array<String>?, source: String?, owner: LocationPermissionCallback?) {
        this.root = root;
        this.items = items;
        this.source = source;
        this.owner = owner;
    }

    override fun getRoot(): View = root as LinearLayout;

    suspend fun refreshItems() {
        val deviceconfig = owner as DataStoreImpl;
        val entries = items as List<*>?;
        // A null or empty list loads the page with false; otherwise a RefreshAction runs through
        // pageLoader. Either way the result is published to pageState.
        val aitoolsitem3 = if (entries.isNullOrEmpty()) {
            deviceconfig.loadPage(false);
        } else {
            deviceconfig.pageLoader().execute(RefreshAction(deviceconfig, this, null));
        };
        deviceconfig.pageState.publish(aitoolsitem3);
    }

    // Runs refreshItems only once; callers after the first completed run return at once.
    suspend fun runSourceLoop() {
        if ((source as CompletableDeferred<*>).isCompleted) return;
        val barcodeview = root as Mutex;
        barcodeview.lock();
        try {
            // Checking again is needed because another caller may have finished while this one
            // waited for the lock.
            if (!(source as CompletableDeferred<*>).isCompleted) {
                refreshItems();
                (source as CompletableDeferred<Unit>).complete(Unit);
            };
        } finally {
            // If refreshItems throws, the deferred stays incomplete, so the next caller runs it
            // again.
            barcodeview.unlock(null);
        }
    }
}
