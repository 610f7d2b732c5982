/*
 * Binds the item_category_header layout, a LinearLayout root whose only required child is a
 * Button; inflate builds the root and bind finds the button or throws with its resource name.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.mindricapp.R;

public final class ItemCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by read_more_button beneath the root; bind throws if it is absent, so this field is
   * never null in a constructed instance.
   */
  @NonNull
  public final Button readMoreButton;

  private ItemCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button readMoreButton) {
    this.rootView = rootView;
    this.readMoreButton = readMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false means layout params come from the parent, while the
    // returned binding still wraps the header itself. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.read_more_button;
      Button readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      // With one child there is one possible missing-view failure; the LinearLayout cast throws
      // ClassCastException if the root is some other class.
      return new ItemCategoryHeaderBinding((LinearLayout) rootView, readMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
