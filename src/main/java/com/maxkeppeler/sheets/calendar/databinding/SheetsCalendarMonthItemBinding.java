/*
 * Binds one entry of the month list: a ConstraintLayout root holding a single content view with
 * the month id. Callers get it through inflate, which inflates detached, attaches on request and
 * then binds, or by calling bind directly on an existing view. Either way, construction succeeds
 * only if the month view is found.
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

/**
 * Holds two final references fixed at bind time: getRoot returns the entry root, and month is the
 * view inside it.
 */
public final class SheetsCalendarMonthItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SheetsContent month;

    private SheetsCalendarMonthItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SheetsContent month) {
        this.rootView = rootView;
        this.month = month;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetsCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheets_calendar_month_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetsCalendarMonthItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one required view, so a failure message can only ever name month.
            id = R.id.month;
            SheetsContent month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is some other layout type.
            return new SheetsCalendarMonthItemBinding((ConstraintLayout) rootView, month);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
