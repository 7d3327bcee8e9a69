/*
 * Shows one list of share, work order or customer service messages, with an edit mode for
 * selecting and deleting entries. The share type from the launching intent picks the fragment in
 * onBeforeLoad. runAfterLoad then sets the title, toolbar buttons and bottom bar and puts the
 * fragment in the container, so onCreate must call them in that order. setEditMode switches the
 * toolbar and bottom bar between layouts and passes the mode to the fragment. Back leaves edit
 * mode before closing the screen.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.fragment.CustomerServiceMsgFragment;
import com.dormelin.weeye.view.fragment.CustomerWorkOderFragment;
import com.dormelin.weeye.view.fragment.DeviceShareMsgFragment;
import com.dormelin.weeye.view.fragment.HomeShareMsgFragment;
import com.dormelin.weeye.view.fragment.SelectableFragment;

import app.util.ConfigUtils;
import app.util.DisplayUtils;

import app.callback11.DeviceManager;

public class NewMsgActivity extends BaseActivity {
    /**
     * Used when the intent has no share extra, which selects the device share fragment.
     */
    public static final int DEFAULT_SHARE_TYPE = 0;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.tv_delete)
    View deleteTv;
    @BindView(R.id.v_delete)
    View deleteImg;
    public BaseRecyclerViewFragment shareFragment;
    public BaseRecyclerViewFragment currentFragment;
    /**
     * 0 is device share, 1 home share and 2 work order, and any other value gives customer
     * service. Only 0 to 3 get a title.
     */
    public int shareType = 0;
    public boolean editMode = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_new_share_msg);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        Intent intent = getIntent();
        if (intent != null) {
            shareType = intent.getIntExtra("intent_extra_share", DEFAULT_SHARE_TYPE);
        }
        if (shareType == 0) {
            shareFragment = new DeviceShareMsgFragment();
        } else if (shareType == 1) {
            HomeShareMsgFragment.showActions = true;
            HomeShareMsgFragment.showExpired = false;
            shareFragment = new HomeShareMsgFragment();
        } else if (shareType == 2) {
            shareFragment = new CustomerWorkOderFragment();
        } else {
            shareFragment = new CustomerServiceMsgFragment();
        }

        // All four fragment classes must implement SelectableFragment, because currentFragment is
        // cast to it here and in setEditMode.
        currentFragment = shareFragment;

        ((SelectableFragment) currentFragment).setSelectionListener(new NewMsgEditCallback(this));
    }

    @Override
    public final void runAfterLoad() {
        if (shareType == 0) {
            setTitleRes(R.string.device_setting_share);
        } else if (shareType == 1) {
            setTitleRes(R.string.home_message_share);
        } else if (shareType == 2) {
            setTitleRes(R.string.msg_work_order);
        } else if (shareType == 3) {
            setTitleRes(R.string.com_customer_msg);
        }
        // rightText and ivSubmit come from BaseActivity. The Done text starts hidden and the edit
        // icon visible. NewMsgClickListener types 0, 1 and 2 serve the Done text, the edit icon
        // and the bottom bar.
        rightText.setTextSize(15);
        rightText.setText(R.string.com_done);
        rightText.setOnClickListener(new NewMsgClickListener(this, 0));
        rightText.setVisibility(View.GONE);
        int padding = DisplayUtils.dpToPx(this, 13);
        ivSubmit.setPadding(padding, padding, padding, padding);
        ivSubmit.setImageResource(R.drawable.ic_new_edit);
        ivSubmit.setOnClickListener(new NewMsgClickListener(this, 1));
        ivSubmit.setVisibility(View.VISIBLE);

        bottomV.setOnClickListener(new NewMsgClickListener(this, 2));
        bottomV.setEnabled(false);
        deleteTv.setEnabled(false);
        deleteImg.setEnabled(false);

        // Put the selected message fragment into the container.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container, shareFragment, null);
        transaction.commit();

        // Keeps the edit icon visible once the fragment is in place; setEditMode
        // changes it afterwards.
        ivSubmit.setVisibility(View.VISIBLE);

        ((SelectableFragment) currentFragment).setSelectionCallback(new NewMsgEditCallback(this));
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Returns true only when it has left edit mode.
        if (editMode) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    @OnClick
    @Override
    public void onBackClick(View view) {
        // In edit mode the first back only leaves edit mode; a second back closes the screen.
        if (editMode) {
            setEditMode(false);
        } else {
            super.onBackClick(view);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("intent_extra_share", shareType);
    }

    @Override
    public final void onDestroy() {
        // Releases the DeviceManager singleton and closes any loading indicator before the base
        // class tears down.
        DeviceManager.getInstance().release();
        dismissLoading();
        super.onDestroy();
    }

    public final void setEditMode(boolean state) {
        // In region test builds the edit icon stays visible and only swaps its image. Otherwise it
        // is hidden in edit mode and the Done text takes its place.
        if (ConfigUtils.isRegionTest()) {
            if (state) {
                ivSubmit.setImageResource(R.drawable.ic_new_edit_ok);
                bottomV.setVisibility(View.VISIBLE);
            } else {
                ivSubmit.setImageResource(R.drawable.ic_new_edit);
                bottomV.setVisibility(View.GONE);
            }
        } else {
            if (state) {
                ivSubmit.setVisibility(View.GONE);
                rightText.setVisibility(View.VISIBLE);
                bottomV.setVisibility(View.VISIBLE);
            } else {
                ivSubmit.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                bottomV.setVisibility(View.GONE);
            }
        }

        // Leaving edit mode clears every selection before the fragment's edit mode is turned off.
        if (!state) {
            ((SelectableFragment) currentFragment).setAllSelected(false, false);
        }

        ((SelectableFragment) currentFragment).setEditMode(state);

        // Updated last, so editMode still holds the old value while the views and fragment change.
        editMode = state;
    }
}
