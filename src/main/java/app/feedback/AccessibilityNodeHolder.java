/*
 * Holds six untyped fields that different callers fill for their own purposes. Each method reads
 * one of them and casts it: the two dispatch methods forward a semantics action to the FlutterJNI
 * held in jni, and getRoot returns rootView as a LinearLayout. The matching field must hold that
 * type before the method is called.
 */
package app.feedback;

import android.view.View;
import android.widget.LinearLayout;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.Serializable;

import androidx.viewbinding.ViewBinding;

// The fields are shared by several unrelated uses, so they are typed as Object.
public final class AccessibilityNodeHolder implements ViewBinding {
    public Object args;
    public Object jni;
    public Object rootView;
    public Object cameraHolder;
    public Object mediaRecorder;
    public Object activity;

    public AccessibilityNodeHolder(Throwable error, String message, Object[] formatArgs) {
        this.rootView = message;
        this.jni = error;
        this.args = formatArgs;
    }

    public void dispatchAction(int id, Object accessibilityId) {
        ((FlutterJNI) this.jni).dispatchSemanticsAction(id, accessibilityId);
    }

    public void dispatchActionWithArgs(int action, Object id, Serializable args) {
        ((FlutterJNI) this.jni).dispatchSemanticsAction(action, id, args);
    }

    @Override
    public View getRoot() {
        // Throws ClassCastException unless rootView holds a LinearLayout or null.
        return (LinearLayout) this.rootView;
    }

    public AccessibilityNodeHolder() {
    }
}
