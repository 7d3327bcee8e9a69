/*
 * One class answers many unrelated callback interfaces, holding only an int kind fixed at
 * construction. The callbacks with bodies act independently and share nothing but kind and the
 * object returned by AppSession.getInstance. They supply an EditTextPreference summary, store a
 * session key from a range callback, close a choice dialog, show a permission toast on error,
 * build a Glide model loader and AND together an array of Booleans.
 */
package app.heartbeat;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;

import app.AppSession;
import app.ResultCallback;
import app.util.CommonUtils2;
import app.util.ChoiceDialogListener;
import app.util.MarkerInterface;
import app.guide.Tag;
import app.rollout.ByteSink;
import app.callback.device.RangeCallback;
import app.callback.device.CompleteCallback;
import app.callback13.StringCallback;
import app.util.function.Transformer;
import app.image.PrefixedModelLoader;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class DismissListener implements Preference.SummaryProvider<Preference>, ChoiceDialogListener, MarkerInterface,
        StringCallback, ResultCallback, Tag, GuideBuilder.OnVisibilityChangedListener, RangeCallback,
        ByteSink, ModelLoaderFactory,
        CompleteCallback, app.callback.device.ResultCallback, Transformer {

    public static DismissListener sharedInstance;



    /**
     * Chosen by the constructor and read only by the switch in onError.
     */
    public final int kind;

    public DismissListener(int i) {
        this.kind = i;
    }

    private final void logWithLevel(int i, String s) {
    }

    public final void teardown() {
    }

    private final void reportDetail(int i, String s) {
    }

    @Override
    public final void writeEntry(long j, String s) {
    }

    @Override
    public final void onError2(int i, String s) {
    }

    private final void reportMessage(String s) {
    }

    private final void reportWarning(String s) {
    }

    private final void reportError(String s) {
    }

    private final void reportInfo(String s) {
    }

    private final void reportDebug(String s) {
    }

    public final void onFailure(int i, String s) {
    }

    private final void resetState() {
    }

    private final void reportTrace(String s) {
    }

    private final void clearState() {
    }

    @Override
    public final void flush() {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        // Precondition: the preference must be an EditTextPreference, otherwise this cast throws
        // ClassCastException.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // Returns the "not set" text when the preference has no text, otherwise the text itself.
        if(TextUtils.isEmpty(editTextPreference.getText()))
            return editTextPreference.getContext().getString(R.string.not_set);
        else
            return editTextPreference.getText();
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final byte[] toByteArray() {
        return null;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void onRange(int i, int i2, String s) {
        // The two int arguments are ignored; only the string is kept, overwriting any earlier
        // sessionKey on the object AppSession.getInstance returns.
        AppSession appSession = AppSession.getInstance();
        appSession.sessionKey = s;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String... strings) {
        // The selected strings are not read; choosing anything just closes the dialog.
        dialogInterface.dismiss();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onError() {
        // Kind 6 and every other kind reach the same toast, so the result does not vary with kind.
        switch(kind) {
            default:
                CommonUtils2.showToastRes(R.string.toast_need_permission);
                return;
            case 6:
                CommonUtils2.showToastRes(R.string.toast_need_permission);
                return;
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory baseActivity2) {
        // The factory argument is not used; each call creates a fresh PrefixedModelLoader with
        // argument 0.
        return new PrefixedModelLoader(0);
    }

    @Override
    public void onName(String s) {
    }

    @Override
    public final Object apply(Object obj ) {
        boolean flag = true;
        // Expects an Object[] of Booleans and returns true only if all are true, stopping at the
        // first false; [true, false, true] ends at index 1 with false, an empty array yields true,
        // and a null element or a non-Boolean throws.
        Object aobj[] = (Object[]) obj ;
        for(int i = 0; i < aobj.length; i++) {
            if(!((Boolean) aobj[i]).booleanValue()) {
                flag = false;
                break;
            }
        }

        return Boolean.valueOf(flag);
    }


    @Override
    public final void onSuccess(String s) {
    }

}
