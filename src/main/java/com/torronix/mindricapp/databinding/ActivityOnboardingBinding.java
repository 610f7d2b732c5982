/*
 * Binds the activity_onboarding layout, whose RelativeLayout root holds a ViewPager. bind performs
 * one ID lookup for the pager, then exposes the root twice: as getRoot and as viewPagerContainer.
 * If the pager is absent, it throws a NullPointerException naming the missing ID.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torronix.mindricapp.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager onboardingViewPager;

  @NonNull
  public final RelativeLayout viewPagerContainer;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager onboardingViewPager, @NonNull RelativeLayout viewPagerContainer) {
    this.rootView = rootView;
    this.onboardingViewPager = onboardingViewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added manually, so the view handed to bind is the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only required child lookup. The container needs no lookup because it is the root
      // itself.
      id = R.id.onboarding_view_pager;
      ViewPager onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      // Same object as rootView. Code that changes viewPagerContainer also changes what getRoot
      // returns.
      RelativeLayout viewPagerContainer = (RelativeLayout) rootView;

      // Both casts require the layout root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, onboardingViewPager,
          viewPagerContainer);
    }
    // Resolves the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
