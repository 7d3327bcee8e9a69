/*
 * Lets the user edit a lock user's nickname. onCreate takes its bundle from saved state when there
 * is one, otherwise from the intent, and reads the user id and a LockUserDetailBean. With a bean
 * present it fills the field with the alias, focuses it with the cursor at the end, and attaches
 * the text watcher and the clear and next click listeners. Without a bean the field stays empty
 * and no listeners are set. runAfterLoad only sets the title and runs last in onCreate.
 */
package com.dormelin.weeye.view.activity.setting;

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

/**
 * @Brief 门锁用户编辑界面
 */
@Route(path = "/app/activity/setting/LockUserInfoEditActivity")
public class LockUserInfoEditActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    @BindView(R.id.edit_nickname)
    EditText edit_nickname;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.tv_next)
    TextView tv_next;

    public Bundle extras;
    public int userId;
    public LockUserDetailBean userDetail;
    public String alias;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.user_nickname));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_nickname_edit);
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            this.userId = extras.getInt("id");
            userDetail = (LockUserDetailBean) extras.getSerializable("LockUserDetail");
            if (userDetail != null) {
                alias = userDetail.getAlias();
                edit_nickname.setText(userDetail.getAlias());
                edit_nickname.setSelection(userDetail.getAlias().length());
                edit_nickname.requestFocus();
                Editable etext = edit_nickname.getText();
                Selection.setSelection(etext, etext.length());
                // Posted 200 ms after focus is requested, so the task runs once the field has been
                // laid out and focused.
                edit_nickname.postDelayed(new ActivityUiRunnable(this, 0), 200L);

                // The clear icon starts visible only when the prefilled alias is non-empty; an
                // empty alias leaves it hidden.
                if (edit_nickname.length() > 0) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.GONE);
                }
                edit_nickname.addTextChangedListener(new PasswordWatcher(this, 2));
                img_delete.setOnClickListener(new LockUserInfoClickListener(this, 0));
                tv_next.setOnClickListener(new LockUserInfoClickListener(this, 1));
            }
        }
        // Runs whether or not the extras or the bean were found, so the title is always set.
        runAfterLoad();
    }


}
