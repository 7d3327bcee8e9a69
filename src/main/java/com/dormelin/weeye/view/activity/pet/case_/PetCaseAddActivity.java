package com.dormelin.weeye.view.activity.pet.case_;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.databinding.ActivityPetCaseAddBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.PetInfo;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrizo.smarteye.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callback11.ChooseOneListener;
import app.callback11.DeviceManager;
import app.cloud.callback.ActionHandler;
import app.core.PictureSelectorHelper;
import app.dialog2.BottomDialog;
import app.dispatch6.CallbackDispatcher2;
import app.dispatch6.TaskDispatcher;
import app.pet.cases.PetCaseAddClickListener;
import app.pet.cases.PetCaseAddPhotoCallback;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.util.OssUploadCallback;
import contract.ResultContract;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Adds a medical case to the pet passed as "petInfo": its text, its date and up to 9 photos. Each
 * photo is uploaded when picked; saving sends the text, the uploaded photos and the date.
 */
public class PetCaseAddActivity extends BaseActivity {
    public static int requestCode = 1002;
    public static int petCaseFlag = 0;

    public ActivityPetCaseAddBinding binding;
    public PetInfo petInfo;
    public String caseName;
    /** The case date in milliseconds (the date picker writes it through setTimestamp). */
    public long eventTime = System.currentTimeMillis();
    /** The uploaded photos, in the order shown; one list under each name its callers use. */
    public ArrayList<String> mList = new ArrayList<>();
    public ArrayList<String> photos = mList;
    public ArrayList<String> imageUrls = mList;
    public ArrayList<String> uploadedUrls = mList;
    /** The local files of the uploaded photos (the grid and the preview show them), index for index with mList. */
    public ArrayList<String> mImageList = new ArrayList<>();
    public ArrayList<String> photoPaths = mImageList;
    public ArrayList<String> photoUrls = mImageList;
    public BaseListAdapter mAdapter;
    public BaseListAdapter adapter;
    public SimpleDraweeView mIcon;
    /** The take-photo / album sheet, and the row chosen in it. */
    public Dialog dialog;
    public SettingItemInfo selectedInfo;
    public final Lazy<Object> photoOptions = LazyKt.lazy(new ActionHandler(this, 13));
    /** Opens the photo preview; a deleted photo comes back as its position. */
    public final ActivityResultLauncher<Intent> photoLauncher =
            registerForActivityResult(new ResultContract(), new PetCaseAddPhotoCallback(this, 2));
    /** Picks an image from the album; the picked image goes to the crop screen. */
    public final ActivityResultLauncher pickLauncher =
            registerForActivityResult((ActivityResultContract) new ActivityResultContracts.GetContent(), new PetCaseAddPhotoCallback(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetCaseAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        petInfo = (PetInfo) getIntent().getSerializableExtra("petInfo");
        mIcon = binding.icon;
        binding.dateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(eventTime)));
        binding.dateText.setOnClickListener(new PetCaseAddClickListener(this, 2));
        binding.save.setOnClickListener(new PetCaseAddClickListener(this, 1));
        mAdapter = new BaseListAdapter(R.layout.item_pet_case_photo, new ArrayList<Object>()) {
            @Override
            public void bindItem(SparseViewHolder holder, Object item, int position) {
                SimpleDraweeView photo = holder.getView(R.id.iv_photo);
                String path = (String) item;
                // The trailing empty entry is the add tile.
                if (path == null || path.isEmpty()) {
                    photo.setActualImageResource(R.drawable.ic_pet_case_add);
                } else {
                    photo.setImageURI(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
                }
            }
        };
        adapter = mAdapter;
        mAdapter.clickListener = new PetCaseAddPhotoCallback(this, 0);
        binding.photoList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.photoList.setAdapter(mAdapter);
        refreshPhotos();
    }

    public long getTimestamp() {
        return eventTime;
    }

    public void setTimestamp(long timestamp) {
        eventTime = timestamp;
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    /** Asks whether to take a photo or pick one from the album. */
    public void pickPhoto() {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false);
            dialog = new BottomDialog(this, view, true);
            ItemSelectSecondAdapter optionAdapter = new ItemSelectSecondAdapter(this, selectedInfo);
            optionAdapter.setNewData((List) photoOptions.getValue());
            optionAdapter.setOnItemClickListener(new ChooseOneListener(19, this, optionAdapter));
            RecyclerView recyclerView = view.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(optionAdapter);
        }
        dialog.show();
    }

    /** Take a photo. */
    public void onFirstOption() {
        PictureSelectorHelper.openCameraAndSelect(this, SelectMimeType.ofImage(), true, new CallbackDispatcher2(this, 0));
    }

    /** Pick one from the album. */
    public void onSecondOption() {
        openPhotoPicker();
    }

    public void openPhotoPicker() {
        pickLauncher.launch("image/*");
    }

    /** The camera's photo: uploaded like a picked one. */
    public void onMediaSelected(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        uploadPhoto(LocalMedia.generateLocalMedia(this, result.get(0).getAvailablePath()).getRealPath());
    }

    /** Uploads one photo; the uploaded URL and the file come back to uploadedUrls and showImage. */
    public void uploadPhoto(String path) {
        setLoadingVisible(true);
        DeviceManager.getInstance().getOssUploadToken(null,
                new OssUploadCallback(this, "appV2/pet/", new File(path), new TaskDispatcher(0, this, path)));
    }

    /** Shows an uploaded photo's file and adds it to the grid. */
    public void showImage(SimpleDraweeView view, String path) {
        dismissLoading();
        if (path == null) {
            return;
        }
        mImageList.add(path);
        view.setImageURI(Uri.fromFile(new File(path)));
        refreshPhotos();
    }

    /** The grid: each photo, then an add tile while fewer than 9. */
    public void refreshPhotos() {
        List<Object> items = new ArrayList<>(mImageList);
        if (items.size() < 9) {
            items.add("");
        }
        mAdapter.items = items;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the crop screen's request code (PetCaseAddPhotoCallback).
        if (requestCode == 69 && resultCode == RESULT_OK && data != null) {
            Uri cropped = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (cropped != null) {
                uploadPhoto(cropped.getPath());
            }
        }
    }
}
