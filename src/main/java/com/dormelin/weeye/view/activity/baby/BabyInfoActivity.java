package com.dormelin.weeye.view.activity.baby;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.BabyInfo;
import com.dormelin.weeye.databinding.ActivityBabyInfoBinding;

import java.io.File;
import java.util.ArrayList;

import app.baby.callback.BabyInfoCallback;
import app.baby.callback.BabyInfoClickHandler;
import app.baby.callback.BabyInfoClickListener;
import app.baby.callback.BabyInfoOptionsProvider;
import app.callback11.DeviceManager;
import app.core.PictureSelectorHelper;
import app.dispatch6.CallbackDispatcher2;
import app.util.OssUploadCallback;
import contract.ResultContract;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One baby's profile (passed as "babyInfo"): avatar, nickname, gender, birthday and growth
 * records, each opened through BabyInfoClickListener; the editors' results reload the profile
 * (BabyInfoClickHandler). The avatar menu takes a photo or picks one, uploads it and saves it as
 * the baby's avatar; the delete menu removes the baby.
 */
public class BabyInfoActivity extends BaseActivity {
    public ActivityBabyInfoBinding binding;
    public BabyInfo babyInfo;
    public final ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ResultContract(), new BabyInfoClickHandler(this));

    /** The delete menu (delete / cancel); BabyInfoClickHandler handles its items. */
    public Dialog photoDialog;
    public ItemSelectSecondAdapter photoAdapter;
    /** The delete menu's item picked last. */
    public SettingItemInfo photoOptionIndex;
    public final Lazy photoOptions = LazyKt.lazy(new BabyInfoOptionsProvider(this, 1));

    /** The avatar menu (take photo / album); ChooseOneListener kind 6 handles its items. */
    public Dialog menuDialog;
    public ItemSelectSecondAdapter menuAdapter;
    /** The avatar menu's item picked last. */
    public SettingItemInfo menuOptionIndex;
    public final Lazy menuOptions = LazyKt.lazy(new BabyInfoOptionsProvider(this, 0));

    /** The photo taken or picked for the avatar: uploaded, then saved (onAvatarUploaded). */
    public final OnResultCallbackListener<LocalMedia> mediaListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result == null || result.isEmpty() || isFinishing()) {
                return;
            }
            showLoading(true);
            DeviceManager.getInstance().getOssUploadToken(null, new OssUploadCallback(BabyInfoActivity.this,
                    "appV2/baby/", new File(result.get(0).getAvailablePath()), new CallbackDispatcher2(BabyInfoActivity.this, 14)));
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBabyInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        babyInfo = (BabyInfo) getIntent().getSerializableExtra("babyInfo");
        binding.delete.setOnClickListener(new BabyInfoClickListener(this, 0));
        binding.avatar.setOnClickListener(new BabyInfoClickListener(this, 1));
        binding.nickName.setOnClickListener(new BabyInfoClickListener(this, 2));
        binding.gender.setOnClickListener(new BabyInfoClickListener(this, 3));
        binding.birthday.setOnClickListener(new BabyInfoClickListener(this, 4));
        binding.growthRecord.setOnClickListener(new BabyInfoClickListener(this, 5));
        updateBabyViews();
    }

    public BabyInfo getSelectedBaby() {
        return babyInfo;
    }

    public void setSelectedBaby(BabyInfo baby) {
        babyInfo = baby;
    }

    public SettingItemInfo getSelectedItem() {
        return photoOptionIndex;
    }

    public void setSelectedItem(SettingItemInfo item) {
        photoOptionIndex = item;
    }

    public SettingItemInfo getSelectedInfo() {
        return menuOptionIndex;
    }

    public void setSelectedInfo(SettingItemInfo item) {
        menuOptionIndex = item;
    }

    /** The avatar menu, which ChooseOneListener closes after a choice. */
    public Dialog getDialog() {
        return menuDialog;
    }

    /** The delete menu, which BabyInfoClickHandler closes after a choice. */
    public Dialog getPopupDialog() {
        return photoDialog;
    }

    public BabyInfoActivity loadingHelper() {
        return this;
    }

    public Dialog getProgressDialog() {
        return loadingDialog;
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    /** Shows the profile of babyInfo; with none (removed) the screen closes. */
    public void updateBabyViews() {
        if (babyInfo == null) {
            finish();
            return;
        }
        Glide.with(this).load(babyInfo.getAvatar()).into(binding.avatar);
        binding.nickName.setText(babyInfo.getNickName());
        binding.gender.setText(babyInfo.getGender() == 1 ? R.string.com_baby_girl : R.string.com_baby_boy);
        binding.birthday.setText(babyInfo.getYear() + "-" + babyInfo.getMonth() + "-" + babyInfo.getDay());
    }

    /** Take a photo for the avatar. */
    public void onFirstOption() {
        PictureSelectorHelper.openCameraAndSelect(this, SelectMimeType.ofImage(), true, mediaListener);
    }

    /** Pick the avatar from the album. */
    public void onSecondOption() {
        PictureSelector.create(this).openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE).forSystemResult(mediaListener);
    }

    /** The avatar image is uploaded as url: save it as the baby's avatar. */
    public static void onAvatarUploaded(BabyInfoActivity activity, String url) {
        updateAvatar(activity, url);
    }

    /** Saves url as the baby's avatar; the reply reloads the profile (BabyInfoCallback type 2). */
    public static void updateAvatar(BabyInfoActivity activity, String url) {
        BabyInfo baby = activity.babyInfo;
        if (baby == null || activity.isFinishing()) {
            return;
        }
        activity.showLoading(true);
        DeviceManager.getInstance().saveBabyInfo(baby.getId(), null, url, null, null, null, null,
                new BabyInfoCallback(activity, 2));
    }
}
