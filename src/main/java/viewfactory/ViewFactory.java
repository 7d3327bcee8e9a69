package viewfactory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates the view for a tag being inflated; app.dispatch7.CallbackDispatcher and
 * app.cloud.callback.MultiCallbackHandler implement it.
 */
public interface ViewFactory {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
