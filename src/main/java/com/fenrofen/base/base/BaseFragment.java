/*
 * Base fragment that subclasses extend for shared screen helpers: replacing fragments in the host
 * activity, toasts, starting activities, loading dialogs and runtime permission requests. Loading
 * dialogs go through the host BaseActivity, and loadingShown records whether one is up, so
 * onDestroy can dismiss it if the fragment dies first. Each permission request subscribes to an
 * Observable from RxPermissionRequester and adds its subscriber to one CompositeDisposable, which
 * onDestroy disposes. The requester is built in onCreate, so the permission methods need onCreate
 * to have run. onDestroy also removes the fragment from AppManager.
 */
package com.fenrofen.base.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

import app.ui.BooleanSwitchConsumer;

import app.ResultCallback;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

import app.callback11.AppManager;

import permission.PermissionCallback;
import permission.RxPermissionRequester;

import app.device.FileLogger;

import io.reactivex.disposables.CompositeDisposable;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import io.reactivex.Observable;

public class BaseFragment extends Fragment implements View.OnClickListener {

    public DialogInterface.OnClickListener cancelListener = new DialogDismissListener(22);

    /**
     * Null until onCreate runs, so permissionIsGranted and requestPermission throw
     * NullPointerException if they are called earlier.
     */
    public RxPermissionRequester rxPermissions;
    /**
     * Holds the subscription of every permission request, so they can be disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only stored and returned by its getter and setter; nothing in this class acts on it.
     */
    private boolean isWaitingShowToUser;
    /** Set while a loading dialog this fragment showed is up, so onDestroy can dismiss it. */
    private boolean loadingShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissionRequester(this);
        FileLogger.logWarn("Collie", getClass().getSimpleName() + " onCreate");
    }

    /**
     * These overrides down to onLowMemory only call super and add no behavior.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Does nothing here; subclasses that use this fragment as a click listener override it.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order of cleanup: leave AppManager, dismiss a loading dialog this fragment showed, then
        // dispose the permission subscriptions so no callback reaches a destroyed fragment.
        AppManager.getInstance().removeFragment(this);
        // If the fragment is already detached, getActivity() is null, instanceof is false and the
        // dismissal is skipped.
        if (loadingShown && getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).dismissLoading();
        disposables.dispose();
    }

    public boolean isWaitingShowToUser() {
        return isWaitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        isWaitingShowToUser = waitingShowToUser;
    }

    public void changeFragment(int id, Fragment fragment) {
        changeFragment(id, fragment, null);
    }

    public void changeFragment(int id, Fragment fragment, Bundle bundle) {
        // getActivity() is not checked, so calling this while detached throws
        // NullPointerException.
        FragmentManager FragmentObject = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = FragmentObject.beginTransaction();
        fragment.setArguments(bundle);
        // Replaces without adding to the back stack, so Back does not bring the old fragment back.
        fragmentTransaction.replace(id, fragment, null);
        fragmentTransaction.commit();
    }

    public void addFragmentToStack(int id, Fragment fragment) {
        addFragmentToStack(id, fragment, null);
    }

    public void addFragmentToStack(int id, Fragment fragment, Bundle bundle) {
        FragmentManager FragmentObject = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = FragmentObject.beginTransaction();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(id, fragment, null);
        // Same replacement, but recorded on the back stack with no name, so Back reverses it.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void showToast(String strs, boolean isError) {
        CommonUtils2.showToast(strs, isError);
    }

    public void showToast(String strs) {
        // Without a flag, a string toast is shown as an error (isError true).
        CommonUtils2.showToast(strs, true);
    }

    public void showToast(int strs, boolean isError) {
        CommonUtils2.showToast(FenrofenApplication.instance.getString(strs), isError);
    }

    public void showToast(int strs) {
        // A resource toast without a flag goes through showToastRes instead of resolving the
        // string here.
        CommonUtils2.showToastRes(strs);
    }

    /** Whether the fragment is gone from its activity, or the activity is finishing. */
    public boolean isViewClose() {
        // Checked in this order so getActivity() is only dereferenced after being tested for null.
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    /** Shows the description of a request's error code. */
    public void showRequestErrorDesc(int errorCode) {
        showToast(com.fenrofen.base.util.CommonUtils.getRequestDesc(FenrofenApplication.instance, errorCode));
    }

    public void startActivity(Class cl) {
        if (getActivity() != null)
            startActivity(new Intent(getActivity(),cl));
    }

    public void start2Activity(Class cl, Bundle bundle) {
        // Unlike startActivity(Class, Bundle), this checks for no host first, so on a detached
        // fragment it fails instead of doing nothing.
        Intent i = new Intent();
        i.setClass(getContext(), cl);
        i.putExtras(bundle);
        startActivity(i);
    }

    public void startActivity(Class cl, Bundle bundle) {
        if (getActivity() != null) {
            Intent i = new Intent();
            i.setClass(getActivity(), cl);
            i.putExtras(bundle);
            startActivity(i);
        }
    }


    public void closeActivity() {
        // Finishes the host activity, not just this fragment.
        finish();
    }

    public void refresh() {
        // onRefresh is an empty hook here, so refresh does nothing unless a subclass overrides it.
        onRefresh();
    }

    public void onRefresh() {
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) activity.finish();
    }

    public void startProgressDialog() {
            // Does nothing when detached or when the host is not a BaseActivity; in that case
            // loadingShown keeps its old value.
            if (isAdded() && getContext() instanceof BaseActivity) {
                // Set before showing so onDestroy knows to dismiss the dialog.
                loadingShown = true;
                FileLogger.logInfo("tag", "showLoading");
                ((BaseActivity) getActivity()).showLoading();
            }
    }

    public void stopProgressDialog() {
            if (isAdded() && getContext() instanceof BaseActivity){
                loadingShown = false;
                FileLogger.logInfo("tag", "dismissLoading");
                ((BaseActivity) getActivity()).dismissLoading();
            }
    }

    /**
     * hideLoading, showLoading and dismissLoading are aliases that all end in startProgressDialog
     * or stopProgressDialog.
     */
    public void hideLoading() {
        stopProgressDialog();
    }

    public void showLoading() {
        startProgressDialog();
    }

    public void dismissLoading() {
        stopProgressDialog();
    }

    public void startProgressDialog(String message) {
            // Same guard as the plain version; the message goes to
            // BaseActivity.showProgressDialog.
            if (isAdded() && getContext() instanceof BaseActivity) {
                loadingShown = true;
                ((BaseActivity) getActivity()).showProgressDialog(message, true);
            }
    }

    public void startAiProgressDialog(String message) {
        if (isAdded() && getContext() instanceof BaseActivity) {
            // Also sets loadingShown, so onDestroy dismisses this dialog the same way as the
            // others.
            loadingShown = true;
            ((BaseActivity) getActivity()).showAiProgressDialog(message);
        }
    }

    public void hideProgressDialog() {
        // Closes through the same dismissLoading call on the activity that ends the plain loading
        // dialog.
        stopProgressDialog();
    }

    public boolean permissionIsGranted(String permission) {
        return rxPermissions.isGranted(permission);
    }

    /**
     * The callback receives the result through BooleanSwitchConsumer. Its subscription is kept
     * with the earlier requests' until onDestroy.
     */
    public void requestPermission(ResultCallback callback, String... permissions ) {
        // Each Boolean the Observable emits is a grant result passed on to the callback.
        Observable<Boolean> obs = rxPermissions.request(permissions);

        // Wraps the callback so it receives the Boolean results the request emits.
        BooleanSwitchConsumer next = new BooleanSwitchConsumer(callback, 0);
        // Errors go to ObjectHelper.defaultErrorHandler and completion to an empty action, so the
        // callback sees results only.
        EventSubscriber subscriber = new EventSubscriber(next, ObjectHelper.defaultErrorHandler, ObjectHelper.emptyAction);
        obs.subscribe(subscriber);
        // Keeping the subscriber here ties its lifetime to the fragment: onDestroy disposes it
        // along with the others.
        disposables.add(subscriber);
    }

    /** The same request for callers that take the answer as granted or denied. */
    public void requestPermission(PermissionCallback callback, String... permissions ) {
        Observable<Boolean> obs = rxPermissions.request(permissions);

        // true calls onPermissionGranted and false calls onPermissionDenied, once for each emitted
        // value.
        EventSubscriber subscriber = new EventSubscriber((io.reactivex.functions.Consumer<Boolean>) granted -> {
            if (granted) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied();
            }
        }, ObjectHelper.defaultErrorHandler, ObjectHelper.emptyAction);
        obs.subscribe(subscriber);
        disposables.add(subscriber);
    }

    public void setSwitch(SwitchButton button, boolean isOn) {
        // The button is disabled while its state is set and re-enabled afterwards, so it always
        // ends up enabled, whatever its state was before.
        button.setEnabled(false);
        button.setChecked(isOn);
        button.setEnabled(true);
    }

    public void setLoadHints(PullToRefreshBase<?> refreshView) {
        if(refreshView==null)return;
       refreshView.getLoadingLayout();
    }

    public void setRefreshHint(PullToRefreshBase<?> refreshView) {
        refreshView.getLoadingLayout();
        // The label shows the current time from CommonUtils3.getCurrentTimeString().
        refreshView.setLastUpdatedLabel(CommonUtils3.getCurrentTimeString());
    }

}
