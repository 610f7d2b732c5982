/*
 * Gives typed references to every view in the calendar sheet layout so callers skip their own
 * findViewById calls. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated tree to bind, and both routes end in bind. bind looks up twelve
 * child views by id in a fixed order. It builds the holder only when all twelve are found;
 * otherwise it throws, naming the first missing id. The root of the tree must be a
 * ConstraintLayout, and every field is final, so a binding never changes after it is built.
 */
package com.maxkeppeler.sheets.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendarview.CalendarView;
import com.maxkeppeler.sheets.calendar.R;
import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsDivider;
import com.maxkeppeler.sheets.core.views.SheetsRecyclerView;
import com.maxkeppeler.sheets.core.views.SheetsValue;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view that was found in the tree.
 */
public final class SheetsCalendarBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final SheetsValue dateSelected;

    @NonNull
    public final SheetsDivider divider;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final ConstraintLayout monthContainer;

    @NonNull
    public final AppCompatCheckBox monthSpinner;

    @NonNull
    public final SheetsRecyclerView monthsRecyclerView;

    @NonNull
    public final SheetsContent valueSpinnerMonth;

    @NonNull
    public final SheetsContent valueSpinnerYear;

    @NonNull
    public final ConstraintLayout yearContainer;

    @NonNull
    public final AppCompatCheckBox yearSpinner;

    @NonNull
    public final SheetsRecyclerView yearsRecyclerView;

    /**
     * Stores the views exactly as bind passed them; it does no checks of its own and relies on
     * bind having already rejected any null lookup.
     */
    private SheetsCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendarView,
            @NonNull SheetsValue dateSelected, @NonNull SheetsDivider divider,
            @NonNull ConstraintLayout infoContainer, @NonNull ConstraintLayout monthContainer,
            @NonNull AppCompatCheckBox monthSpinner, @NonNull SheetsRecyclerView monthsRecyclerView,
            @NonNull SheetsContent valueSpinnerMonth, @NonNull SheetsContent valueSpinnerYear,
            @NonNull ConstraintLayout yearContainer, @NonNull AppCompatCheckBox yearSpinner,
            @NonNull SheetsRecyclerView yearsRecyclerView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.dateSelected = dateSelected;
        this.divider = divider;
        this.infoContainer = infoContainer;
        this.monthContainer = monthContainer;
        this.monthSpinner = monthSpinner;
        this.monthsRecyclerView = monthsRecyclerView;
        this.valueSpinnerMonth = valueSpinnerMonth;
        this.valueSpinnerYear = valueSpinnerYear;
        this.yearContainer = yearContainer;
        this.yearSpinner = yearSpinner;
        this.yearsRecyclerView = yearsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the view gets no layout parameters from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetsCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than the parent; bind needs that root, and any attaching happens by hand just below.
        View root = inflater.inflate(R.layout.sheets_calendar, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException, so callers
        // asking to attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetsCalendarBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Any break leaves this block before the return and falls through to the error path below
        // it.
        missingId: {
            // Lookups run in field order and stop at the first miss, so with both calendarView and
            // divider absent only calendarView is reported.
            id = R.id.calendarView;
            CalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.dateSelected;
            SheetsValue dateSelected = rootView.findViewById(id);
            if (dateSelected == null) {
                break missingId;
            }

            id = R.id.divider;
            SheetsDivider divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            ConstraintLayout infoContainer = rootView.findViewById(id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.monthContainer;
            ConstraintLayout monthContainer = rootView.findViewById(id);
            if (monthContainer == null) {
                break missingId;
            }

            id = R.id.monthSpinner;
            AppCompatCheckBox monthSpinner = rootView.findViewById(id);
            if (monthSpinner == null) {
                break missingId;
            }

            id = R.id.monthsRecyclerView;
            SheetsRecyclerView monthsRecyclerView = rootView.findViewById(id);
            if (monthsRecyclerView == null) {
                break missingId;
            }

            id = R.id.valueSpinnerMonth;
            SheetsContent valueSpinnerMonth = rootView.findViewById(id);
            if (valueSpinnerMonth == null) {
                break missingId;
            }

            id = R.id.valueSpinnerYear;
            SheetsContent valueSpinnerYear = rootView.findViewById(id);
            if (valueSpinnerYear == null) {
                break missingId;
            }

            id = R.id.yearContainer;
            ConstraintLayout yearContainer = rootView.findViewById(id);
            if (yearContainer == null) {
                break missingId;
            }

            id = R.id.yearSpinner;
            AppCompatCheckBox yearSpinner = rootView.findViewById(id);
            if (yearSpinner == null) {
                break missingId;
            }

            id = R.id.yearsRecyclerView;
            SheetsRecyclerView yearsRecyclerView = rootView.findViewById(id);
            if (yearsRecyclerView == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, so the children may sit at any depth; the
            // root itself is cast, and a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new SheetsCalendarBinding((ConstraintLayout) rootView, calendarView, dateSelected, divider, infoContainer, monthContainer, monthSpinner, monthsRecyclerView, valueSpinnerMonth, valueSpinnerYear, yearContainer, yearSpinner, yearsRecyclerView);
        }
        // Turns the numeric id into its full resource name, such as package:id/yearSpinner, so the
        // message shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
