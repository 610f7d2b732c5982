/*
 * Binds one entry of the year list, the counterpart of the month entry: a ConstraintLayout root
 * with one content view carrying the year id. inflate builds the view without attaching it, adds
 * it to the parent only when attachToParent is true, and hands it to bind. bind throws a
 * NullPointerException naming the id if the year view is missing.
 */
package com.maxkeppeler.sheets.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.calendar.R;
import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsCalendarYearItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SheetsContent year;

    private SheetsCalendarYearItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SheetsContent year) {
        this.rootView = rootView;
        this.year = year;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetsCalendarYearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsCalendarYearItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the result as the inflated root; asking to attach with a null
        // parent throws in addView.
        View root = inflater.inflate(R.layout.sheets_calendar_year_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetsCalendarYearItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.year;
            SheetsContent year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            // The root is cast, not checked, so a different root type throws ClassCastException.
            return new SheetsCalendarYearItemBinding((ConstraintLayout) rootView, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
