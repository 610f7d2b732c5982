/*
 * Shows a label and a value as a pair of text views, styled either from XML attributes or from a
 * LabelValueHoriz holder. Every constructor first inflates the horizontal layout in init; the
 * attribute constructors then read the styleable attributes, swap in a vertical or vertical-status
 * layout when direction is 1, build a fresh holder and push its size, gravity, colors and
 * typefaces onto the two views. From then on the holder is the shared state: each update method
 * writes one field into it and applies that field to the matching view. updateValue renders the
 * stored value as plain text, as HTML or as a prefixed price string.
 */
package com.torronix.mindricapp.baseui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torronix.mindricapp.R;
import com.torronix.mindricapp.utils.CommonUtils;

@SuppressLint("NewApi")
public class LabelValueHorizCV extends LinearLayout {
    /**
     * Has no initializer, so it is 0; it is static and not final, so assigning it elsewhere would
     * change the default direction of views built afterwards.
     */
    public static int HORIZONTAL;
    public static int VERTICAL=1;

    private TextView tvLabel, tvValue;
    Context mContext;
    private LabelValueHoriz labelValueHoriz;
    private LayoutInflater inflater;
    /**
     * Field initializers run before the constructor body, so this is 0 while init runs; init
     * therefore always inflates the horizontal layout, and setAttributeSets replaces it when the
     * XML asks for the vertical one.
     */
    private int direction = HORIZONTAL;//0=h, 1=v

    public LabelValueHorizCV(Context context) {
        super(context);
        init(context);
    }

    /**
     * init must run first so that tvLabel and tvValue exist, because setAttributeSets writes to
     * them directly.
     */
    public LabelValueHorizCV(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        setAttributeSets(attrs);
    }

    public LabelValueHorizCV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        setAttributeSets(attrs);
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Only stores the value; the layout is picked once, during construction, so a later call does
     * not re-inflate anything.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Reads every styleable attribute, recycles the TypedArray, picks the layout, then fills a new
     * holder and applies it to the views, ending with updateValue so the value is rendered with
     * the currency settings just stored.
     */
    private void setAttributeSets(AttributeSet attrs) {
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.LabelValueHorizCV, 0, 0);
        String label = a.getString(R.styleable.LabelValueHorizCV_label);
        String value = a.getString(R.styleable.LabelValueHorizCV_value);
        String valuePrefixText = a.getString(R.styleable.LabelValueHorizCV_valuePrefixText);
        // These are resolved ARGB colors, not color resource ids. The holder keeps the resource
        // ids instead, as setLabelValueHoriz reads them.
        int labelColor = a.getColor(R.styleable.LabelValueHorizCV_labelColor, mContext.getResources().getColor(R.color.black));
        int valueColor = a.getColor(R.styleable.LabelValueHorizCV_valueColor, mContext.getResources().getColor(R.color.grey_700));
        // When the XML gives a literal color rather than a color reference, getResourceId returns
        // the listed default, so the holder then keeps black or grey_700 while the view shows the
        // literal color.
        int labelColorRes = a.getResourceId(R.styleable.LabelValueHorizCV_labelColor, R.color.black);
        int valueColorRes = a.getResourceId(R.styleable.LabelValueHorizCV_valueColor, R.color.grey_700);
        // Taken as a plain number in sp; 15 when the attribute is absent, and reused for the value
        // size unless this is a status view.
        int labelSize = a.getInt(R.styleable.LabelValueHorizCV_tvLabelSize, 15);
        direction = a.getInt(R.styleable.LabelValueHorizCV_direction, HORIZONTAL);
        int labelTypefaces = a.getInt(R.styleable.LabelValueHorizCV_labelTypefaces, 0);
        int valueTypefaces = a.getInt(R.styleable.LabelValueHorizCV_valueTypefaces, 0);
        int valueGravity = a.getInt(R.styleable.LabelValueHorizCV_valueGravity, Gravity.START);
        a.getString(R.styleable.LabelValueHorizCV_labelGravity);
        boolean isStatusView = a.getBoolean(R.styleable.LabelValueHorizCV_isStatusView, false);
        boolean valueCurrency = a.getBoolean(R.styleable.LabelValueHorizCV_valueCurrency, false);
        a.recycle();

        // Only the vertical case needs a swap, since init already inflated the horizontal layout;
        // setupBaseView rebinds tvLabel and tvValue, so it must run before any styling below.
        if (direction == VERTICAL) {
            if (isStatusView) {
                setupBaseView(R.layout.label_value_vertical_status);
            } else {
                setupBaseView(R.layout.label_value_vertical);
            }
        }

