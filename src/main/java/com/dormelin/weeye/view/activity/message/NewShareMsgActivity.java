/*
 * Hosts a list of share messages in one of two fragments, chosen by an int intent extra, and runs
 * an edit mode on top of it. initData picks the fragment and hooks its selection callback to the
 * bottom delete bar; initView sets the title and toolbar buttons, then attaches the fragment. The
 * edit icon enters edit mode, and the done text, the delete bar and back all leave it through
 * showOrHideEdit, which keeps the toolbar, bottom bar, fragment mode and isOnEditState in step.
 * Pending user requests are cancelled when the activity is destroyed.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.dormelin.weeye.R;
import app.alarm.ui.BoolResultCallback;
import com.dormelin.weeye.view.fragment.BaseMsgFragment;
import com.dormelin.weeye.view.fragment.DeviceShareMsgFragment;
import com.dormelin.weeye.view.fragment.HomeShareMsgFragment;

/**
 * 消息通知
 */

public class NewShareMsgActivity extends BaseActivity{
    /**
     * Extra key read in initData; its value selects TYPE_DEVICE or TYPE_HOME and defaults to
     * TYPE_DEVICE when the extra is missing.
     */
    public static final String INTENT_EXTRA_SHARE_KEY = "intent_extra_share";
    public static final int TYPE_DEVICE = 0;
    public static final int TYPE_HOME = 1;

    private int curType = TYPE_DEVICE;
    private BaseMsgFragment fragment;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.tv_delete)
    View deleteTv;
    @BindView(R.id.v_delete)
    View deleteImg;
    /**
     * Mirrors the last value passed to showOrHideEdit; back handling reads it to decide whether to
     * leave edit mode instead of closing.
     */
    private boolean isOnEditState = false;
    private boolean isOnSelectAllState = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_new_share_msg);
        initData();
        initView();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            curType = intent.getIntExtra(INTENT_EXTRA_SHARE_KEY, TYPE_DEVICE);
        }
        if (curType == TYPE_DEVICE) {
            fragment = new DeviceShareMsgFragment();
        } else if (curType == TYPE_HOME) {
            fragment = new HomeShareMsgFragment();
        }
        // The fragment reports whether any item is selected, and the delete bar is enabled only
        // while that holds.
        fragment.setSelectionListener(new BoolResultCallback() {
            @Override
            public void onResult2(boolean exist) {
                setBottomEnable(exist);
            }
        });
    }

    @Override
    public void initView() {
        if (curType == TYPE_DEVICE) {
            setTitleRes(R.string.device_setting_share);
        } else if (curType == TYPE_HOME) {
            setTitleRes(R.string.home_message_share);
        }
        // The done text leaves edit mode and starts hidden, while the edit icon below enters it.
        rightText.setTextSize(15);
        rightText.setText(R.string.com_done);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideEdit(false);
            }
        });
        rightText.setVisibility(View.GONE);

        int padding = DisplayUtil.dip2px(this, 13f);
        ivSubmit.setPadding(padding, padding, padding, padding);
        ivSubmit.setImageResource(R.drawable.ic_new_edit);
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideEdit(true);
            }
        });
        ivSubmit.setVisibility(View.VISIBLE);

        initBottom();

        showFragment();

        // Runs after the VISIBLE set above and overrides it, so the edit icon stays hidden until
        // updateEditBtn(true) is called.
        initEditBtn();
    }


    private void initEditBtn() {
        updateEditBtn(false);
    }

    /**
     * Shows the edit icon only when existItems is true.
     */
    public void updateEditBtn(boolean existItems) {
        if (existItems) {
            ivSubmit.setVisibility(View.VISIBLE);
        } else {
            ivSubmit.setVisibility(View.GONE);
        }
    }

    private void initBottom() {
        bottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes first, then leaves edit mode, which also clears the selection through
                // selectAll(false).
                fragment.deleteSelected();
                showOrHideEdit(false);
            }
        });
        setBottomEnable(false);
    }


    private void setBottomEnable(boolean enable) {
        bottomV.setEnabled(enable);
        deleteTv.setEnabled(enable);
        deleteImg.setEnabled(enable);
    }


    private void selectAll(boolean select) {
        fragment.setAllSelected(select, true);
        isOnSelectAllState = select;
    }

    /**
     * The parameter shadows the field, which is updated only at the end, after the fragment has
     * been switched. In edit mode the edit icon hides and the done text and delete bar show;
     * leaving reverses that.
     */
    private void showOrHideEdit(boolean isOnEditState) {
        if (isOnEditState) {
            ivSubmit.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            bottomV.setVisibility(View.VISIBLE);
        } else {
            ivSubmit.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            bottomV.setVisibility(View.GONE);
        }
        if (!isOnEditState) {
            selectAll(false);
        }
        fragment.setEditMode(isOnEditState);

        this.isOnEditState = isOnEditState;
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onBackClick(View v){
        // While in edit mode, back only leaves edit mode; a second press then closes the screen.
        if (handleEditState())
            return;
        super.onBackClick(v);
    }

    @Override
    public void onBackPressed() {
        if (handleEditState())
            return;
        super.onBackPressed();
    }

    /**
     * Returns true when it consumed the back action by leaving edit mode.
     */
    private boolean handleEditState(){
        if (isOnEditState){
            showOrHideEdit(false);
            return true;
        } else {
            return false;
        }
    }

    private void showFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever fragment is already in the container.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request on the shared user instance and hides any loading indicator before
        // the base teardown.
        FenrofenUser.getInstance().cancelAllRequest();
        dismissLoading();
        super.onDestroy();
    }
}
