/*
 * Each call of createRefreshFooter builds a new BallPulseFooter from the given context, so no
 * footer is shared between layouts; kind is stored but plays no part in the result.
 */
package support;

import android.content.Context;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/** The refresh layouts' default footer maker: a row of pulsing balls. */
public final class DefaultLogger implements DefaultRefreshFooterCreator {
    public final int kind;

    public DefaultLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new BallPulseFooter(context);
    }
}
