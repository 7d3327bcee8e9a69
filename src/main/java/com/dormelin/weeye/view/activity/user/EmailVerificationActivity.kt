package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.dialog2.CaptchaDialog
import app.util.ConfigUtils

/**
 * Screen that verifies the account's email with a code sent to it. The address comes in the
 * "email" extra; a verified code leads back to MyInformationActivity.
 */
class EmailVerificationActivity : BaseActivity() {

    lateinit var tvError: TextView
    lateinit var tvGetCode: TextView
    var email = ""
    var captchaDialog: CaptchaDialog? = null

    lateinit var userViewModel: EmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_verification)
        ConfigUtils.setDefaultStatusBar(this)
        userViewModel = ViewModelProvider(this)[EmailViewModel::class.java]

        runAfterLoad()
    }

    override fun runAfterLoad() {
        email = intent.extras?.getString("email").toString()
        findViewById<TextView>(R.id.tv_account)!!.text = email
        tvError = findViewById(R.id.tv_error)
        tvGetCode = findViewById(R.id.tvGetCode)

        // The check result, the captcha image and the send/countdown state each go to their
        // branch of EmailVerificationCallback.
        userViewModel.checkResult.observe(this, ResultObserverAdapter(EmailVerificationCallback(this, 0), 2))
        userViewModel.imageResult.observe(this, ResultObserverAdapter(EmailVerificationCallback(this, 1), 2))
        userViewModel.errorResult.observe(this, ResultObserverAdapter(EmailVerificationCallback(this, 2), 2))

        tvGetCode.setOnClickListener(EmailVerificationClickListener(this, 2))
        findViewById<TextView>(R.id.tvCodeHelp)!!.setOnClickListener(EmailVerificationClickListener(this, 1))
    }
}
