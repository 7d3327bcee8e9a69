/*
 * Edits the alias of one palm-vein entry. onCreate takes the PalmDTO from the "palm" extra.
 * runAfterLoad fills the nickname field with its alias, puts the cursor at the end and schedules a
 * DeferredActivityAction 200 ms later. A NicknameTextWatcher and three ArrowClickListener modes,
 * on the clear icon, the next button and the right text labelled delete, pass the edits to
 * listeners bound to this activity. The views are assigned by PalmVeinEditActivity_ViewBinding.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.LockUserDetailBean;

@Route(path = "/module_add_device/lock/PalmVeinEditActivity")
public class PalmVeinEditActivity extends BaseActivity {
    public int deviceId;
    @BindView(R.id.edit_nickname)
    EditText edit_nickname;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.tv_right_text)
    TextView rightText;
    @BindView(R.id.tv_next)
    TextView tv_next;
    public String alias;
    public Bundle arguments;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_palm_vein_alais_edit);

        arguments = getIntent().getExtras();
        if (arguments != null) {
            deviceId = arguments.getInt("id");
            // runAfterLoad reads palm without a null check, so the "palm" extra must be present.
            palm = (LockUserDetailBean.PalmDTO) arguments.getSerializable("palm");
            if (palm != null) {
                alias = palm.getAlias();
            }
        }

        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(this.getString(R.string.device_palm_vein));
        rightText.setText(this.getString(R.string.com_delete));
        rightText.setVisibility(View.VISIBLE);
        // Reads the alias from palm directly, not from the alias field.
        edit_nickname.setText(palm.getAlias());
        // Places the cursor after the last character; for example, an alias of "Home" gives
        // position 4.
        edit_nickname.setSelection(palm.getAlias().length());
        edit_nickname.requestFocus();
        Editable etext = edit_nickname.getText();
        Selection.setSelection(etext, etext.length());
        // Schedules a DeferredActivityAction with mode 3 to run 200 ms after setup.
        edit_nickname.postDelayed(new DeferredActivityAction(this, 3), 200L);
        // Sets only the initial state of the clear icon: shown when the field has text, hidden
        // when it is empty.
        if (edit_nickname.length() > 0) {
            img_delete.setVisibility(View.VISIBLE);
        } else {
            img_delete.setVisibility(View.GONE);
        }
        // Text changes are handled by a NicknameTextWatcher with mode 3.
        edit_nickname.addTextChangedListener(new NicknameTextWatcher(this, 3));
        // The clear icon, next button and delete text use ArrowClickListener modes 0, 1 and 2.
        img_delete.setOnClickListener(new ArrowClickListener(this, 0));
        tv_next.setOnClickListener(new ArrowClickListener(this, 1));
        rightText.setOnClickListener(new ArrowClickListener(this, 2));
    }

    /**
     * Set only from the "palm" extra in onCreate.
     */
    public LockUserDetailBean.PalmDTO palm;
}
