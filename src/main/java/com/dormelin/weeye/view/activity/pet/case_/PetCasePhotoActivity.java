package com.dormelin.weeye.view.activity.pet.case_;

import android.net.Uri;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dormelin.weeye.databinding.ActivityPetCasePhotoBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.PetCase;
import com.fenrofen.sdk.bean.PetInfo;
import com.github.chrisbanes.photoview.PhotoView;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.pet.cases.PetCasePhotoClickListener;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

/**
 * The photos of a case, one a page ("urlList", opened at "position"): save, share or delete the
 * one shown. From the add-case screen ("type" 0, local files) a delete returns the page's position;
 * from the case list ("type" 1, "petCase") it removes the photo from the case on the server.
 */
public class PetCasePhotoActivity extends BaseActivity {
    public static int requestCode = 1004;

    public ActivityPetCasePhotoBinding binding;
    public PetInfo petInfo;
    public PetCase petCase;
    /** 0: opened from the add-case screen, 1: from the case list. */
    public int mode;
    /** 0: the photos are local files; otherwise they are addresses to download. */
    public int sourceType;
    /** The photos, one list under each name its callers use. */
    public ArrayList<String> photoList = new ArrayList<>();
    public ArrayList<String> photoPaths = photoList;
    public ArrayList<String> photoUrls = photoList;
    public BaseListAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetCasePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        int position = 0;
        if (extras != null) {
            petInfo = (PetInfo) extras.getSerializable("petInfo");
            petCase = (PetCase) extras.getSerializable("petCase");
            ArrayList<String> urls = (ArrayList<String>) extras.getSerializable("urlList");
            if (urls != null) {
                photoList.addAll(urls);
            }
            position = extras.getInt("position");
            mode = extras.getInt("type");
        }
        sourceType = mode;
        pageAdapter = new BaseListAdapter(R.layout.item_pet_case_photo_page, photoList) {
            @Override
            public void bindItem(SparseViewHolder holder, Object item, int index) {
                PhotoView photoView = holder.getView(R.id.photo_view);
                String path = (String) item;
                Glide.with(photoView).load(sourceType == 0 ? Uri.fromFile(new java.io.File(path)) : Uri.parse(path)).into(photoView);
            }
        };
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.setCurrentItem(position, false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                setTitleText((page + 1) + "/" + photoList.size());
            }
        });
        setTitleText((position + 1) + "/" + photoList.size());
        binding.save.setOnClickListener(new PetCasePhotoClickListener(this, 0));
        binding.share.setOnClickListener(new PetCasePhotoClickListener(this, 1));
        binding.delete.setOnClickListener(new PetCasePhotoClickListener(this, 2));
    }

    /** The title: the page shown and the number of photos, e.g. "2/5". */
    public void setTitleText(String text) {
        setToolbarTitle(text);
    }

    /** A photo's address as the case stores it: its path without the host (a path stays as it is). */
    public static String toPhotoPath(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.startsWith("/") ? path.substring(1) : path;
    }
}
