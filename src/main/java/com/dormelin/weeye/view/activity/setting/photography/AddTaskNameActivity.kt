/*
 * Lets the user type a task name and returns it to the screen that opened this one. onCreate
 * inflates the layout and then calls runAfterLoad, which sets up the title bar's save text, the
 * input limit and the clear button.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.widget.o00O00
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.text2.StatusBarHelper
import com.fenrofen.device.databinding.ActivityNvrRenameBinding as AddTaskNameBinding

class AddTaskNameActivity : BaseActivity() {
    lateinit var binding: AddTaskNameBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.init(this)
        binding = AddTaskNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        // The shared title bar's right text becomes the save button; every access is null-safe
        // because rightText may be absent.
        setTitle2(getString(R.string.device_task_name))
        rightText?.text = getString(R.string.com_save)
        rightText?.setTextColor(resources.getColor(R.color.color_main, null))
        rightText?.textSize = 16f
        rightText?.setPadding(0, 0, 40, 0)
        rightText?.visibility = View.VISIBLE
        rightText?.setOnClickListener {
            // Hand the entered name back to the caller
            val intent = Intent()
            // The caller reads the name under the "taskName" key; an empty field comes back as an
            // empty string.
            intent.putExtra("taskName", binding.edtDeviceName.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        // Input is capped at 64 characters, and longer pasted text is cut to that length.
        binding.edtDeviceName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(64))
        binding.edtDeviceName.addTextChangedListener(o00O00(this, 13))
        binding.imgDelete.setOnClickListener {
            binding.edtDeviceName.setText("")
            // After clearing, the cursor is put back at position 0 of the empty field.
            binding.edtDeviceName.setSelection(0)
        }
    }

}
