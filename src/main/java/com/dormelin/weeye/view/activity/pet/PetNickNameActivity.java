package com.dormelin.weeye.view.activity.pet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.PetInfo;

import androidx.appcompat.widget.o00O00;
import app.activity.listener.EditorActionListener;
import app.device.ui.DeviceActionHandler;
import app.pet.info.PetNickNameClickListener;

/**
 * Changes the nickname of the pet passed as "petInfo"; saving (PetNickNameClickListener type 0,
 * on the toolbar's right text) closes the screen once the server accepts it (ResultCallback kind
 * 9). The binding of activity_pet_nick_name is DeviceActionHandler kind 26: secondary the input,
 * tertiary its clear icon.
 */
public class PetNickNameActivity extends BaseActivity {
    public static int requestCode = 1004;

    public DeviceActionHandler binding;
    public PetInfo petInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeviceActionHandler.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        petInfo = (PetInfo) getIntent().getSerializableExtra("petInfo");
        EditText nameInput = (EditText) binding.secondary;
        // The save text is enabled while the input holds text (o00O00 kind 12).
        nameInput.addTextChangedListener(new o00O00(this, 12));
        nameInput.setOnEditorActionListener(new EditorActionListener(this, 4));
        if (petInfo != null) {
            nameInput.setText(petInfo.getNickName());
        }
        if (rightText != null) {
            rightText.setEnabled(nameInput.length() > 0);
            rightText.setOnClickListener(new PetNickNameClickListener(this, 0));
        }
        ((ImageView) binding.tertiary).setOnClickListener(new PetNickNameClickListener(this, 1));
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }
}
