/*
 * Shows one pet and lets each of its rows be edited. onCreate reads petInfo, binds the views,
 * routes each row's tap through PetInfoClickListener with its own index, and then fills the screen
 * with refreshDetail. A new avatar is taken with the camera (onFirstOption) or picked from the
 * album (onSecondOption, then onImagePicked). Both paths pass a local file path to uploadAvatar.
 * The uploaded address then reaches openSimpleUrl, which saves it against the same petInfo id.
 */
package com.dormelin.weeye.view.activity.pet;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.PetInfo;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velrizo.smarteye.R;

import java.io.File;
import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.cloud.callback.ActionHandler;
import app.core.PictureSelectorHelper;
import app.dispatch6.ChimeRingCallback;
import app.pet.info.PetInfoClickListener;
import app.pet.info.PetInfoConfirmCallback;
import app.pet.info.PetInfoRequestCallback;
import app.util.OssUploadCallback;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One pet passed as "petInfo": its avatar (taken or picked, then uploaded), nickname, breed,
 * gender, age, weight and cases, each opening its editor; and unbinding the pet. The pet is
 * fetched again whenever an editor returns (PetInfoConfirmCallback).
 */
public class PetInfoActivity extends BaseActivity {
    public static int requestCode = 1003;

    public PetInfo petInfo;
    /** The take-photo / album sheet for the avatar, its adapter, and the row chosen in it. */
    public Dialog bottomDialog;
    public ItemSelectSecondAdapter optionAdapter;
    public SettingItemInfo selectedInfo;
    /**
     * This is built by ActionHandler kind 12 the first time it is read, not when the activity is
     * constructed.
     */
    public final Lazy<Object> optionsData = LazyKt.lazy(new ActionHandler(this, 12));
    /** The unbind confirmation. */
    public Dialog deleteDialog;
    /** Opens an editor; whatever it returns, the pet is fetched again. */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PetInfoConfirmCallback(this));
    /**
     * Launchers are registered as fields so that registration happens before the activity starts,
     * as the Activity Result API requires. The picked Uri, or null, goes to onImagePicked.
     */
    public final ActivityResultLauncher pickLauncher =
            registerForActivityResult((ActivityResultContract) new ActivityResultContracts.GetContent(), this::onImagePicked);

    public SimpleDraweeView avatarView;
    public TextView nicknameText;
    public TextView breedText;
    public TextView genderText;
    public TextView ageText;
    public TextView weightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_info);
        // The extra may be missing, which leaves petInfo null; refreshDetail then closes the
        // screen.
        petInfo = (PetInfo) getIntent().getSerializableExtra("petInfo");
        avatarView = findViewById(R.id.ivHead);
        nicknameText = findViewById(R.id.tv_nickname);
        breedText = findViewById(R.id.tv_breed);
        genderText = findViewById(R.id.tv_gender);
        ageText = findViewById(R.id.tv_birthday);
        weightText = findViewById(R.id.tv_weight);
        // Indexes 0 to 7 choose the action in PetInfoClickListener. Index 4 is on tv_birthday,
        // which shows the age.
        avatarView.setOnClickListener(new PetInfoClickListener(this, 0));
        nicknameText.setOnClickListener(new PetInfoClickListener(this, 1));
        breedText.setOnClickListener(new PetInfoClickListener(this, 2));
        genderText.setOnClickListener(new PetInfoClickListener(this, 3));
        ageText.setOnClickListener(new PetInfoClickListener(this, 4));
        weightText.setOnClickListener(new PetInfoClickListener(this, 5));
        findViewById(R.id.tv_case).setOnClickListener(new PetInfoClickListener(this, 6));
        findViewById(R.id.tv_delete).setOnClickListener(new PetInfoClickListener(this, 7));
        // This must run after the findViewById calls, because refreshDetail writes into those
        // views.
        refreshDetail();
    }

    /** The avatar sheet (PetInfoClickListener 0 builds it). */
    public Dialog getDialog() {
        return bottomDialog;
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    /** Shows the pet; a pet that is gone (unbound elsewhere) closes the screen. */
    public void refreshDetail() {
        if (petInfo == null) {
            finish();
            return;
        }
        // An empty or missing avatar leaves avatarView showing whatever image it already had.
        if (!TextUtils.isEmpty(petInfo.getAvatar())) {
            avatarView.setImageURI(Uri.parse(petInfo.getAvatar()));
        }
        nicknameText.setText(petInfo.getNickName());
        breedText.setText(petInfo.getBreedName());
        // Only 1 counts as male; any other value, such as 0 or 2, shows female.
        genderText.setText(petInfo.getGender() == 1 ? R.string.pet_gender_male : R.string.pet_gender_female);
        // Year and month are formatted separately and joined by a space. For example, year 2 and
        // month 3 give the com_num_year text for 2, a space, then the com_num_month text for 3.
        ageText.setText(getString(R.string.com_num_year, petInfo.getYear()) + " " + getString(R.string.com_num_month, petInfo.getMonth()));
        // Weight and unit are joined with no space, so a weight of 4.5 and a unit of kg read
        // 4.5kg.
        weightText.setText(petInfo.getWeight() + petInfo.getUnit());
    }

    /** Take a photo. */
    public void onFirstOption() {
        PictureSelectorHelper.openCameraAndSelect(this, SelectMimeType.ofImage(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A cancelled or empty selection uploads nothing, and only the first item is used.
                if (!result.isEmpty()) {
                    // The selection's available path is turned into a real file path, because
                    // uploadAvatar wraps it in a File.
                    uploadAvatar(LocalMedia.generateLocalMedia(PetInfoActivity.this, result.get(0).getAvailablePath()).getRealPath());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** Pick one from the album. */
    public void onSecondOption() {
        pickLauncher.launch("image/*");
    }

    /**
     * GetContent returns null when the user backs out of the picker, so nothing is uploaded.
     */
    public void onImagePicked(Object uri) {
        if (uri != null) {
            uploadAvatar(LocalMedia.generateLocalMedia(this, uri.toString()).getRealPath());
        }
    }

    /** Uploads the avatar; the uploaded URL comes back to openSimpleUrl (ChimeRingCallback). */
    public void uploadAvatar(String path) {
        setLoadingVisible(true);
        // An upload token is requested first. Its answer goes to OssUploadCallback, which is given
        // the "appV2/pet/" folder, the file, and ChimeRingCallback kind 4.
        DeviceManager.getInstance().getOssUploadToken(null,
                new OssUploadCallback(this, "appV2/pet/", new File(path), new ChimeRingCallback(this, 4)));
    }

    /** Saves the uploaded avatar as the pet's; the reply fetches the pet again. */
    public static void openSimpleUrl(PetInfoActivity activity, String simpleUrl) {
        // If the pet is gone, the uploaded address is dropped and nothing is saved.
        if (activity.petInfo == null) {
            return;
        }
        activity.setLoadingVisible(true);
        // All eight nulls leave those fields out of the request. Only the avatar address and the
        // pet id are sent, and PetInfoRequestCallback kind 2 handles the reply.
        DeviceManager.getInstance().savePetInfo(null, null, null, null, null, null, null, null,
                simpleUrl, activity.petInfo.getId(), new PetInfoRequestCallback(activity, 2));
    }
}
