/*
 * Shows a web page in an AdvancedWebView, taking its address from the launching intent's extra
 * under URL. onCreate inflates the binding, runs injection and then setUp. setUp either configures
 * and loads the web view or, with no address, shows an error toast and closes. Lifecycle events
 * and back presses reach the web view before the activity, and the listener callbacks are left
 * empty.
 */
package com.torronix.mindricapp.activity.document

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.torronix.mindricapp.baseui.BaseActivity
import com.torronix.mindricapp.databinding.ActivityOpenDocumentBinding
import com.torronix.mindricapp.utils.showErrorToast
import im.delight.android.webview.AdvancedWebView

class OpenDocumentActivity : BaseActivity(), AdvancedWebView.Listener {
	
	/**
	 * Read from the intent on every access; null when the extra is missing.
	 */
	private val url get() = if (intent != null && intent.hasExtra(URL)) intent.getStringExtra(
		URL
	) else null
	
	lateinit var binding: ActivityOpenDocumentBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityOpenDocumentBinding.inflate(layoutInflater)
		setContentView(binding.root)
		activityComponent?.inject(this)
		setUp()
	}
	
	override fun setUp() {
		setupWebView(url)
	}
	
	private fun setupWebView(url: String?) {
		if (null != url) {
			// Registered before loading so that callbacks for this first load reach the activity.
			binding.webView.setListener(this, this)
			binding.webView.setMixedContentAllowed(false)
			binding.webView.loadUrl(url)
		} else {
			showErrorToast(this@OpenDocumentActivity, "Could not find url")
			finish()
		}
	}
	
	override fun onResume() {
		binding.webView.onResume()
		super.onResume()
	}
	
	override fun onPause() {
		binding.webView.onPause()
		super.onPause()
	}
	
	override fun onDestroy() {
		binding.webView.onDestroy()
		super.onDestroy()
	}
	
	override fun onBackPressed() {
		// A false result keeps the activity open; only true lets the superclass handle the press.
		if (!binding.webView.onBackPressed()) {
			return
		}
		super.onBackPressed()
	}
	
	override fun onPageStarted(url: String?, favicon: Bitmap?) {
	}
	
	override fun onPageFinished(url: String?) {
	}
	
	override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
	}
	
	override fun onDownloadRequested(
		url: String?,
		suggestedFilename: String?,
		mimeType: String?,
		contentLength: Long,
		contentDisposition: String?,
		userAgent: String?
	) {
	}
	
	override fun onExternalPageRequest(url: String?) {
	}
	
	companion object {
		const val URL = "url"
	}
}
