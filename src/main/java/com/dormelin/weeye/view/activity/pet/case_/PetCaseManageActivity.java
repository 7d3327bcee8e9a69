package com.dormelin.weeye.view.activity.pet.case_;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.PetCase;
import com.fenrofen.sdk.bean.PetInfo;
import com.dormelin.weeye.view.adapter.PetCaseAdapter;

import java.util.List;

import app.callback15.ViewCallbacks;
import app.pet.cases.PetCaseManageClickListener;
import contract.ResultContract;

/**
 * The medical cases of the pet passed as "petInfo": a list of dated cases with their notes and
 * photos, an add button (PetCaseAddActivity), and deleting a case from its row.
 */
public class PetCaseManageActivity extends BaseActivity {
    /** The request code of this screen's launches. */
    public static int requestCode = 1001;

    public PetInfo petInfo;
    public List<PetCase> caseList;
    public PetCaseAdapter adapter;
    public View emptyView;
    /** Opens the add-case screen; whatever it returns, the case list is loaded again. */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ResultContract(), new ViewCallbacks(this, 4));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_case_manage);
        petInfo = (PetInfo) getIntent().getSerializableExtra("petInfo");
        caseList = petInfo != null ? petInfo.getCases() : null;
        emptyView = findViewById(R.id.ll_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PetCaseAdapter(R.layout.item_pet_case, (List) caseList);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_add).setOnClickListener(new PetCaseManageClickListener(this, 0));
        updateEmptyView();
    }

    /** Shows the empty view while the pet has no case. */
    public void updateEmptyView() {
        emptyView.setVisibility(caseList == null || caseList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
