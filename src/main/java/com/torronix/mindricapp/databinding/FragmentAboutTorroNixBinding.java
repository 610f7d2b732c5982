package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.torronix.mindricapp.R;

/**
 * Binds fragment_about_torro_nix: a static about page whose only active view is the back button.
 */
public final class FragmentAboutTorroNixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRippleLayout backBtnRipple;

  private FragmentAboutTorroNixBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRippleLayout backBtnRipple) {
    this.rootView = rootView;
    this.backBtnRipple = backBtnRipple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutTorroNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutTorroNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_torro_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutTorroNixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      id = R.id.back_btn_ripple;
      MaterialRippleLayout backBtnRipple = ViewBindings.findChildViewById(rootView, id);
      if (backBtnRipple == null) {
        break missingId;
      }

      return new FragmentAboutTorroNixBinding((ConstraintLayout) rootView, backBtnRipple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
