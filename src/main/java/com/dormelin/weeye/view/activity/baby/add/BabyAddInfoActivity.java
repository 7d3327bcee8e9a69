package com.dormelin.weeye.view.activity.baby.add;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.dormelin.weeye.databinding.ActivityBabyAddInfoBinding;
import com.dormelin.weeye.view.activity.user.TakePhotoActivity;

import java.io.File;
import java.util.List;

import androidx.appcompat.widget.o00O00;
import androidx.lifecycle.o000O00O_2;
import app.activity.listener.EditorActionListener;
import app.activity.listener.InfoClickListener;
import app.listener2.ActivityCallbacks;
import app.callback11.DeviceManager;
import app.dispatch6.ActionDispatcher;
import app.util.OssUploadCallback;
import contract.ResultContract;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The second add step for a baby (gender from "babyGender"): an avatar (photo taken or picked,
 * uploaded at once: ActionDispatcher kind 10) and the nickname; next goes on to the birthday step,
 * whose OK result closes this step with OK too (ActivityCallbacks kind 14).
 */
public class BabyAddInfoActivity extends TakePhotoActivity {
    public ActivityBabyAddInfoBinding binding;
    public ImageView mIcon;
    public int gender;
    public String nickname;
    /** The uploaded avatar's address; null until one is uploaded. */
    public String avatarUrl;
    /** The avatar menu (take photo / album) and its adapter; ChooseOneListener kind 4 handles it. */
    public Dialog batteryPercentView;
    public ItemSelectSecondAdapter dialogAdapter;
    /** The avatar menu's item picked last. */
    public SettingItemInfo selectedIndex;
    @SuppressWarnings("unchecked")
    public final Lazy<List<SettingItemInfo>> genderOptions = (Lazy) LazyKt.lazy(new o000O00O_2(this, 17));
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ResultContract(), new ActivityCallbacks(this, 14));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBabyAddInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gender = getIntent().getIntExtra("babyGender", 0);
        mIcon = binding.avatar;
        // Next stays inactive until a nickname is typed (o00O00 kind 7).
        binding.titleText.setAlpha(0.6f);
        binding.titleText.setEnabled(false);
        binding.actionIcon.setVisibility(8);
        binding.searchInput.addTextChangedListener(new o00O00(this, 7));
        binding.searchInput.setOnEditorActionListener(new EditorActionListener(this, 0));
        mIcon.setOnClickListener(new InfoClickListener(this, 0));
        binding.actionIcon.setOnClickListener(new InfoClickListener(this, 1));
        binding.titleText.setOnClickListener(new InfoClickListener(this, 2));
    }

    public SettingItemInfo getSelectedInfo() {
        return selectedIndex;
    }

    public void setSelectedInfo(SettingItemInfo item) {
        selectedIndex = item;
    }

    /** The avatar menu, which ChooseOneListener closes after a choice. */
    public Dialog getDialog() {
        return batteryPercentView;
    }

    public BabyAddInfoActivity getDialogHolder() {
        return this;
    }

    public Dialog getProgressDialog() {
        return loadingDialog;
    }

    /** Take a photo for the avatar. */
    public void onFirstOption() {
        File file = new File(FileUtil.getInstance().getCacheImagePath() + "baby_avatar.jpg");
        file.getParentFile().mkdirs();
        getTakePhoto().onPickFromCapture(Uri.fromFile(file));
    }

    /** Pick the avatar from the album. */
    public void onSecondOption() {
        getTakePhoto().onPickFromGallery();
    }

    /** The photo taken or picked is uploaded; ActionDispatcher kind 10 shows it once uploaded. */
    @Override
    public void takeSuccess(TResult result) {
        if (result == null || result.getImage() == null || isFinishing()) {
            return;
        }
        setLoadingVisible(true);
        DeviceManager.getInstance().getOssUploadToken(null, new OssUploadCallback(this, "appV2/baby/",
                new File(result.getImage().getPath()), new ActionDispatcher(10, result, this)));
    }

    public void loadAvatar(ImageView view, String path) {
        Glide.with(this).load(path).into(view);
    }
}
