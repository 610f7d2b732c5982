/*
 * Finds and holds the views of the fragment_address layout: a root ConstraintLayout, a floating
 * action button, two guidelines and a RecyclerView. Callers either inflate the layout with
 * inflate, which then calls bind, or pass an existing view to bind, and then read the public
 * fields.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torronix.mindricapp.R;

public final class FragmentAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton addAddress;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentAddressBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull FloatingActionButton addAddress, @NonNull Guideline guideline1,
                                   @NonNull Guideline guideline2, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addAddress = addAddress;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view. For example, if guideline2 is absent, id is R.id.guideline2 and the
        // exception message carries that resource name.
        missingId: {
            id = R.id.add_address;
            FloatingActionButton addAddress = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addAddress == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast assumes bind was given the layout's root ConstraintLayout; any other
            // view type throws ClassCastException.
            return new FragmentAddressBinding((ConstraintLayout) rootView, addAddress, guideline1,
                    guideline2, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
