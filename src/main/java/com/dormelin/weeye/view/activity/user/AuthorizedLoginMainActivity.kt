package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import app.cloud.callback.FunctionObserver
import com.dormelin.weeye.databinding.ActivityAuthorizedLoginMainBinding
import com.fenrofen.base.base.activity.BaseActivity

/**
 * Confirms a login of another client by a scanned QR code (ScanMainActivity passes its text as
 * "ScanResult"): the login button sends it as encryptCode (QrLoginClickListener kind 0) and the
 * answer (ActivityResultHandler kind 0) closes the screen, or offers a rescan when it expired.
 */
class AuthorizedLoginMainActivity : BaseActivity() {

    lateinit var binding: ActivityAuthorizedLoginMainBinding

    /** The scanned QR login code. */
    var encryptCode: String? = null

    val emailViewModel: EmailViewModel by lazy { AuthViewModelProvider(this).invoke() as EmailViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorizedLoginMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        encryptCode = intent.extras?.getString("ScanResult")
        binding.tvAuthorizedLogin.setOnClickListener(QrLoginClickListener(this, 0))
        binding.tvCancelAuthorized.setOnClickListener(QrLoginClickListener(this, 1))
        emailViewModel.bindResult.observe(this, FunctionObserver(ActivityResultHandler(this, 0), 0))
    }

    companion object {
        @JvmField
        val initMarker = 0
    }
}
