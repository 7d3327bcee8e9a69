/*
 * Shows the user's current nickname in an edit box with a save button in the title bar.
 * runAfterLoad fills the box, puts the cursor at the end and, after a 200 ms delay, posts an
 * ActivityTaskRunnable. It then wires a text watcher and two EditNicknameClickListener indexes: 0
 * for the delete icon and 1 for the save text. The delete icon starts visible only when a nickname
 * is present.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceManager2;
import app.util.ConfigUtils;

/**
 * 編輯暱稱
 */
public class EditNicknameActivity extends BaseActivity {

    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        // Binds the @BindView fields explicitly; runAfterLoad below uses them, so this must come
        // before it.
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.user_change_nickname));
        // rightText belongs to BaseActivity and is reused here as the save button.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.com_save);
        // length() is called on this value below, so a null nickname would throw; an empty one
        // gives cursor position 0 and hides the delete icon.
        String nickname = DeviceManager2.getInstance().getUserInfo().getNickName();
        edtNickname.setText(nickname);
        edtNickname.setSelection(nickname.length());
        edtNickname.requestFocus();
        Editable text = edtNickname.getText();
        Selection.setSelection(text, text.length());
        // The 200 ms delay lets the layout settle before the posted task runs.
        edtNickname.postDelayed(new ActivityTaskRunnable(this, 2), 200);
        if (nickname.length() > 0) {
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            imgDelete.setVisibility(View.GONE);
        }
        edtNickname.addTextChangedListener(new TextInputWatcher(this, 2));
        imgDelete.setOnClickListener(new EditNicknameClickListener(this, 0));
        rightText.setOnClickListener(new EditNicknameClickListener(this, 1));
    }
}
