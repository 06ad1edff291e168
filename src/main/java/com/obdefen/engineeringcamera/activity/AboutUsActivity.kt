/*
 * Shows an about screen by setting up the system bars, inflating the view-binding layout, and then
 * filling in a fixed version label and the app name from string resources.
 */
package com.obdefen.engineeringcamera.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.databinding.ActivityAboutUsBinding
import unnamed.SystemBarUtils

class AboutUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system bars are configured before the layout is inflated and attached.
        SystemBarUtils.initSystemBars(this)
        SystemBarUtils.setSystemBarStyle(this, 0)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        val view = binding.root
        binding.tvVersion.text = "2.4.4"
        setContentView(view)
        // This still takes effect after setContentView because the binding holds the same views
        // that were attached.
        binding.tvAppname.text = getString(R.string.app_name)
    }
}
