/*
 * Turns fragment_signup into typed view references for the sign-up form. inflate builds the tree,
 * and bind finds twelve descendants by ID in a fixed order, stopping at the first miss and
 * throwing with that ID's name. If none are missing, bind casts the root and passes it with all
 * twelve views to the private constructor. Fields are final, so a binding never switches to
 * another tree; screen code reads the form values straight from these fields.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rilixtech.CountryCodePicker;
import com.torronix.mindricapp.R;

/**
 * Binds fragment_signup: the sign-up form (the phone field is tied to the country code picker),
 * the sign-up and Google buttons, the link back to log in, and the progress overlay.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Holds the cast root for getRoot(); bind's cast fails with ClassCastException if the layout's
   * root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText address;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A CountryCodePicker from com.rilixtech, found by ID like the other views; it is the third
   * lookup in bind.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatEditText city;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatButton googleLogin;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatEditText password;

  /**
   * Typed as AppCompatEditText like the other form fields, so the field type matches the layout
   * only if the view declared there is one.
   */
  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView signinLink;

  @NonNull
  public final AppCompatButton signupButton;

  private FragmentSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText address, @NonNull LottieAnimationView animationView,
      @NonNull CountryCodePicker ccp, @NonNull AppCompatEditText city,
      @NonNull AppCompatEditText email, @NonNull AppCompatButton googleLogin,
      @NonNull AppCompatEditText name, @NonNull AppCompatEditText password,
      @NonNull AppCompatEditText phoneNumber, @NonNull ConstraintLayout progressLayout,
      @NonNull TextView signinLink, @NonNull AppCompatButton signupButton) {
    this.rootView = rootView;
    this.address = address;
    this.animationView = animationView;
    this.ccp = ccp;
    this.city = city;
    this.email = email;
    this.googleLogin = googleLogin;
    this.name = name;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.progressLayout = progressLayout;
    this.signinLink = signinLink;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent until it is added somewhere
    // with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // findChildViewById searches the descendants of rootView only, so these IDs must sit below
      // the root, not on it.
      id = R.id.address;
      AppCompatEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // If both ccp and city are absent, the error names only ccp, because it is tried first and
      // the method leaves the block on the first miss.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.city;
      AppCompatEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.google_login;
      AppCompatButton googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AppCompatEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // progress_layout is also an ID in other layouts; the search is limited to this root, so it
      // cannot pick up another screen's view.
      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.signin_link;
      TextView signinLink = ViewBindings.findChildViewById(rootView, id);
      if (signinLink == null) {
        break missingId;
      }

      // Last of the twelve lookups. Example: a layout missing only signup_button passes eleven
      // checks, and then id is left as R.id.signup_button for the message.
      id = R.id.signup_button;
      AppCompatButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a wrong root type shows up
      // as ClassCastException, not as a missing view.
      return new FragmentSignupBinding((ConstraintLayout) rootView, address, animationView, ccp,
          city, email, googleLogin, name, password, phoneNumber, progressLayout, signinLink,
          signupButton);
    }
    // Turns the int ID left in id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
