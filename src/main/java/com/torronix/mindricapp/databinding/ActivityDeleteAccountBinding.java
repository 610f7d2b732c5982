/*
 * Gives typed access to the activity_delete_account layout: a Lottie animation, a delete button, a
 * shadow view and an AdvancedWebView inside a ConstraintLayout root. inflate and bind both end in
 * bind. bind looks up each child by ID in a fixed order and returns a binding only if all four
 * exist, so every public field is non-null on a returned binding.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton deleteAccountButton;

  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton deleteAccountButton,
      @NonNull ShadowView spaceShadow, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.deleteAccountButton = deleteAccountButton;
    this.spaceShadow = spaceShadow;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which suits calling setContentView with
    // getRoot afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root equal to
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the exact view that was
    // missing. For example, if spaceShadow is absent, the message names R.id.spaceShadow even
    // though the two earlier lookups succeeded.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      AppCompatButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      // The lookup stops at the first missing view, so the later web_view check does not run when
      // this one fails.
      id = R.id.spaceShadow;
      ShadowView spaceShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadow == null) {
        break missingId;
      }

      id = R.id.web_view;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-ID exception.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, animationView,
          deleteAccountButton, spaceShadow, webView);
    }
    // Reached only through a break, when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
