package app.zaldavo;

import androidx.core.view.o0OOO0o_2;
import app.callback.device.ResultCallback;
import app.util.function.Transformer;
import app.util.function.Action;
import insets.InsetRect;
import android.view.View;
import androidx.core.view.o00OO00O;
import androidx.core.view.oo0O_2;
import java.util.Iterator;
import java.util.List;
import app.util.CommonUtils2;
import app.callback11.SettingsHelper;
import result.ResultItem;
import io.reactivex.Observable;

/**
 * Second copy of EmptyActionCallback, outside the build: roles that nothing uses it as and that
 * name classes that exist nowhere: androidx.core's window-insets listener under its obfuscated
 * names (OooOooo, on an insets package the tree lacks) and a Transformer over result.ResultItem
 * lists (apply).
 */
public final class EmptyActionCallback implements ResultCallback, o0OOO0o_2, Transformer, Action, io.reactivex.functions.Action {

    @Override // androidx.core.view.o0OOO0o_2
    public final oo0O_2 OooOooo(View view, oo0O_2 windowInsets) {
        o00OO00O insetsImpl = windowInsets.OooO00o;
        InsetRect statusBarInsets = insetsImpl.OooO0o(1);
        SettingsHelper.appendStringAndLogKey(new StringBuilder("statusBar top = "), "videoSize", statusBarInsets.videoSize);
        CommonUtils2.deviceCount = statusBarInsets.videoSize;
        // Overwritten on every inset dispatch; readers see the most recently applied value.
        CommonUtils2.streamIndex = insetsImpl.OooO0o(16).value;
        return windowInsets;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // An empty list yields EMPTY rather than TRUE, so "no results" stays distinct from "all
        // succeeded".
        if (list.isEmpty()) {
            return Observable.empty();
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Stops at the first failed item; TRUE is reached only when every item reports
            // success.
            if (!((ResultItem) it.next()).success) {
                return Observable.just(Boolean.FALSE);
            }
        }
        return Observable.just(Boolean.TRUE);
    }
}
