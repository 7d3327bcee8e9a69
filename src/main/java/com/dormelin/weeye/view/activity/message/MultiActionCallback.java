/*
 * One object implements three callbacks, and target's type depends on which one is used. A dialog
 * choice closes the ImageFeedbackActivity host of an ApiCallback. accept stores a ListHolder's
 * items as ImagePagerActivity.alarmMessages and reloads the images. A swipe refresh calls
 * CustomerMessageActivity.onBeforeLoad.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.DialogInterface;

import com.elvifen.module_add_device.view.ApiCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.function.ValueConsumer;

import app.ListHolder;

import app.util.ChoiceDialogListener;

public final class MultiActionCallback implements SwipeRefreshLayout.OnRefreshListener, ChoiceDialogListener, ValueConsumer
{
    /**
     * An instance should be used for a single callback; calling another one casts target to the
     * wrong type and throws ClassCastException.
     */
    public final Object target;

    public MultiActionCallback(Object i) {
        this.target = i;
    }

    @Override
    public void onChoice(DialogInterface dialog, String[] response) {
        // Here target must be an ApiCallback whose host is an ImageFeedbackActivity.
        ApiCallback target = (ApiCallback) this.target;
        dialog.dismiss();
        ((ImageFeedbackActivity) target.host).finish();}

    @Override
    public void accept(Object value) {
        ImagePagerActivity target = (ImagePagerActivity)this.target;
        ListHolder wrapper = (ListHolder)value;
        int i = ImagePagerActivity.defaultIndex;
        // alarmMessages is replaced before loadImages is called, so the reload uses the new list.
        target.alarmMessages = wrapper.items;
        target.loadImages();
    }

    @Override
    public void onRefresh() {
        CustomerMessageActivity target = (CustomerMessageActivity)this.target;
        int i = CustomerMessageActivity.DEFAULT_VALUE;
        target.onBeforeLoad();

    }
}
