/*
 * Builds a ListEmptyHelper around the subclass's RecyclerView and adapter once the activity
 * exists, and starts it in the empty state. showError switches the helper to error text with the
 * error icon and hides the progress dialog, and hideLoading2 returns it to the empty state. Until
 * onActivityCreated has run, both of these do nothing, and getAdapterData fails. On destroy the
 * fragment is removed from AppManager.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ListEmptyHelper;
import app.util.OnDoneListener;
import app.callback11.AppManager;

public abstract class BaseRecyclerFragment<T> extends BaseFragment implements OnDoneListener {

    /**
     * Each onActivityCreated call adds its new helper here, so a second call leaves two entries.
     */
    public final ArrayList helperList = new ArrayList<>();

    public ListEmptyHelper adapterHelper;


    /**
     * The text is shown as an error message through showError.
     */
    public void onTitle(String text) {
        showError(text);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapterHelper = new ListEmptyHelper(getActivity(), getRecyclerView(), createAdapter());
        // The hook runs before the fields below are set, so any value it sets on emptyIcon,
        // emptyText or errorIcon is replaced.
        initAdapterHelper();
        adapterHelper.baseFragment = this;
        // By default getErrorDrawable returns the same error icon, so the empty and error states
        // look alike unless it is overridden.
        adapterHelper.emptyIcon = getErrorDrawable();
        adapterHelper.emptyText = getEmptyText();
        adapterHelper.errorIcon = getResources().getDrawable(R.drawable.ic_error);
        adapterHelper.showEmpty();
        helperList.add(adapterHelper);
    }

    public void initAdapterHelper() {

    }


    public abstract RecyclerView getRecyclerView();

    public abstract BaseQuickAdapter createAdapter();

    public String getEmptyText() {
        return getString(R.string.com_list_no_data);
    }

    public Drawable getErrorDrawable() {
        return getResources().getDrawable(R.drawable.ic_error);
    }

    public final void showError(String text) {
        // Before onActivityCreated the helper is null, and the call does nothing.
        if (null != adapterHelper) {
            adapterHelper.setLoading(false);
            adapterHelper.setEmptyText(true, text, adapterHelper.errorIcon);
            hideProgressDialog();
        }
    }

    public final void hideLoading2() {
        if (null != adapterHelper) {
            adapterHelper.showEmpty();
        }
    }

    public final List getAdapterData() {
        // There is no null check, so calling this before onActivityCreated throws a
        // NullPointerException.
        return adapterHelper.adapter.getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is removed from AppManager's tracking after the base class has finished its
        // own destroy step.
        AppManager.getInstance().removeFragment(this);
    }
}
