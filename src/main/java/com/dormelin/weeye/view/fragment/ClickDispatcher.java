/*
 * Routes a click either to a share-request answer or to a method resolved by name, depending on
 * kind, and reuses two loosely typed fields for both roles. The first constructor stores the
 * fragment, image view, device id and progress dialog. The second leaves the receiver and method
 * fields null so that the first click triggers the search. The default branch searches once,
 * caches the found Method and its Context in those fields, and every later click calls the cached
 * method directly.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.text2.MiscUtils;

/* Kinds 0 and 1 answer a share message; kind 2 calls the android:onClick method found on the view's context chain. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View targetView;
    /**
     * Holds the share message's device id for kinds 0 and 1, and the onClick method name for kind
     * 2.
     */
    public final String deviceIdOrMethodName;
    /**
     * Left non-final because kind 2 stores the Context that declares the method here on the first
     * click.
     */
    public Object fragmentOrContext;
    /**
     * Holds the progress dialog for kinds 0 and 1; for kind 2 it holds the cached Method, and null
     * means the method has not been found yet.
     */
    public Object dialogOrMethod;

    public ClickDispatcher(DeviceShareMsgFragment deviceShareMsgFragment, ImageView view, String deviceId, Dialog progressDialog, int kind) {
        this.kind = kind;
        this.fragmentOrContext = deviceShareMsgFragment;
        this.targetView = view;
        this.deviceIdOrMethodName = deviceId;
        this.dialogOrMethod = progressDialog;
    }

    public ClickDispatcher(View view, String methodName) {
        this.kind = 2;
        this.targetView = view;
        this.deviceIdOrMethodName = methodName;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ((ImageView) this.targetView).setVisibility(0);
                ((DeviceShareMsgFragment) this.fragmentOrContext).dealShareRequest(1, 0, this.deviceIdOrMethodName);
                ((Dialog) this.dialogOrMethod).dismiss();
                return;
            case 1:
                ((ImageView) this.targetView).setVisibility(0);
                ((DeviceShareMsgFragment) this.fragmentOrContext).dealShareRequest(1, 1, this.deviceIdOrMethodName);
                ((Dialog) this.dialogOrMethod).dismiss();
                return;
            default:
                if (this.dialogOrMethod == null) {
                    View clickedView = this.targetView;
                    Context context = clickedView.getContext();
                    while (true) {
                        String methodName = this.deviceIdOrMethodName;
                        // The context becomes null only after the last non-wrapper context has
                        // been checked, so reaching here means no context in the chain declares
                        // the method.
                        if (context == null) {
                            int id = clickedView.getId();
                            // -1 is View.NO_ID, so a view without an id gets no id text in the
                            // message.
                            String idText = id == -1 ? ""
                                    : " with id '" + clickedView.getContext().getResources().getResourceEntryName(id) + "'";
                            throw new IllegalStateException(MiscUtils.newBuilderTriple("Could not find method ", methodName,
                                    "(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                    .append(clickedView.getClass()).append(idText).toString());
                        }
                        try {
                            // Restricted contexts are skipped without a lookup, and the search
                            // moves on to their base context.
                            if (!context.isRestricted()) {
                                // getMethod finds only public methods, including inherited ones,
                                // whose single parameter is exactly View.
                                Method method = context.getClass().getMethod(methodName, View.class);
                                if (method != null) {
                                    this.dialogOrMethod = method;
                                    this.fragmentOrContext = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                            // Not declared on this context; keep looking in the wrapped one.
                        }
                        // Unwrapping walks from the view's context, for example an activity, down
                        // through each base context until one declares the method.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                        context = null;
                    }
                }
                try {
                    ((Method) this.dialogOrMethod).invoke((Context) this.fragmentOrContext, v);
                    return;
                } catch (IllegalAccessException e) {
                    // Checked reflection failures are rethrown unchecked, so a failed call
                    // surfaces as a crash instead of being ignored.
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }
}
