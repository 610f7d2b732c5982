package com.torronix.mindricapp.activity.support

import android.os.Bundle
import android.widget.ImageButton
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseActivity

/**
 * The Support row of the profile list: tells the user how to get help.
 */
class SupportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        activityComponent?.inject(this)
        setUp()
    }

    override fun setUp() {
        findViewById<ImageButton>(R.id.back_btn).setOnClickListener { finish() }
    }
}
