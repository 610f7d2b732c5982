package com.torronix.mindricapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.app.Dialog;
import android.location.Address;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import com.bumptech.glide.Glide;
import com.eightbitlab.shadowview.RenderScriptBlur;
import com.eightbitlab.shadowview.RenderScriptProvider;
import com.eightbitlab.shadowview.ShadowView;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.torronix.mindricapp.R;
import com.torronix.mindricapp.data.local.DataItem;

import java.io.File;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Static helpers only; the private constructor blocks instantiation.
 */
public class AndroidUtils {

    private static final int[] MATERIAL_COLORS = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC, 0xFFF06292, 0xFF7986CB};
    private static final int[] HOME_COLORS = {0xFFE3F2FD, 0xFFE8F5E9, 0xFFFFF3E0, 0xFFF3E5F5, 0xFFE0F7FA};

    private AndroidUtils() {

    }

    /**
     * Formats the date with one of Constants.DATE_PATTERNS in the device's locale.
     */
    public static String dateToFormattedString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The address lines of the first address, joined with ", "; empty when there is none.
     */
    public static String getAddressString(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty() || addresses.get(0) == null) {
            return "";
        }
        Address address = addresses.get(0);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        return String.join(", ", lines);
    }

    /**
     * A number from 0 to max, both included.
     */
    public static int generateRandomInt(int max) {
        return new Random().nextInt(max + 1);
    }

    /**
     * URL-safe and unwrapped, so the result can stand as one path segment.
     */
    public static String stringToBase64String(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    private static SharedPreferences preferences(Context context) {
        // The same file PreferencesManager writes, so keys such as PREF_KEY_TOKEN are shared.
        return context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void savePreferenceData(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void savePreferenceData(Context context, String key, Long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    /**
     * The stored value under key, or defaultValue when none of that type is stored.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPreferenceData(Context context, String key, T defaultValue) {
        Object value = preferences(context).getAll().get(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }

    /**
     * The label shown on a product's ribbon: "Requestable" when the server marks it so, else
     * from its stock: "Out of Stock", "Limited" at or below its limited threshold, or "Available".
     */
    public static String retrieveProductStatus(DataItem item) {
        if (item.getStatus() != null && item.getStatus().toLowerCase(Locale.ROOT).contains("requestable")) {
            return "Requestable";
        }
        int stock = item.getProductStock();
        if (stock <= 0) {
            return "Out of Stock";
        }
        Integer threshold = item.getLimited_threshold();
        if (threshold != null && stock <= threshold) {
            return "Limited";
        }
        return "Available";
    }

    public static int getRandomMaterialColor(Context context, int position) {
        return MATERIAL_COLORS[Math.abs(position) % MATERIAL_COLORS.length];
    }

    public static int getHomeColor(Context context, int position) {
        return HOME_COLORS[Math.abs(position) % HOME_COLORS.length];
    }

    /**
     * Paints the text with a left-to-right gradient across its measured width.
     */
    public static void setGradientToText(WeakReference<Context> context, TextView textView) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0, 0, width, textView.getTextSize(),
                new int[]{Color.parseColor("#1565C0"), Color.parseColor("#00897B")}, null, Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    /**
     * "type" is the file extension of the document's path or URL.
     */
    public static Map<String, String> getDocumentName(String document, Context context) {
        Map<String, String> result = new HashMap<>();
        String name = document == null ? "" : document.substring(document.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        result.put("type", dot >= 0 ? name.substring(dot + 1) : "");
        return result;
    }

    /**
     * Shows the images full-screen in a dialog; the tapped view is only where the viewer starts.
     */
    public static void openViewer(Context context, ImageView imageView, List<String> images) {
        openViewer(context, images);
    }

    public static void openViewer(Context context, List<String> images) {
        showImages(context, new ArrayList<Object>(images));
    }

    public static void openViewerUri(Context context, List<Uri> images) {
        showImages(context, new ArrayList<Object>(images));
    }

    /**
     * One image per page, side by side in a horizontal scroller, each loaded by Glide.
     */
    private static void showImages(Context context, List<Object> images) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout row = new LinearLayout(context);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        for (Object image : images) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.addView(view, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            Glide.with(context).load(image).placeholder(R.drawable.place_holder).error(R.drawable.place_holder).into(view);
        }
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.addView(row);
        dialog.setContentView(scroller);
        dialog.show();
    }

    /**
     * Blurs the shadow under a button; the view is the layout's ShadowView.
     */
    public static void setupButtonShadow(Context context, View view) {
        ((ShadowView) view).setBlurScript(new RenderScriptBlur(new RenderScriptProvider(context)));
    }

    /**
     * Opens a downloaded file in an app that can view its type.
     */
    public static void openFile(File file, WeakReference<Context> context) {
        Context ctx = context.get();
        if (ctx == null) return;
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getDocumentName(file.getName(), ctx).get("type"));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the number (with its +code) is a valid number of the country with that +code.
     */
    public static boolean isPhoneNumberValid(String phoneNumber, String countryCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            String region = util.getRegionCodeForCountryCode(Integer.parseInt(countryCode.replace("+", "")));
            return util.isValidNumber(util.parse(phoneNumber, region));
        } catch (NumberParseException | NumberFormatException e) {
            return false;
        }
    }
}
