package click;

import android.view.View;

/**
 * The click listener of the generated view bindings and the screens' click dispatchers. As with
 * ButterKnife's debouncing listener, one click is taken per frame across the app: a second click
 * that arrives before the main thread runs again is dropped. The click goes to the hook that the
 * subclass overrides; a subclass that overrides onClick itself takes every click.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(ENABLE_AGAIN);
            onViewClick(view);
            onSingleClick(view);
            handleClick(view);
            invoke(view);
            onTabClick(view);
            onMultiClick(view);
            onClickView(view);
        }
    }

    public void onViewClick(View view) {
    }

    public void onSingleClick(View view) {
    }

    public void handleClick(View view) {
    }

    public void invoke(View view) {
    }

    public void onTabClick(View view) {
    }

    public void onMultiClick(View view) {
    }

    public void onClickView(View view) {
    }
}
