/*
 * Shows an address from the launching intent and wires one click; onCreate must set binding before
 * it calls runAfterLoad, which writes into the bound views.
 */
package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import com.dormelin.weeye.databinding.ActivityEmailDetailsBinding
import com.elvifen.module_add_device.view.chime.ChimeClickHandler
import com.fenrofen.base.base.activity.BaseActivity
import app.util.ConfigUtils

/**
 * Shows the email bound to the account (the "email" extra); "change email" opens
 * ChangeEmailActivity with it (ChimeClickHandler action 10).
 */
class EmailDetailsActivity : BaseActivity() {

    lateinit var binding: ActivityEmailDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConfigUtils.setDefaultStatusBar(this)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        // A missing extra, or no extras at all, gives an empty string, so neither the text view
        // nor the handler gets null.
        val email = intent.extras?.getString("email") ?: ""
        binding.tvEmail.text = email
        // The handler gets the same string that is shown.
        binding.tvChangeEmail.setOnClickListener(ChimeClickHandler(10, this, email))
    }
}
