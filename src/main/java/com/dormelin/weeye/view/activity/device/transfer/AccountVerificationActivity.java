package com.dormelin.weeye.view.activity.device.transfer;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dormelin.weeye.databinding.ActivityAccountVerificationBinding;
import com.dormelin.weeye.view.activity.user.EmailViewModel;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.velrizo.smarteye.R;

import androidx.appcompat.widget.o00O00;
import app.account.AccountVerificationClickListener;
import app.account.VerifyCodeHandler;
import app.activity.listener.EditorActionListener;
import app.listener2.ActivityCallbacks;
import app.nvr.settings.ClickDispatcher;
import app.nvr.settings.ObserverFunctionAdapter;
import app.util.AppUtils;

/**
 * Before a device is transferred to another account, the owner proves it is them: by a code sent
 * to the account's email or by the account's password. A confirmed check opens
 * TransferAccountActivity with the same camera.
 */
public class AccountVerificationActivity extends BaseActivity {
    public static final String TAG = "AccountVerificationActivity";

    public ActivityAccountVerificationBinding binding;
    public EmailViewModel userViewModel;
    public CameraInfo cameraInfo;
    /** The signed-in account, from the "account" extra. */
    public String account;
    /** 1 when the account is an email, which the verification code is sent to; 0 otherwise. */
    public int verifyType;
    /** 0: verification code, 1: password. */
    public int verificationMode;

    /** The account that is verified; the verify button stays off while it is empty. */
    public String getPlayPager() {
        return account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
            account = extras.getString("account");
        }
        verifyType = AppUtils.isEmail(account) ? 1 : 0;
        userViewModel = new ViewModelProvider(this).get(EmailViewModel.class);
        userViewModel.getSendCodeResult().observe(this, new ObserverFunctionAdapter((kotlin.jvm.functions.Function1) new VerifyCodeHandler(this, 0), 0));
        binding.child2.addTextChangedListener(new o00O00(this, 10));
        binding.child2.setOnEditorActionListener(new EditorActionListener(this, 2));
        binding.child7.setOnClickListener(new AccountVerificationClickListener(this, 0));
        binding.help.setOnClickListener(new AccountVerificationClickListener(this, 1));
        binding.modeSwitch.setOnClickListener(new ClickDispatcher(-1, this, binding.modeSwitch));
        binding.modeSwitch.setText(getString(R.string.device_transfer_verification_code));
        loadHistory();
    }

    /** Sends what was typed; the answer comes back through userViewModel to VerifyCodeHandler. */
    public void submitVerification() {
        String input = binding.child2.getText() == null ? "" : binding.child2.getText().toString().trim();
        if (input.isEmpty()) {
            return;
        }
        binding.child6.setVisibility(View.GONE);
        setLoading(true);
        new ActivityCallbacks(this, 0).onResult(input);
    }

    /** Sets the input up for the mode chosen: digits for a code, hidden text for a password. */
    public void loadHistory() {
        binding.child2.setText("");
        binding.child6.setVisibility(View.GONE);
        if (verificationMode == 1) {
            binding.child2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.child2.setHint(R.string.device_transfer_password_verification);
        } else {
            binding.child2.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.child2.setHint(R.string.device_transfer_verification_code);
        }
        binding.child7.setEnabled(false);
    }

    public void setLoading(boolean show) {
        if (show) {
            setLoadingVisible(true);
        } else {
            dismissLoading();
        }
    }
}
