package androidx.appcompat.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.view.widget.DialogButtonClickListener2;
import com.fenrofen.base.view.widget.DialogClickListener;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.velrizo.smarteye.R;

import app.util.ChoiceDialogListener;
import app.util.DisplayUtils;

/**
 * A holder of up to seven values that several parts of the app fill in turn. As a dialog
 * builder: OoooOOO the context, OoooOOo the title, OoooOo0 the message (or the name to edit),
 * OoooOoO and Ooooo00 the positive button's text and listener, OoooOoo and Ooooo0o the negative
 * button's; OooO00o and OooO0OO build the message dialog, OooO0O0 the rename dialog, OooO0Oo the
 * name dialog (kind 4: its field holds the name, and its OK hands the typed name to the positive
 * listener's onChoice).
 * As a view binding: the root view and its six text views, in the order given.
 */
public class o00Oo00_2 {
    public Object OoooOOO;
    public Object OoooOOo;
    public Object OoooOo0;
    public Object OoooOoO;
    public Object OoooOoo;
    public Object Ooooo00;
    public Object Ooooo0o;

    public o00Oo00_2(int kind) {
    }

    public o00Oo00_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.OoooOOO = a;
        this.OoooOOo = b;
        this.OoooOo0 = c;
        this.OoooOoO = d;
        this.OoooOoo = e;
        this.Ooooo00 = f;
        this.Ooooo0o = g;
    }

    public MessageDialog OooO00o() {
        return buildMessageDialog();
    }

    public MessageDialog OooO0OO() {
        return buildMessageDialog();
    }

    public MessageDialog OooO0Oo() {
        Context context = (Context) this.OoooOOO;
        MessageDialog dialog = new MessageDialog(context, R.style.PPSDialog, 7);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_rename_device, null);
        ((TextView) layout.findViewById(R.id.title)).setText((CharSequence) this.OoooOOo);
        if (this.OoooOo0 != null) {
            ((TextView) layout.findViewById(R.id.message)).setText((CharSequence) this.OoooOo0);
        }
        setButton(layout.findViewById(R.id.positiveButton), this.OoooOoO, this.Ooooo00,
                view -> ((ChoiceDialogListener) this.Ooooo00).onChoice(dialog, dialog.getInputText()));
        setButton(layout.findViewById(R.id.negativeButton), this.OoooOoo, this.Ooooo0o,
                new DialogButtonClickListener2(this, dialog, 1));
        dialog.setContentView(layout);
        return dialog;
    }

    /** The rename dialog: its message field holds the name to edit. */
    public SpeechVolumeDialog OooO0O0() {
        Context context = (Context) this.OoooOOO;
        SpeechVolumeDialog dialog = new SpeechVolumeDialog(context, R.style.PPSDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_rename_device, null);
        ((TextView) layout.findViewById(R.id.title)).setText((CharSequence) this.OoooOOo);
        if (this.OoooOo0 != null) {
            ((TextView) layout.findViewById(R.id.message)).setText((CharSequence) this.OoooOo0);
        }
        setButton(layout.findViewById(R.id.positiveButton), this.OoooOoO, this.Ooooo00,
                new DialogClickListener(this, dialog, 0));
        setButton(layout.findViewById(R.id.negativeButton), this.OoooOoo, this.Ooooo0o,
                new DialogClickListener(this, dialog, 1));
        dialog.setContentView(layout);
        return dialog;
    }

    private MessageDialog buildMessageDialog() {
        Context context = (Context) this.OoooOOO;
        MessageDialog dialog = new MessageDialog(context, R.style.PPSDialog, 5);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        ((TextView) layout.findViewById(R.id.title)).setText((CharSequence) this.OoooOOo);
        if (this.OoooOo0 != null) {
            ((TextView) layout.findViewById(R.id.message)).setText((CharSequence) this.OoooOo0);
        }
        if (this.OoooOoO == null) {
            layout.findViewById(R.id.positiveButton_layout).setVisibility(View.GONE);
        }
        if (this.OoooOoo == null) {
            layout.findViewById(R.id.negativeButton_layout).setVisibility(View.GONE);
        }
        setButton(layout.findViewById(R.id.positiveButton), this.OoooOoO, this.Ooooo00,
                new DialogButtonClickListener2(this, dialog, 0));
        setButton(layout.findViewById(R.id.negativeButton), this.OoooOoo, this.Ooooo0o,
                new DialogButtonClickListener2(this, dialog, 1));
        // A lone button is widened to 150 dp.
        if ((this.Ooooo00 == null) != (this.Ooooo0o == null)) {
            TextView lone = (TextView) layout.findViewById(this.Ooooo00 != null ? R.id.positiveButton : R.id.negativeButton);
            lone.setWidth(DisplayUtils.dpToPxInt(150, context));
        }
        dialog.setContentView(layout);
        return dialog;
    }

    private static void setButton(View button, Object text, Object listener, View.OnClickListener click) {
        if (text == null) {
            return;
        }
        ((TextView) button).setText((CharSequence) text);
        if (listener != null) {
            button.setOnClickListener(click);
        }
    }
}
