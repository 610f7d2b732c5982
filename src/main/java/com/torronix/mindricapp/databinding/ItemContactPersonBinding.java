/*
 * Binds the item_contact_person layout: a ConstraintLayout root with four LabelValueHorizCV views
 * (cpEmail, cpName, cpNumber, cpOrganization), two TextViews, a MaterialRippleLayout and a
 * guideline. inflate creates the row, and bind resolves all eight children in field order. bind
 * returns an instance holding them or throws with the first missing id. The fields are final and
 * set once, so holders of this binding can read them without further null checks.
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
import com.torronix.mindricapp.baseui.customview.LabelValueHorizCV;

public final class ItemContactPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four cp fields share the app's LabelValueHorizCV type; each must be declared with that
   * class, or a subclass, in the layout, or its lookup throws ClassCastException.
   */
  @NonNull
  public final LabelValueHorizCV cpEmail;

  @NonNull
  public final LabelValueHorizCV cpName;

  @NonNull
  public final LabelValueHorizCV cpNumber;

  @NonNull
  public final LabelValueHorizCV cpOrganization;

  @NonNull
  public final TextView cpTitle;

  /**
   * The ripple container itself is bound, not any view inside it; the delete-button binding uses
   * the same id and field name.
   */
  @NonNull
  public final MaterialRippleLayout editBtnRipple;

  /**
   * Required even though a guideline draws nothing; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView negotiable;

  private ItemContactPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelValueHorizCV cpEmail, @NonNull LabelValueHorizCV cpName,
      @NonNull LabelValueHorizCV cpNumber, @NonNull LabelValueHorizCV cpOrganization,
      @NonNull TextView cpTitle, @NonNull MaterialRippleLayout editBtnRipple,
      @NonNull Guideline guideline4, @NonNull TextView negotiable) {
    this.rootView = rootView;
    this.cpEmail = cpEmail;
    this.cpName = cpName;
    this.cpNumber = cpNumber;
    this.cpOrganization = cpOrganization;
    this.cpTitle = cpTitle;
    this.editBtnRipple = editBtnRipple;
    this.guideline4 = guideline4;
    this.negotiable = negotiable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. addView below attaches the row, so the binding
    // wraps this row, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPersonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, cp_email first: if both cp_email and cp_name were missing,
      // only cp_email would be reported.
      id = R.id.cp_email;
      LabelValueHorizCV cpEmail = ViewBindings.findChildViewById(rootView, id);
      if (cpEmail == null) {
        break missingId;
      }

      id = R.id.cp_name;
      LabelValueHorizCV cpName = ViewBindings.findChildViewById(rootView, id);
      if (cpName == null) {
        break missingId;
      }

      id = R.id.cp_number;
      LabelValueHorizCV cpNumber = ViewBindings.findChildViewById(rootView, id);
      if (cpNumber == null) {
        break missingId;
      }

      id = R.id.cp_organization;
      LabelValueHorizCV cpOrganization = ViewBindings.findChildViewById(rootView, id);
      if (cpOrganization == null) {
        break missingId;
      }

      id = R.id.cp_title;
      TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpTitle == null) {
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

      id = R.id.negotiable;
      TextView negotiable = ViewBindings.findChildViewById(rootView, id);
      if (negotiable == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed; a different
      // root class throws ClassCastException here.
      return new ItemContactPersonBinding((ConstraintLayout) rootView, cpEmail, cpName, cpNumber,
          cpOrganization, cpTitle, editBtnRipple, guideline4, negotiable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
