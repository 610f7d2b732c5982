// Stand-in for im.delight.android.webview.AdvancedWebView (the Android-AdvancedWebView library,
// not served by the registry): a WebView set up for pages that need JavaScript, storage, file
// uploads and downloads, reporting page events to one listener, with only the members the app
// calls.
package im.delight.android.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.ref.WeakReference;

/**
 * Pages are reported through {@link Listener}: start, finish, error (main frame only), a download
 * the page asks for, and links with a scheme a WebView cannot open (mailto:, tel:, intent:, ...),
 * which are not loaded but handed to {@link Listener#onExternalPageRequest}. A page's file input
 * opens the system chooser from the activity given to {@link #setListener}; the activity passes
 * the result back through {@link #onActivityResult}.
 */
public class AdvancedWebView extends WebView {

    /** Page events, as the activity that shows the page receives them. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /** The request code of the file chooser started for a page's file input. */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private Listener listener;
    private ValueCallback<Uri[]> fileCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        if (isInEditMode()) return;
        if (getContext() instanceof Activity) activity = new WeakReference<>((Activity) getContext());
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleExternal(request.getUrl());
            }
        });

        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                    FileChooserParams params) {
                Activity host = activity.get();
                if (host == null) return false;
                if (fileCallback != null) fileCallback.onReceiveValue(null);
                fileCallback = callback;
                try {
                    host.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER);
                    return true;
                } catch (RuntimeException e) {
                    fileCallback = null;
                    return false;
                }
            }
        });

        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                String name = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
                listener.onDownloadRequested(url, name, mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    /** Links a WebView cannot open go to the listener instead; returns true when one did. */
    private boolean handleExternal(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) return false;
        scheme = scheme.toLowerCase(java.util.Locale.ROOT);
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("data") || scheme.equals("about") || scheme.equals("javascript")) {
            return false;
        }
        if (listener != null) listener.onExternalPageRequest(uri.toString());
        return true;
    }

    /** Sets the listener; [activity] starts the file chooser and receives its result. */
    public void setListener(Activity activity, Listener listener) {
        this.activity = new WeakReference<>(activity);
        this.listener = listener;
    }

    /** Whether an HTTPS page may load HTTP resources. */
    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed
                ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /** Hands a page's chosen files (or none, on cancel) back to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) return;
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {
            result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
        }
        fileCallback.onReceiveValue(result);
        fileCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }

    @Override
    public void onPause() {
        pauseTimers();
        super.onPause();
    }

    /** Frees the web view; call from the activity's onDestroy. */
    public void onDestroy() {
        listener = null;
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        stopLoading();
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    /**
     * Goes back one page when the history allows and returns false (the press was used);
     * returns true when there is nothing to go back to, so the caller may handle the press.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }
}
