package com.dormelin.weeye.view.activity.baby;

import android.os.Bundle;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BabyInfo;
import com.dormelin.weeye.databinding.ActivityBabyNickNameBinding;

import androidx.appcompat.widget.o00O00;
import app.activity.listener.EditorActionListener;
import app.baby.callback.BabyNickNameClickListener;

/**
 * Changes the nickname of the baby passed as "babyInfo"; saving (BabyNickNameClickListener mode 0)
 * closes the screen once the server accepts it (ResultCallbackDispatcher kind 29).
 */
public class BabyNickNameActivity extends BaseActivity {
    public ActivityBabyNickNameBinding binding;
    public BabyInfo baby;
    /** The save button; enabled while the input holds text (o00O00 kind 8). */
    public TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBabyNickNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        baby = (BabyInfo) getIntent().getSerializableExtra("babyInfo");
        rightText = binding.save;
        binding.secondary.addTextChangedListener(new o00O00(this, 8));
        binding.secondary.setOnEditorActionListener(new EditorActionListener(this, 1));
        if (baby != null) {
            binding.secondary.setText(baby.getNickName());
        }
        rightText.setEnabled(binding.secondary.length() > 0);
        rightText.setOnClickListener(new BabyNickNameClickListener(this, 0));
        binding.clear.setOnClickListener(new BabyNickNameClickListener(this, 1));
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }
}
