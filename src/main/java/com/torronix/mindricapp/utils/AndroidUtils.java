package com.torronix.mindricapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.app.Dialog;
import android.location.Address;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torronix.mindricapp.R;

import com.torronix.mindricapp.data.local.DataItem;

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

    // Image viewer (catalogue and cart screens)

    /**
     * Shows the images full screen, one page each, swiped sideways; back closes the viewer. The
     * view the viewer was opened from is not used.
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

    private static void showImages(Context context, List<Object> images) {
        RecyclerView pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Glide.with(holder.itemView).load(images.get(position))
                        .error(R.drawable.place_holder).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
    }
}
