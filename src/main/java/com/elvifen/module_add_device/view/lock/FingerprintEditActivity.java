/*
 * Edits the alias of one lock fingerprint: onCreate reads the user id and the FingerprintDTO from
 * the "Fingerprint" extra, then runAfterLoad fills the nickname field and hooks up the clear icon,
 * next button and toolbar delete text. The view fields are filled by
 * FingerprintEditActivity_ViewBinding.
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

@Route(path = "/module_add_device/lock/FingerprintEditActivity")
public class FingerprintEditActivity extends BaseActivity {
    @BindView(R.id.edit_nickname)
    EditText edit_nickname;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_right_text)
    TextView rightText;
    public int userId;
    /**
     * runAfterLoad calls getAlias() on this without a null check, so the "Fingerprint" extra must
     * be present.
     */
    public LockUserDetailBean.FingerprintDTO fingerprint;
    public String alias;
    public Bundle extras;
    public static final int MODE_NONE = 0;

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getString(R.string.device_lock_finger));
        this.rightText.setText(this.getString(R.string.com_delete));
        this.rightText.setVisibility(View.VISIBLE);
        this.edit_nickname.setText(this.fingerprint.getAlias());
        // The cursor goes to the end of the alias, first through EditText and again through
        // Selection on the editable text.
        this.edit_nickname.setSelection(this.fingerprint.getAlias().length());
        this.edit_nickname.requestFocus();
        Editable text = this.edit_nickname.getText();
        Selection.setSelection(text, text.length());
        // DeferredActivityAction with index 1 runs 200 ms later, after focus has been requested.
        this.edit_nickname.postDelayed(new DeferredActivityAction(this, 1), 200L);
        // The clear icon starts visible only for a non-empty alias.
        if (this.edit_nickname.length() > 0) {
            this.img_delete.setVisibility(View.VISIBLE);
        } else {
            this.img_delete.setVisibility(View.GONE);
        }
        this.edit_nickname.addTextChangedListener(new NicknameTextWatcher(this, 1));
        // EditClickListener indexes 0, 1 and 2 separate the clear icon, next button and toolbar
        // delete text.
        this.img_delete.setOnClickListener(new EditClickListener(this, 0));
        this.tv_next.setOnClickListener(new EditClickListener(this, 1));
        this.rightText.setOnClickListener(new EditClickListener(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_fingerprint_alais_edit);
        this.extras = this.getIntent().getExtras();
        if (this.extras != null) {
            this.userId = this.extras.getInt("id");
            this.fingerprint = (LockUserDetailBean.FingerprintDTO) this.extras.getSerializable("Fingerprint");
            if (this.fingerprint != null) {
                this.alias = this.fingerprint.getAlias();
            }
        }
        this.runAfterLoad();
    }
}
