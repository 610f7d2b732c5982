/*
 * Gives typed access to the views of the activity_credential layout. You obtain a binding by
 * inflating the layout through inflate, or by wrapping an existing view through bind. bind looks
 * up the single required child, the fragment container, and fails with a NullPointerException
 * naming the missing ID if it is absent. The layout's root must be a ConstraintLayout, because
 * that root is exposed both as getRoot and as rootLayout.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.mindricapp.R;

public final class ActivityCredentialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityCredentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragment, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent only to compute layout params and is never attached
    // here. Attachment is done separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_credential, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCredentialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // No lookup is done here: rootLayout is the root view itself cast to ConstraintLayout, so it
      // is the same object getRoot returns.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityCredentialBinding((ConstraintLayout) rootView, fragment, rootLayout);
    }
    // Turns the numeric ID into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
