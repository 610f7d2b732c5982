/*
 * Wraps the calendar header row layout and exposes its legend container. Both inflate overloads
 * build the view without attaching it, add it to the parent only when asked, and pass it to bind.
 * bind requires a LinearLayout with the legend id somewhere below a ConstraintLayout root.
 */
package com.maxkeppeler.sheets.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.calendar.R;

public final class SheetsCalendarHeaderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout legend;

    private SheetsCalendarHeaderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout legend) {
        this.rootView = rootView;
        this.legend = legend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetsCalendarHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsCalendarHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true with a null parent fails in addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.sheets_calendar_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetsCalendarHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.legend;
            LinearLayout legend = rootView.findViewById(id);
            if (legend == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new SheetsCalendarHeaderItemBinding((ConstraintLayout) rootView, legend);
        }
        // Reached only when legend is absent; the message carries its full resource name rather
        // than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
