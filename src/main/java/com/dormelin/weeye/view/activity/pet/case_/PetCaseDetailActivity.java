package com.dormelin.weeye.view.activity.pet.case_;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.PetCase;
import com.fenrofen.sdk.bean.PetInfo;
import com.dormelin.weeye.view.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import app.baby.ClickDispatcher;
import app.util.CommonUtils;

/**
 * One medical case ("petCase") of the pet passed as "petInfo": its date, its notes and its photos,
 * and a delete button (ClickDispatcher kind 11), after which the screen closes (ResultCallback
 * kind 11).
 */
public class PetCaseDetailActivity extends BaseActivity {
    public PetInfo petInfo;
    public PetCase petCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_case_detail);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            petInfo = (PetInfo) extras.getSerializable("petInfo");
            petCase = (PetCase) extras.getSerializable("petCase");
        }
        TextView content = findViewById(R.id.tv_content);
        RecyclerView photos = findViewById(R.id.rv_photo);
        if (petCase != null) {
            ((TextView) findViewById(R.id.tv_date)).setText(CommonUtils.formatDateOnly(petCase.getDateTime()));
            content.setText(petCase.getContent());
            content.setVisibility(TextUtils.isEmpty(petCase.getContent()) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(petCase.getUrl())) {
                photos.setVisibility(View.GONE);
            } else {
                // The url field holds the case's image addresses, comma-separated, three per row.
                photos.setLayoutManager(new GridLayoutManager(this, 3));
                photos.setAdapter(new MultiTypeAdapter(new ArrayList<Object>(Arrays.asList(petCase.getUrl().split(",")))));
            }
        }
        findViewById(R.id.tv_delete).setOnClickListener(new ClickDispatcher(this, 11));
    }
}
