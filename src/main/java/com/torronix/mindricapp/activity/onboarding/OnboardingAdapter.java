/*
 * Feeds a ViewPager a fixed sequence of onboarding screens. instantiateItem inflates and attaches
 * the layout for a position, destroyItem detaches it, and isViewFromObject matches them because
 * the page key is the view itself.
 */
package com.torronix.mindricapp.activity.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

public class OnboardingAdapter extends PagerAdapter {

    /**
     * Array order is page order, so position 0 shows item_onboarding_second; reordering entries
     * reorders the pager, and the array length gives getCount.
     */
    private final int[] layouts = new int[]{
            com.torronix.mindricapp.R.layout.item_onboarding_second,
            com.torronix.mindricapp.R.layout.item_onboarding_fourth,
            com.torronix.mindricapp.R.layout.item_onboarding_first,
            com.torronix.mindricapp.R.layout.item_onboarding_fifth,
            com.torronix.mindricapp.R.layout.item_onboarding_third
    };

    private final Context context;

    OnboardingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(layouts[position], collection, false);
        // OnboardingPageTransformer reads this tag back as an int, so it must stay an Integer.
        layout.setTag(position);
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Each layout root must be a ConstraintLayout, or this cast fails.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
