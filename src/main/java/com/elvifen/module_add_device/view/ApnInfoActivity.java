/*
 * Edits a 4G APN by hand. values holds the five fields, prefilled from the currentapnInfo extra,
 * and each row's ApnInfoClickListener leads to showInputOrOptions. That either opens a text dialog
 * or drops down the choices from OPTIONS. A picked option is written straight into values and
 * shown through updateApnField, while typed fields go back through the dialog's listeners. The
 * SET_APN flag and the apnInfo extra are kept for the save step, and a RESULT_OK from a later
 * screen closes this one too.
 */
package com.elvifen.module_add_device.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.databinding.ActivityApnInfoBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.GetApnInfoBean;

/**
 * Manual APN entry: five fields (0 apn, 1 protocol, 2 auth type, 3 user, 4 password), each row
 * opening an input dialog or an option list; OK hands them to {@link ApnInfoSaveListener}.
 */
public class ApnInfoActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /** Choices of the two option fields (protocol, auth type), by field index. */
    private static final String[][] OPTIONS = {null, {"IP", "IPV6", "IPV4V6"}, {"NONE", "PAP", "CHAP"}, null, null};

    public ActivityApnInfoBinding binding;
    /**
     * The defaults match the first choice of each option list, so protocol and auth type show IP
     * and NONE until a saved APN or a pick replaces them.
     */
    public final String[] values = {"", "IP", "NONE", "", ""};
    public Bundle extras;
    public Bundle bundle;
    public boolean setApn;
    public GetApnInfoBean apnInfo;
    public Dialog inputDialog;
    public PopupWindow popupWindow;

    /** Field 0, 3 and 4 are typed in a dialog; 1 and 2 are picked from a list. */
    public static void showInputOrOptions(ApnInfoActivity activity, int index) {
        // A null OPTIONS entry (fields 0, 3 and 4) means free text, so the input dialog opens
        // prefilled with the current value; otherwise a popup list of the field's choices opens
        // under its row.
        if (OPTIONS[index] == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_util_input, null);
            EditText editText = contentView.findViewById(R.id.edtInput);
            ((TextView) contentView.findViewById(R.id.tvDialogTitle)).setText(activity.titleOf(index));
            editText.setText(activity.values[index]);
            contentView.findViewById(R.id.negativeButton).setOnClickListener(new ClickDispatcher(0, activity, editText));
            contentView.findViewById(R.id.positiveButton)
                    .setOnClickListener(new ApnOrCardClickListener(activity, editText, index, contentView));
            activity.inputDialog = new Dialog(activity);
            activity.inputDialog.setContentView(contentView);
            activity.inputDialog.show();
            // Posted to the edit text's queue, so the task runs after the dialog has been shown.
            editText.post(new DeferredUiTask(activity, editText, 2));
            return;
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, OPTIONS[index]));
        // A pick stores the chosen string, shows it in the row and closes the popup; for example,
        // position 2 of field 1 gives IPV4V6.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            activity.values[index] = OPTIONS[index][position];
            updateApnField(activity, index);
            activity.popupWindow.dismiss();
        });
        // Focusable, so the popup takes focus and a touch outside closes it; it is full width and
        // as tall as its list.
        activity.popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity.popupWindow.showAsDropDown(activity.rowOf(index));
    }

    /** Shows the value of field index in its row. */
    public static void updateApnField(ApnInfoActivity activity, int index) {
        activity.valueViewOf(index).setText(activity.values[index]);
    }

    /**
     * Indexes other than 0 to 3 fall to the password view, the same as 4.
     */
    private TextView valueViewOf(int index) {
        switch (index) {
            case 0:
                return binding.tvApn;
            case 1:
                return binding.tvApnAgreement;
            case 2:
                return binding.tvApnType;
            case 3:
                return binding.tvUsername;
            default:
                return binding.tvPassword;
        }
    }

    private View rowOf(int index) {
        switch (index) {
            case 0:
                return binding.layoutApn;
            case 1:
                return binding.layoutApnAgreement;
            case 2:
                return binding.layoutApnType;
            case 3:
                return binding.layoutUsername;
            default:
                return binding.layoutPassword;
        }
    }

    /**
     * Only field 0 borrows its row title; the other typed fields open the dialog with an empty
     * title.
     */
    private CharSequence titleOf(int index) {
        return index == 0 ? binding.tvApnTitle.getText() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApnInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle2(getString(R.string.device_set_4g_apn));
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // bundle and extras are the same object, so a later put on either one is seen through
        // both.
        bundle = extras;
        setApn = extras.getBoolean("SET_APN");
        apnInfo = (GetApnInfoBean) extras.getSerializable("apnInfo");
        GetApnInfoBean.ApnsListDTO current = (GetApnInfoBean.ApnsListDTO) extras.getSerializable("currentapnInfo");
        if (current != null) {
            // The saved APN's fields in index order; a null field keeps its default, so an APN
            // with no protocol still shows IP.
            String[] saved = {current.getApn(), current.getPtc(), current.getAuth(), current.getUs(), current.getPwd()};
            for (int i = 0; i < saved.length; i++) {
                if (saved[i] != null) {
                    values[i] = saved[i];
                }
            }
        }
        // Runs after the prefill so every row shows its final value, defaults included.
        for (int i = 0; i < values.length; i++) {
            updateApnField(this, i);
        }
        // Each row gets its own kind, 2 to 6 in the order of fields 0 to 4; the help link uses 1.
        binding.tvHelp.setOnClickListener(new ApnInfoClickListener(this, 1));
        binding.layoutApn.setOnClickListener(new ApnInfoClickListener(this, 2));
        binding.layoutApnAgreement.setOnClickListener(new ApnInfoClickListener(this, 3));
        binding.layoutApnType.setOnClickListener(new ApnInfoClickListener(this, 4));
        binding.layoutUsername.setOnClickListener(new ApnInfoClickListener(this, 5));
        binding.layoutPassword.setOnClickListener(new ApnInfoClickListener(this, 6));
        binding.tvOk.setOnClickListener(new ApnInfoSaveListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success back up the chain so the whole add-device flow can close.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
