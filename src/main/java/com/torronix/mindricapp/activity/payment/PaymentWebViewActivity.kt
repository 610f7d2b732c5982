/*
 * Shows a payment page in an AdvancedWebView and reports success to the calling activity. setUp
 * loads the URL passed in the "url" extra and remembers its host. Pages can call performClick
 * through the AndroidCallback JavaScript interface. The activity finishes with RESULT_OK only if
 * the web view is then on a page with that same host. Lifecycle, back and activity-result events
 * are passed on to the web view, and the listener callbacks are left empty.
 */
package com.torronix.mindricapp.activity.payment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.torronix.mindricapp.baseui.BaseActivity
import com.torronix.mindricapp.databinding.ActivityPaymentWebViewBinding
import com.torronix.mindricapp.utils.showErrorToast
import im.delight.android.webview.AdvancedWebView

class PaymentWebViewActivity : BaseActivity(), AdvancedWebView.Listener  {

    lateinit var binding: ActivityPaymentWebViewBinding

    /**
     * Host of the starting URL. It is null until setupWebView runs, or when the URL has no host,
     * and then no callback is accepted.
     */
    private var callbackHost: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getActivityComponent()?.inject(this)

        setUp()
    }

    override fun setUp() {
        val intent = intent
        if (intent != null) {
            // Without a url extra nothing is loaded and the screen stays open with an empty web
            // view.
            intent.getStringExtra("url")?.let { setupWebView(it) }
        }else{
            showErrorToast(this,"Payment could not be processed at this time. Kindly try again later")
            finish()
        }
    }

    private fun setupWebView(url: String) {
        callbackHost = Uri.parse(url).host
        binding.webview.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun performClick(value: String) {
                // JavaScript interface methods are called off the main thread, so the web view URL
                // is read and the activity finished on the UI thread.
                runOnUiThread {
                    if (isCallbackPage(binding.webview.url)) {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        },"AndroidCallback")

        binding.webview.setListener(this, this)
        binding.webview.setMixedContentAllowed(false)
        binding.webview.loadUrl(url)
    }

    private fun isCallbackPage(currentUrl: String?): Boolean {
        // Only hosts are compared, ignoring case; scheme, path and port are not checked, so any
        // page on the starting host counts.
        val expected = callbackHost ?: return false
        val host = currentUrl?.let { Uri.parse(it).host } ?: return false
        return host.equals(expected, ignoreCase = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwarded so that results of activities the web view started reach it.
        binding.webview.onActivityResult(requestCode, resultCode, intent)
    }


    override fun onResume() {
        binding.webview.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.webview.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.webview.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The web view returns false when it has used the press itself, such as by going back in
        // its page history; the activity closes only otherwise.
        if (!binding.webview.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onPageFinished(url: String?) {

    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {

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
}
