// Stand-in for Toasty (es.dmoral.toasty.Toasty, not served by the registry): toasts whose text sits
// on a rounded background coloured for the kind of message (error, success, warning, normal).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasty's error, success and warning toasts show an icon beside the text by default; this stub
 * shows only the text on its coloured background.
 */
public final class Toasty {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, ERROR_COLOR, Color.WHITE);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, SUCCESS_COLOR, Color.WHITE);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, WARNING_COLOR, Color.BLACK);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, NORMAL_COLOR, Color.WHITE);
    }

    @SuppressWarnings("deprecation")
    private static Toast custom(Context context, CharSequence message, int duration, int background, int textColor) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(24 * density);

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setGravity(Gravity.CENTER);
        int padH = Math.round(24 * density);
        int padV = Math.round(12 * density);
        text.setPadding(padH, padV, padH, padV);
        text.setBackground(shape);

        toast.setView(text);
        return toast;
    }
}
