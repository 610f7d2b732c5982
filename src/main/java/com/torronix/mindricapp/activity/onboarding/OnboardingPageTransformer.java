/*
 * Fades and shifts the title, description and optional image of onboarding pages while they are
 * partly scrolled, leaving fully visible and off-screen pages untouched.
 */
package com.torronix.mindricapp.activity.onboarding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.torronix.mindricapp.R;

public class OnboardingPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageIndex = (int)view.getTag();
        float pageWidth = view.getWidth();
        float horizontalOffset = position * pageWidth;
        float absPosition = Math.abs(position);


        // Example: position 0.5 on a 1000px page gives offset 500 and alpha 0.5, moves the title
        // up 250 and moves the image left 750.
        if (position <= -1 || position >= 1 || position==0)
            return;

        view.findViewById(R.id.onboarding_description).setAlpha(1-absPosition);

        View title = view.findViewById(R.id.onboarding_title);
        title.setTranslationY(-horizontalOffset / 2);
        title.setAlpha(1-absPosition);

        View image = view.findViewById(R.id.onboarding_image);
        // Pages whose layout lacks the image view skip this step.
        if (image != null) {
            image.setAlpha(1-absPosition);
            image.setTranslationX(-horizontalOffset * 3 / 2);
        }
    }
}
