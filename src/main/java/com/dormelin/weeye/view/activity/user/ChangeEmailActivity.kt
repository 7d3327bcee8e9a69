/*
 * Screen that shows an email address passed in the intent and takes a code input, backed by an
 * EmailViewModel. onCreate sets the layout and status bar and gets the view model, then
 * runAfterLoad reads the extra, puts it into the description text and finds the views.
 * runAfterLoad also registers lifecycle-bound ChangeEmailResultHandler observers on checkResult,
 * imageResult and errorResult, plus three ChangeEmailClickListener instances.
 */
package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.dialog2.CaptchaDialog
import app.util.ConfigUtils
import com.dormelin.weeye.view.activity.user.ResultObserverAdapter as FunctionWrapper

class ChangeEmailActivity : BaseActivity() {

    lateinit var tvError: TextView
    lateinit var etCode: EditText
    lateinit var tvGetCode: TextView
    var email = ""
    var loadingDialog11: CaptchaDialog? = null

    lateinit var userViewModel: EmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)
        ConfigUtils.setDefaultStatusBar(this)
        userViewModel = ViewModelProvider(this)[EmailViewModel::class.java]

        // Must follow the view model assignment, since runAfterLoad observes its LiveData.
        runAfterLoad()
    }

    override fun runAfterLoad() {
        email = intent.extras?.getString("email").toString()
        val tvDes = findViewById<TextView>(R.id.tv_des)!!
        tvError = findViewById(R.id.tvError)

        val password: EditText = findViewById(R.id.et_password)

        etCode = findViewById(R.id.etCode)
        tvGetCode = findViewById(R.id.tvGetCode)

        // The address fills the format placeholder of the description string resource.
        tvDes.text = String.format(getString(R.string.third_login_verfy_psw_des), email)
        
        // The adapter gets 1 here where BindingEmailActivity passes 0.
        userViewModel.checkResult.observe(this, FunctionWrapper(ChangeEmailResultHandler(this, 0), 1))
        userViewModel.imageResult.observe(this, FunctionWrapper(ChangeEmailResultHandler(this, 1), 1))
        userViewModel.errorResult.observe(this, FunctionWrapper(ChangeEmailResultHandler(this, 2), 1))

        tvGetCode.setOnClickListener(ChangeEmailClickListener(this, 0))
        findViewById<TextView>(R.id.tvNext)!!.setOnClickListener(ChangeEmailClickListener(this, 1))
        findViewById<TextView>(R.id.tvCodeHelp)!!.setOnClickListener(ChangeEmailClickListener(this, 2))

    }

    override fun showLoading() {
        setLoadingVisible(false)
    }

    companion object {
        const val MODE_DEFAULT = 0
    }

}
