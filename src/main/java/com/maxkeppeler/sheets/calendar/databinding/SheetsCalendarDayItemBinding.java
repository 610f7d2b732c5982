/*
 * Gives typed access to the three parts of one calendar day cell: the day content, its container
 * and a shape image. inflate creates the cell from its layout and then calls bind, which finds the
 * day and shape views by id and throws, naming the first one absent. The container is not looked
 * up at all, because it is the root view itself.
 */
package com.maxkeppeler.sheets.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.calendar.R;
import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsCalendarDayItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SheetsContent day;

    @NonNull
    public final ConstraintLayout dayContainer;

    @NonNull
    public final ImageView shape;

    private SheetsCalendarDayItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SheetsContent day, @NonNull ConstraintLayout dayContainer,
            @NonNull ImageView shape) {
        this.rootView = rootView;
        this.day = day;
        this.dayContainer = dayContainer;
        this.shape = shape;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetsCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the cell root that bind expects;
        // attaching, if asked for, happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.sheets_calendar_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetsCalendarDayItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.day;
            SheetsContent day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            // No lookup here: the container is the root cast to ConstraintLayout, so dayContainer
            // and getRoot return the same object, and this step can never be the missing one.
            ConstraintLayout dayContainer = (ConstraintLayout) rootView;

            id = R.id.shape;
            ImageView shape = rootView.findViewById(id);
            if (shape == null) {
                break missingId;
            }

            return new SheetsCalendarDayItemBinding((ConstraintLayout) rootView, day, dayContainer, shape);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
