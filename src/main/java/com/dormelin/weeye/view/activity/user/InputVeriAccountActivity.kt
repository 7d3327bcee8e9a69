package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import com.dormelin.weeye.databinding.ActivityInputVerificationAccountBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.ClearAutoCompleteEditText
import app.util.ConfigUtils

/**
 * Entry of the email address to verify; "next" (ClickHandler kind 4) checks that etAccount holds
 * an email and opens EmailVerificationActivity with it.
 */
class InputVeriAccountActivity : BaseActivity() {

    lateinit var binding: ActivityInputVerificationAccountBinding

    /** The account (email) field that ClickHandler kind 4 reads. */
    var etAccount: ClearAutoCompleteEditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInputVerificationAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConfigUtils.setDefaultStatusBar(this)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        etAccount = binding.etAccount
        binding.tvNext.setOnClickListener(ClickHandler(this, 4))
    }
}
