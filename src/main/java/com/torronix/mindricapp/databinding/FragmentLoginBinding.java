/*
 * Gives typed access to the login layout's seven required child views and its ConstraintLayout
 * root. Either inflate overload builds the view tree and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each child by ID in a fixed order.
 * The first absent child ends the lookup with a NullPointerException naming its ID, so a binding
 * is only ever returned with every field set.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torronix.mindricapp.R;

/**
 * Binds fragment_login: the email and password fields, the log-in button, the links to sign up and
 * to password reset, and the progress overlay.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, kept with its concrete ConstraintLayout type so getRoot can return it
   * without a cast at call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatEditText password;

  /**
   * A ConstraintLayout nested under the root; the order-list layout uses the same progress_layout
   * ID name, which causes no clash because each lookup searches only beneath its own root.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView signupLink;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatEditText email,
      @NonNull Button forgotPasswordButton, @NonNull AppCompatButton loginButton,
      @NonNull AppCompatEditText password, @NonNull ConstraintLayout progressLayout,
      @NonNull TextView signupLink) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.email = email;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.password = password;
    this.progressLayout = progressLayout;
    this.signupLink = signupLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes produce no LayoutParams, so a container
    // the root is later added to gives it that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // Lookups follow the alphabetical order of the IDs and only the first absent view is
      // reported, so adding it back may make a rerun name the next one, for example signup_link.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.signup_link;
      TextView signupLink = ViewBindings.findChildViewById(rootView, id);
      if (signupLink == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new FragmentLoginBinding((ConstraintLayout) rootView, animationView, email,
          forgotPasswordButton, loginButton, password, progressLayout, signupLink);
    }
    // getResourceName returns the package:type/entry form, so an absent email field gives a
    // message ending in id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
