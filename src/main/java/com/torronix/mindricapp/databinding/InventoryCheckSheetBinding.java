package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

/**
 * Binds inventory_check_sheet: the over-threshold message and the one button to the quotation
 * page, drawn over a shadow.
 */
public final class InventoryCheckSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final TextView thankDescLabel;

  @NonNull
  public final AppCompatButton viewOrderButton;

  private InventoryCheckSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowView spaceShadow, @NonNull TextView thankDescLabel,
      @NonNull AppCompatButton viewOrderButton) {
    this.rootView = rootView;
    this.spaceShadow = spaceShadow;
    this.thankDescLabel = thankDescLabel;
    this.viewOrderButton = viewOrderButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryCheckSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryCheckSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.inventory_check_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryCheckSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      id = R.id.spaceShadow;
      ShadowView spaceShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadow == null) {
        break missingId;
      }

      id = R.id.thank_desc_label;
      TextView thankDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (thankDescLabel == null) {
        break missingId;
      }

      id = R.id.view_order_button;
      AppCompatButton viewOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButton == null) {
        break missingId;
      }

      return new InventoryCheckSheetBinding((ConstraintLayout) rootView, spaceShadow,
          thankDescLabel, viewOrderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
