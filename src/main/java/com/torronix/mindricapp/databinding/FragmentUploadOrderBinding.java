package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torronix.mindricapp.R;

/**
 * Binds fragment_upload_order: the picked prescription images, the empty-state art, the preview
 * of the last image and the add-image button.
 */
public final class FragmentUploadOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addImage;

  @NonNull
  public final ImageView lastPickedImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView uploadOrderArt;

  private FragmentUploadOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addImage, @NonNull ImageView lastPickedImage,
      @NonNull RecyclerView recyclerView, @NonNull ImageView uploadOrderArt) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.lastPickedImage = lastPickedImage;
    this.recyclerView = recyclerView;
    this.uploadOrderArt = uploadOrderArt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      id = R.id.add_image;
      FloatingActionButton addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.last_picked_image;
      ImageView lastPickedImage = ViewBindings.findChildViewById(rootView, id);
      if (lastPickedImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.upload_order_art;
      ImageView uploadOrderArt = ViewBindings.findChildViewById(rootView, id);
      if (uploadOrderArt == null) {
        break missingId;
      }

      return new FragmentUploadOrderBinding((ConstraintLayout) rootView, addImage, lastPickedImage,
          recyclerView, uploadOrderArt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
