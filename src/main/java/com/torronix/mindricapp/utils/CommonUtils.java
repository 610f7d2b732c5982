/*
 * Static helpers for number text and loading dialogs. The format methods turn doubles and ints
 * into DecimalFormat strings with optional thousands grouping. The dialog methods build either a
 * non-cancelable ProgressDialog with a custom layout or a centered, wrap-content AlertDialog
 * around a given view.
 */
package com.torronix.mindricapp.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torronix.mindricapp.R;

import java.text.DecimalFormat;

public class CommonUtils {

    private CommonUtils() {

    }

    public static String formatPrice(double number) {
        return formatPrice(number, true);
    }

    public static String formatPrice(double number, boolean groupingUsed) {
        if (number == 0) {
            number = 0;

        }

        // Zero, including -0.0, returns "0.00" at once. Other values go through the pattern, whose
        // integer part is all #, so 0.5 prints as .50 and 1234.5 as 1,234.50, or 1234.50
        // ungrouped.
        if (number == 0) {
            return "0.00";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(
                    groupingUsed ? "#,###,###,###.00" : "##########.00");
            return decimalFormat.format(number);
        }

    }

    public static String formatNumber(int number) {
        return formatNumber(number, true);
    }

    public static String formatNumber(int number, boolean groupingUsed) {

        if (number == 0) {
            number = 0;

        }

        if (number == 0) {
            return "0.00";
        } else {
            // The integer patterns have no fraction, so 1234567 gives 1,234,567 grouped or 1234567
            // ungrouped.
            DecimalFormat decimalFormat = new DecimalFormat(groupingUsed ? "#,###,###,###" : "##########");
            return decimalFormat.format(number);
        }

    }

    public static String formatPercent(double number) {
        // There is no grouping and the fraction is fixed at two places: 12.5 gives 12.50 and
        // 1234.5 gives 1234.50, because the pattern never cuts integer digits.
        DecimalFormat decimalFormat = new DecimalFormat("###.00");

        return decimalFormat.format(number);

    }

    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // create runs the dialog's own setup now, so that setup does not replace the layout set
        // next when the dialog is shown.
        progressDialog.create();
        progressDialog.setContentView(R.layout.item_progressbar);
        progressDialog.setIndeterminate(true);
        // Neither back nor an outside touch closes it, so the caller must dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    public static AlertDialog createLoadingDialog(Context context, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.WrapContentDialog);
        // A view can have only one parent, so a view reused from an earlier dialog is detached
        // first.
        if (view.getParent() != null) {
            ((ViewGroup) (view.getParent())).removeView(view);
        }

        final AlertDialog dialog = builder.setCancelable(true).setView(view).create();

        if (dialog.getWindow() != null) {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        return dialog;
    }
}
