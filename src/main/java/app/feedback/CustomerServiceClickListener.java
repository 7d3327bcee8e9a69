/*
 * Passes view clicks on the customer service screen to the activity's onClick. Every position
 * branch makes the same call, so the stored position does not change what happens.
 */
package app.feedback;

import android.view.View;

import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import click.ViewClickListener;
public final class CustomerServiceClickListener extends ViewClickListener {

    /**
     * Index chosen when the listener was created. Each branch below ignores it and forwards the
     * same view.
     */
    public final int position;
    public final CustomerServiceActivity activity;

    public CustomerServiceClickListener(CustomerServiceActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View v) {
        if (position == 0)
            activity.onClick(v);
        else if (position == 1)
            activity.onClick(v);
        else if (position == 2)
            activity.onClick(v);
        else if (position == 3)
            activity.onClick(v);
        else activity.onClick(v);
    }

}
