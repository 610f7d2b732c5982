/*
 * Binds the activity_open_document layout, which consists of a ConstraintLayout root containing
 * one AdvancedWebView. inflate routes through bind. bind checks that the web view exists and
 * either returns a binding holding both references or throws a NullPointerException naming the
 * missing ID.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.mindricapp.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityOpenDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityOpenDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root. Attaching happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The same ID name is used by the delete-account layout, but each lookup is scoped to its
      // own rootView, so the two do not interfere.
      id = R.id.web_view;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws before any binding is
      // returned.
      return new ActivityOpenDocumentBinding((ConstraintLayout) rootView, webView);
    }
    // Reached only when the web view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
