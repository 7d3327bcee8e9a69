package com.dormelin.weeye.view.activity.pet.add;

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
import com.fenrofen.sdk.bean.PetBreed;
import com.dormelin.weeye.databinding.ActivityPetAddInfoBinding;
import com.dormelin.weeye.view.activity.user.TakePhotoActivity;

import java.io.File;
import java.util.List;

import androidx.appcompat.widget.o00O00;
import app.activity.listener.EditorActionListener;
import app.callback11.DeviceManager;
import app.callback15.PetAddInfoClickListener;
import app.callback15.ViewCallbacks;
import app.cloud.callback.ActionHandler;
import app.dispatch6.ActionDispatcher;
import app.util.OssUploadCallback;
import contract.ResultContract;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The add-pet step after kind, breed and gender ("petType", "petBreed", "petGender",
 * "petNeutered"): an avatar (photo taken or picked, uploaded at once: ActionDispatcher kind 14)
 * and the nickname; next goes on to the age step, whose OK result closes this step with OK too
 * (ViewCallbacks type 1).
 */
public class PetAddInfoActivity extends TakePhotoActivity {
    public ActivityPetAddInfoBinding binding;
    public ImageView mIcon;
    public int petType;
    public PetBreed petBreed;
    public int petGender;
    public int petNeutered;
    public String petNick;
    /** The uploaded avatar's address; null until one is uploaded. */
    public String avatarUrl;
    /** The avatar menu (take photo / album), its adapter and its item picked last. */
    public Dialog bottomDialog;
    public ItemSelectSecondAdapter typeAdapter;
    public SettingItemInfo selectedIndex;
    public final Lazy<List<SettingItemInfo>> optionsLiveData = (Lazy) LazyKt.lazy(new ActionHandler(this, 11));
    public final ActivityResultLauncher<Intent> ageLauncher =
            registerForActivityResult(new ResultContract(), new ViewCallbacks(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetAddInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            petType = extras.getInt("petType");
            petBreed = (PetBreed) extras.getSerializable("petBreed");
            petGender = extras.getInt("petGender");
            petNeutered = extras.getInt("petNeutered");
        }
        mIcon = binding.avatar;
        // Next stays inactive until a nickname is typed (o00O00 kind 11).
        binding.titleText.setAlpha(0.6f);
        binding.titleText.setEnabled(false);
        binding.actionIcon.setVisibility(8);
        binding.searchInput.addTextChangedListener(new o00O00(this, 11));
        binding.searchInput.setOnEditorActionListener(new EditorActionListener(this, 3));
        mIcon.setOnClickListener(new PetAddInfoClickListener(this, 0));
        binding.actionIcon.setOnClickListener(new PetAddInfoClickListener(this, 1));
        binding.titleText.setOnClickListener(new PetAddInfoClickListener(this, 2));
    }

    public String getPetAvatar() {
        return avatarUrl;
    }

    public SettingItemInfo getSelectedInfo() {
        return selectedIndex;
    }

    public void setSelectedInfo(SettingItemInfo item) {
        selectedIndex = item;
    }

    /** The avatar menu, which ChooseOneListener closes after a choice. */
    public Dialog getDialog() {
        return bottomDialog;
    }

    public PetAddInfoActivity getDialogHolder() {
        return this;
    }

    public Dialog getProgressDialog() {
        return loadingDialog;
    }

    /** Take a photo for the avatar. */
    public void onFirstOption() {
        File file = new File(FileUtil.getInstance().getCacheImagePath() + "pet_avatar.jpg");
        file.getParentFile().mkdirs();
        getTakePhoto().onPickFromCapture(Uri.fromFile(file));
    }

    /** Pick the avatar from the album. */
    public void onSecondOption() {
        getTakePhoto().onPickFromGallery();
    }

    /** The photo taken or picked is uploaded; ActionDispatcher kind 14 shows it once uploaded. */
    @Override
    public void takeSuccess(TResult result) {
        if (result == null || result.getImage() == null || isFinishing()) {
            return;
        }
        setLoadingVisible(true);
        DeviceManager.getInstance().getOssUploadToken(null, new OssUploadCallback(this, "appV2/pet/",
                new File(result.getImage().getPath()), new ActionDispatcher(14, result, this)));
    }

    public void loadAvatar(ImageView view, String path) {
        Glide.with(this).load(path).into(view);
    }
}
