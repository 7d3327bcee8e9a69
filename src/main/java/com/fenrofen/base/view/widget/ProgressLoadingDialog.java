/*
 * Shows a waiting dialog with no title that outside touches cannot dismiss; its message and
 * back-button cancelability come from the arguments Bundle.
 */
package com.fenrofen.base.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velrizo.smarteye.R;

public class ProgressLoadingDialog extends DialogFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style is set in onCreate, before the dialog is built, so it takes effect.
        setStyle(STYLE_NO_TITLE, R.style.PPSDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_dialog, container);
        TextView content = view.findViewById(R.id.tv_content_msg);

        // The default waiting text is replaced when the arguments hold a msg key.
        content.setText(getString(R.string.toast_wait));

        if (bundle != null) {
            if (bundle.containsKey("msg")) {
                content.setText(bundle.getString("msg"));
            }
            if (bundle.containsKey("is_cancel")) {
                // Cancelability stays unchanged when is_cancel is absent.
                getDialog().setCancelable(bundle.getBoolean("is_cancel", true));
            }
        }

        // Outside touches never dismiss it, whatever is_cancel says.
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }
}
