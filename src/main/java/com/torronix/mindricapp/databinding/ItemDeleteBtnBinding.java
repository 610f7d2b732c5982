/*
 * Binds the item_delete_btn layout: a ConstraintLayout root with a TextView, a
 * MaterialRippleLayout and a guideline. inflate produces the row, and bind finds the three
 * children in that order. bind then builds an instance or throws with the id of the first absent
 * one.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.torronix.mindricapp.R;

public final class ItemDeleteBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView subclass, such as Button, at delete_btn;
   * a view of another class there makes the lookup throw ClassCastException.
   */
  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final MaterialRippleLayout editBtnRipple;

  @NonNull
  public final Guideline guideline4;

  private ItemDeleteBtnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deleteBtn,
      @NonNull MaterialRippleLayout editBtnRipple, @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.editBtnRipple = editBtnRipple;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the row is created standalone, so the layout_ attributes on its XML
    // root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if passed, supplies layout params; addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_delete_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteBtnBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn_ripple;
      MaterialRippleLayout editBtnRipple = ViewBindings.findChildViewById(rootView, id);
      if (editBtnRipple == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups succeed.
      return new ItemDeleteBtnBinding((ConstraintLayout) rootView, deleteBtn, editBtnRipple,
          guideline4);
    }
    // Reached only by a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