        // Replaces the holder made in init, so a view built from XML starts from these attribute
        // values, not from the holder defaults.
        labelValueHoriz = new LabelValueHoriz();
        labelValueHoriz.setLabelColor(labelColorRes);
        labelValueHoriz.setValueColor(valueColorRes);
        labelValueHoriz.setLabelSize(labelSize);
        // A status view ignores tvLabelSize and valueGravity for the value, forcing 10 sp and
        // centered text.
        if (isStatusView) {
            labelValueHoriz.setValueSize(10);
            labelValueHoriz.setValueGravity(Gravity.CENTER);
        } else {
            labelValueHoriz.setValueSize(labelSize);
            labelValueHoriz.setValueGravity(valueGravity);
        }
        labelValueHoriz.setLabel(label);
        labelValueHoriz.setLabelTypefaces(labelTypefaces);
        labelValueHoriz.setValueTypefaces(valueTypefaces);
        labelValueHoriz.setValueCurrency(valueCurrency);
        // A currency view without valuePrefixText gets "GHS"; a non-currency view with no prefix
        // stores null, which only the currency path would read.
        if (valueCurrency && valuePrefixText == null) {
            labelValueHoriz.setValueCurrencyPrefix("GHS");
        } else {
            labelValueHoriz.setValueCurrencyPrefix(valuePrefixText);
        }
        tvLabel.setText(label);
        tvLabel.setTextColor(labelColor);
        tvValue.setTextColor(valueColor);

        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelValueHoriz.labelSize);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelValueHoriz.valueSize);

        tvValue.setGravity(labelValueHoriz.valueGravity);

        // Must follow setValueCurrency and setValueCurrencyPrefix, because updateValue reads both;
        // a currency view whose value attribute is not numeric throws NumberFormatException here,
        // during inflation.
        updateValue(value);

        // The attribute path passes one int, so each array has a single entry; every setTypeface
        // call replaces the previous one, so with several entries only the last style stays.
        if (labelValueHoriz.labelTypefaces != null)
            for (int t = 0; t < labelValueHoriz.labelTypefaces.length; t++)
                tvLabel.setTypeface(getResources().getFont(R.font.nunito_medium), labelValueHoriz.labelTypefaces[t]);
        if (labelValueHoriz.valueTypefaces != null)
            for (int t = 0; t < labelValueHoriz.valueTypefaces.length; t++)
                tvValue.setTypeface(getResources().getFont(R.font.nunito_medium), labelValueHoriz.valueTypefaces[t]);
    }

    /**
     * Runs from every constructor before attributes are read; the holder is created only when
     * missing, so a view built in code still has one for the update methods.
     */
    protected void init(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(getContext());
        if (direction != VERTICAL) {
            setupBaseView(R.layout.label_value_horiz);
        }

        if (labelValueHoriz == null) {
            labelValueHoriz = new LabelValueHoriz();
        }
    }

    /**
     * Clears all children and adds one inflated child; passing this as parent without attaching
     * lets the root's layout params be built for this LinearLayout. Any layout passed here must
     * contain both tv_label and tv_value.
     */
    protected void setupBaseView(int layoutResId) {
        removeAllViews();
        addView(inflater.inflate(layoutResId, this, false));
        tvLabel = findViewById(R.id.tv_label);
        tvValue = findViewById(R.id.tv_value);
    }

    public LabelValueHoriz getLabelValueHoriz() {
        return labelValueHoriz;
    }

    /**
     * Adopts the given holder by reference, so later update calls write into the caller's object.
     * A null holder is stored and the views keep what they showed before. Colors are looked up as
     * resource ids, so a resolved color int here makes getColor throw.
     */
    public void setLabelValueHoriz(LabelValueHoriz labelValueHoriz) {
        this.labelValueHoriz = labelValueHoriz;

        if (this.labelValueHoriz == null)
            return;

        tvLabel.setText(this.labelValueHoriz.label);
        // labelColor and valueColor are treated as color resource ids here, as the holder defaults,
        // theme factories and XML attributes set them.
        tvLabel.setTextColor(getResources().getColor(this.labelValueHoriz.labelColor));
        tvValue.setTextColor(getResources().getColor(this.labelValueHoriz.valueColor));

        // Uses a null family, so the default system font is used with the style, unlike the
        // nunito_medium font applied by the XML path and the updateTypeface methods.
        if (labelValueHoriz.labelTypefaces != null)
            for (int f = 0; f < labelValueHoriz.labelTypefaces.length; f++)
                tvLabel.setTypeface(null, this.labelValueHoriz.labelTypefaces[f]);
        if (labelValueHoriz.valueTypefaces != null)
            for (int f = 0; f < labelValueHoriz.valueTypefaces.length; f++)
                tvValue.setTypeface(null, this.labelValueHoriz.valueTypefaces[f]);
        // Label gravity is applied only here and in updateLabelGravity; the XML path leaves the
        // label at its layout's gravity.
        tvLabel.setGravity(labelValueHoriz.labelGravity);
        tvValue.setGravity(labelValueHoriz.valueGravity);

        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelValueHoriz.labelSize);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelValueHoriz.valueSize);

        // Re-renders the holder's stored value, so the currency and HTML flags of the new holder
        // take effect.
        updateValue(labelValueHoriz.value);
    }

    /**
     * Stores the raw value in the holder first, then formats a copy for display. With currency on
     * and prefix "GHS", the input " 12.5 " is trimmed, parsed to 12.5 and shown as "GHS " plus
     * formatPrice(12.5); without currency the string is shown as given.
     */
    public void updateValue(String value) {
        this.labelValueHoriz.value = value;

        String currencyPrefix = labelValueHoriz.valueCurrencyPrefixText;
        String formattedValue;
        if (labelValueHoriz.valueCurrency) {
            // Blank, null and "N/A" in any case all become "0", so they show as a zero price
            // instead of failing to parse; any other non-numeric text throws
            // NumberFormatException.
            String cleanValue = (labelValueHoriz.value == null || labelValueHoriz.value.trim().isEmpty()
                    || labelValueHoriz.value.equalsIgnoreCase("N/A")) ? "0" : labelValueHoriz.value.trim();
            formattedValue = currencyPrefix + " " + CommonUtils.formatPrice(Double.parseDouble(cleanValue));
        } else
            formattedValue = labelValueHoriz.value;

        // The HTML check comes after formatting, so a currency string is also parsed as HTML when
        // both flags are set.
        if (labelValueHoriz.isValueFormatHTML())
            tvValue.setText(Html.fromHtml(formattedValue), TextView.BufferType.SPANNABLE);
        else
            tvValue.setText(formattedValue);
    }

    /**
     * Stores Double.toString of the value, so a null value throws here. With currency on, the
     * caller's prefix, the holder's prefix and the price are joined with no spaces: prefix "" and
     * holder prefix "GHS" with 5.0 give "GHS" plus formatPrice(5.0); without currency, 5.0 shows
     * as "5.0".
     */
    public void updateValue(Double value, String currencyPrefix) {
        this.labelValueHoriz.value = value.toString();

        if (currencyPrefix == null) {
            currencyPrefix = "";
        }

        String formattedValue;
        if (labelValueHoriz.valueCurrency) {
            formattedValue = currencyPrefix + labelValueHoriz.valueCurrencyPrefixText + CommonUtils.formatPrice(value);
        } else {
            formattedValue = labelValueHoriz.value;
        }

        if (labelValueHoriz.isValueFormatHTML())
            tvValue.setText(Html.fromHtml(formattedValue), TextView.BufferType.SPANNABLE);
        else
            tvValue.setText(formattedValue);
    }

    /**
     * Resets the label to plain sans serif, dropping any nunito_medium font or bold style applied
     * earlier.
     */
    public void updateLabel(String label) {
        this.labelValueHoriz.label = label;
        tvLabel.setText(label);
        tvLabel.setTypeface(Typeface.SANS_SERIF);
    }

    /**
     * Takes a resolved color int and changes only the view; the holder keeps its resource id, so a
     * later setLabelValueHoriz restores the holder's color.
     */
    public void updateLabelColor(int color) {
        tvLabel.setTextColor(color);
    }

    public void updateValueColor(int color) {
        tvValue.setTextColor(color);
    }

    /**
     * The argument is passed to ContextCompat.getDrawable, so it must be a drawable resource id,
     * not a color value.
     */
    public void updateStatusBackground(int color) {
        tvValue.setBackground(ContextCompat.getDrawable(mContext, color));
    }

    public void updateLabelSize(int textSize) {
        this.labelValueHoriz.setLabelSize(textSize);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelValueHoriz.labelSize);
    }

    public void updateValueSize(int textSize) {
        this.labelValueHoriz.setValueSize(textSize);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelValueHoriz.valueSize);
    }

    public void updateValueGravity(int valueGravity) {
        this.labelValueHoriz.setValueGravity(valueGravity);
        tvValue.setGravity(labelValueHoriz.valueGravity);
    }

    public void updateLabelGravity(int labelGravity) {
        this.labelValueHoriz.setLabelGravity(labelGravity);
        tvLabel.setGravity(labelValueHoriz.labelGravity);
    }

    /**
     * Calling with no arguments stores an empty array and leaves the current typeface untouched;
     * with several styles only the last one stays, since each call replaces the previous.
     */
    public void updateLabelTypeface(int... labelTypefaces) {
        this.labelValueHoriz.setLabelTypefaces(labelTypefaces);
        if (labelValueHoriz.labelTypefaces != null)
            for (int t = 0; t < labelValueHoriz.labelTypefaces.length; t++)
                tvLabel.setTypeface(getResources().getFont(R.font.nunito_medium), labelValueHoriz.labelTypefaces[t]);

    }

    public void updateValueTypeface(int... valueTypefaces) {
        this.labelValueHoriz.setValueTypefaces(valueTypefaces);
        if (labelValueHoriz.valueTypefaces != null)
            for (int t = 0; t < labelValueHoriz.valueTypefaces.length; t++)
                tvValue.setTypeface(getResources().getFont(R.font.nunito_medium), labelValueHoriz.valueTypefaces[t]);
    }

    /**
     * Mutable settings for one label and value pair; every setter returns this so calls can be
     * chained. Its defaults of 12 sp and end-aligned value differ from the XML path, which uses 15
     * sp and start alignment.
     */
    public static class LabelValueHoriz {
        //for identification
        long id;
        private String label = "", value = "";
        /**
         * labelColor and valueColor hold color resource ids, resolved by setLabelValueHoriz
         * through getResources().getColor.
         */
        private int
                labelColor = R.color.black,
                valueColor = R.color.grey_700,
                labelGravity = Gravity.START,
                valueGravity = Gravity.END,
                labelSize = 12, valueSize = 12;
        private boolean valueCurrency = false, valueFormatHTML = false;
        private String valueCurrencyPrefixText = "GHS";
        private int[] labelTypefaces, valueTypefaces;

        /**
         * Grey label and black start-aligned value at 15 sp; getLBTheme2 is identical except for
         * 12 sp.
         */
        public static LabelValueHoriz getLBTheme1(String label, String value) {
            return new LabelValueHoriz()
                    .setLabel(label)
                    .setValue(value)
                    .setValueGravity(Gravity.START)
                    .setLabelColor(R.color.grey_700)
                    .setValueColor(R.color.black)
                    .setLabelSize(15)
                    .setValueSize(15);
        }

        public static LabelValueHoriz getLBTheme2(String label, String value) {
            return new LabelValueHoriz()
                    .setLabel(label)
                    .setValue(value)
                    .setValueGravity(Gravity.START)
                    .setLabelColor(R.color.grey_700)
                    .setValueColor(R.color.black)
                    .setLabelSize(12)
                    .setValueSize(12);
        }

        public LabelValueHoriz setId(long id) {
            this.id = id;
            return this;
        }

        public LabelValueHoriz setLabel(String label) {
            this.label = label;
            return this;
        }

        public LabelValueHoriz setValue(String value) {
            this.value = value;
            return this;
        }

        public LabelValueHoriz setLabelColor(int labelColor) {
            this.labelColor = labelColor;
            return this;
        }

        public LabelValueHoriz setValueCurrencyPrefix(String valueCurrencyPrefixText) {
            this.valueCurrencyPrefixText = valueCurrencyPrefixText;
            return this;
        }

        public LabelValueHoriz setValueColor(int valueColor) {
            this.valueColor = valueColor;
            return this;
        }

        public LabelValueHoriz setLabelTypefaces(int... labelTypefaces) {
            this.labelTypefaces = labelTypefaces;
            return this;
        }

        public LabelValueHoriz setValueTypefaces(int... valueTypefaces) {
            this.valueTypefaces = valueTypefaces;
            return this;
        }

        public LabelValueHoriz setLabelGravity(int labelGravity) {
            this.labelGravity = labelGravity;
            return this;
        }

        public LabelValueHoriz setValueGravity(int valueGravity) {
            this.valueGravity = valueGravity;
            return this;
        }

        public String getValueCurrencyPrefixText() {
            return valueCurrencyPrefixText;
        }

        public LabelValueHoriz setLabelSize(int labelSize) {
            this.labelSize = labelSize;
            return this;
        }

        public LabelValueHoriz setValueSize(int valueSize) {
            this.valueSize = valueSize;
            return this;
        }

        public LabelValueHoriz setValueCurrency(boolean valueCurrency) {
            this.valueCurrency = valueCurrency;
            return this;
        }

        public LabelValueHoriz setValueFormatHTML(boolean valueFormatHTML) {
            this.valueFormatHTML = valueFormatHTML;
            return this;
        }

        public boolean isValueFormatHTML() {
            return valueFormatHTML;
        }

        public String getValue() {
            return value;
        }
    }
}
