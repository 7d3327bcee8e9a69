package com.dormelin.weeye.view.activity.cloud

import android.os.Bundle
import android.widget.TextView
import app.hunting.listener.ClickDispatcher
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity

/**
 * The AI service's introduction, opened from the cloud service plan (ChimeClickListener kind 3):
 * what the AI service does and what it detects; the close button (ClickDispatcher 25) ends it.
 */
class AiDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_details)
        setTitle2(getString(R.string.ai_service_function_introduction))
        findViewById<TextView>(R.id.tv_close).setOnClickListener(ClickDispatcher(this, 25))
    }
}
