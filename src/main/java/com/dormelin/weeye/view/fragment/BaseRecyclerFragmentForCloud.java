/*
 * Base for fragments that show a RecyclerView list with empty and error states. Subclasses supply
 * the RecyclerView and the adapter, and onActivityCreated wraps both in a ListEmptyHelper stored
 * in adapter2. The helper gets this fragment as its business callback and starts in the empty
 * state. getListData reads through that helper, so it can only be used after onActivityCreated has
 * run.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ListEmptyHelper;
import app.util.OnDoneListener;
import app.callback11.AppManager;

public abstract class BaseRecyclerFragmentForCloud<T> extends ControlPlaybackSdFragment implements OnDoneListener
{
    public final ArrayList adapters = new ArrayList();

    /**
     * Created in onActivityCreated; it is null before then, and getListData would fail on it.
     */
    public ListEmptyHelper adapter2;
    public final List getListData()
    {
        return this.adapter2.adapter.getData();
    }

    public abstract RecyclerView getRecyclerView();

    public abstract BaseQuickAdapter createAdapter();

    public String getEmptyText()
    {

        return getString(R.string.com_list_no_data);
    }

    public Drawable getErrorDrawable()
    {
        return getResources().getDrawable(R.drawable.ic_error);
    }

    /**
     * Hook that runs right after adapter2 is built and before its callbacks and empty texts are
     * set, so subclasses can configure the helper here.
     */
    public void initAdapterConfig()
    {

    }

    @Override
    public void onActivityCreated(Bundle paramBundle)
    {
        super.onActivityCreated(paramBundle);
        this.adapter2 = new ListEmptyHelper(getActivity(), getRecyclerView(), createAdapter());
        initAdapterConfig();
        this.adapter2.baseFragment = this;// 处理业务回调
        // The empty-state icon comes from getErrorDrawable, so a subclass can override it; the
        // error icon on the next line below is always ic_error.
        this.adapter2.emptyIcon = getErrorDrawable();
        this.adapter2.emptyText = getEmptyText();
        this.adapter2.errorIcon = getResources().getDrawable(R.drawable.ic_error);
        this.adapter2.showEmpty();
        adapters.add(adapter2);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes this fragment from the AppManager registry when it is destroyed.
        AppManager.getInstance().removeFragment(this);
    }
}
