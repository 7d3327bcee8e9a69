/*
 * Base fragment that, when created, caches the context and the host activity (also typed as
 * BaseActivity when the host is one) and registers a back-press callback tied to its own
 * lifecycle. onCreateView inflates and binds the layout from getLayoutId. onViewCreated then
 * subscribes to event bus events of the type getModelClass returns, and runs initData before
 * initView. The one event subscription is disposed at the start of each onViewCreated and in
 * onDestroy, which also clears the cached references.
 */
package com.fenrofen.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.device.receptacle.ui.BrideRelFragment;

import app.ui.BackPressCallback;

import app.EventBus;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import com.fenrofen.base.common.RxBus;

public abstract class NewBaseFragment extends BaseFragment {

    public BaseActivity baseActivity;

    public FragmentActivity hostActivity;

    public Context context;

    public EventSubscriber dataSubscription;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        hostActivity = getActivity();
        if (hostActivity instanceof BaseActivity) {
            baseActivity = (BaseActivity) hostActivity;
        }
        // Registered with this fragment as lifecycle owner, so the callback stops being consulted
        // once the fragment is destroyed; the flag marks BrideRelFragment instances.
        hostActivity.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, this instanceof BrideRelFragment));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 means the fragment has no view. The framework then never calls
        // onViewCreated, so initData and initView do not run either.
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View rootView = inflater.inflate(layoutId, container, false);
            ButterKnife.bind(this, rootView);
            return rootView;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Disposed before the references are cleared, so no event reaches a fragment that is going
        // away.
        if (dataSubscription != null) {
            dataSubscription.dispose();
            dataSubscription = null;
        }
        // Must run before baseActivity is nulled, since dismissLoading goes through it.
        dismissLoading();
        baseActivity = null;
        hostActivity = null;
        context = null;
        super.onDestroy();
    }

    @Override
    public void dismissLoading() {
        // Hosts that are not a BaseActivity have no loading dialog, so nothing happens here.
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Class modelClass = getModelClass();

        // A view recreated for the same fragment, for example on return from the back stack, would
        // otherwise add a second subscriber.
        if (dataSubscription != null) {
            dataSubscription.dispose();
            dataSubscription = null;
        }

        // Subscribe to events of the model class, delivered on the main thread
        if (modelClass != null) {
            Observable events = ((RxBus) EventBus.getInstance().delegate).toObservable(modelClass)
                    .observeOn(AndroidSchedulers.mainThread());
            // Errors go to the shared default handler, and completion does nothing.
            EventSubscriber subscription = new EventSubscriber(new pendingState.DeviceListTask(this, 22),
                    ObjectHelper.DEFAULT_ON_ERROR,
                    ObjectHelper.EMPTY_ACTION);
            events.subscribe(subscription);

            dataSubscription = subscription;
        }
        // Subclasses can count on this order: data set up first, views second, both after the
        // event subscription exists.
        initData();
        initView();
    }

    public void onEvent(Object o) {

    }


    public void onLazyLoad() {
    }

    public abstract int getLayoutId();

    /**
     * The null default means no event subscription is made.
     */
    public Class getModelClass() {
        return null;
    }

    public abstract void initData();

    public abstract void initView();

}
